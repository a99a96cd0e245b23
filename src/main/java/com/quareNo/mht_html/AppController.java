/*
 * Keeps one app-wide interstitial ad and decides when to show it. onCreate stores the object in
 * the static instance field, starts the first load and then attaches the shared listener, which
 * reloads from b and sets loadFailed from c. Activities call tryShowAd. It counts calls in
 * adCounter and shows the ad only when the ad is loaded and the count is even. Otherwise it
 * retries a failed load and returns false. Each loadAd builds a fresh ad object, so a listener a
 * caller sets after a show affects only the ad just shown.
 */
package com.quareNo.mht_html;

import android.app.Application;
import android.os.RemoteException;

import c.c.a.a.a.a_2;
import c.d.b.a.a.e;
import c.d.b.a.a.k;
import c.d.b.a.a.v.b_2;
import c.d.b.a.a.v.c_2;
import c.d.b.a.e.a.bj2;
import c.d.b.a.e.a.ih2;

public class AppController extends Application {

    public k interstitialAd;
    public e adRequest;
    public boolean loadFailed = false;
    public c.d.b.a.a.c_2 adListener;

    public boolean tryShowAd() {
        // The counter rises before any check, so calls one, two and three give 1, 2 and 3, and
        // only the second can show.
        adCounter++;
        try {
            // Ask the underlying ad whether it has finished loading
            bj2 adImpl = interstitialAd.a;
            boolean loaded;
            try {
                ih2 remoteAd = adImpl.e;
                if (remoteAd != null) {
                    loaded = remoteAd.Y();
                } else {
                    loaded = false;
                }
            } catch (RemoteException e) {
                a_2.j2("#007 Could not call remote method.", e);
                loaded = false;
            }
            // Show the interstitial only on every second call
            if (loaded && adCounter % 2 == 0) {
                interstitialAd.e();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is reached only when nothing was shown, and a failed load is retried here so a
        // later even call can find a ready ad.
        if (loadFailed) {
            loadAd();
        }
        return false;
    }

    public void loadAd() {
        try {
            // Each call replaces the ad object, so the listener is set on this new one, and the
            // failure mark is cleared until this load reports.
            interstitialAd = new k(this);
            interstitialAd.b(adListener);
            loadFailed = false;
            interstitialAd.c(getResources().getString(R.string.interid));
            adRequest = new e.a_2().a();
            interstitialAd.a(adRequest);
        } catch (Exception e) {
        }
    }

    public static AppController instance;


    /**
     * This counter is shared by every caller of tryShowAd and is only ever incremented, so the
     * odd/even pattern runs across screens.
     */
    public int adCounter = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        a_2.z(this, new c_2() {
            @Override
            public void a(b_2 status) {

            }
        });
        // loadAd runs while adListener is still null and sets that null listener, so the next
        // statement attaches the real one, which later loadAd calls reuse.
        loadAd();
        interstitialAd.b(adListener = new c.d.b.a.a.c_2() {
            @Override
            public void b() {
                loadAd();
            }

            @Override
            public void c(int i) {
                loadFailed = true;
            }

            @Override
            public void g() {
            }
        });
    }


}
