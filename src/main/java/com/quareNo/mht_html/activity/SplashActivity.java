/*
 * Waits three seconds, then moves to MainActivity, possibly after the shared interstitial.
 * onResume posts navigateTask with a 3000 ms delay and onPause removes it, so leaving early
 * cancels the move and each return starts a full wait. If this is the process's first tryShowAd
 * call, adCounter becomes 1, which is odd, so MainActivity opens without an ad.
 */
package com.quareNo.mht_html.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import b.b.c.h;

import c.d.b.a.a.c_2;

import com.quareNo.mht_html.AppController;
import com.quareNo.mht_html.R;

public class SplashActivity extends h {
    public Handler handler;
    public Runnable navigateTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        try {
            // new Handler() binds to this thread's looper, so navigateTask runs on the UI thread.
            handler = new Handler();
            navigateTask = new Runnable() {
                @Override
                public void run() {
                    if (AppController.instance.tryShowAd()) {
                        // With an ad on screen, MainActivity opens only from b of this listener,
                        // which also reloads the ad.
                        AppController.instance.interstitialAd.b(new c_2() {
                            @Override
                            public void b() {
                                AppController.instance.loadAd();
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                // Finishing removes the splash, so back from MainActivity does not
                                // return here.
                                finish();
                            }

                            @Override
                            public void c(int i) {

                            }

                            @Override
                            public void g() {

                            }
                        });
                    } else {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }

                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(navigateTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            handler.postDelayed(navigateTask, 3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
