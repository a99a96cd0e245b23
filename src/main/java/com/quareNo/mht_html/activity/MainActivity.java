/*
 * Home screen with two entry points and a native ad. Recent files opens CommonActivity, and Open
 * file runs Permissions.check and opens SelectionActivity only from onGranted. Both paths first
 * call AppController.instance.tryShowAd. When that shows the shared interstitial, navigation waits
 * for b of a listener set on that ad, which also reloads the ad; otherwise the next screen opens
 * at once. onCreate also builds a native ad loader with NativeAdListener and MainAdListener and
 * sends one request, while back asks for confirmation before finishing.
 */
package com.quareNo.mht_html.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.activity.handlers.MainAdListener;
import app.activity.handlers.NativeAdListener;

import b.b.c.g;
import b.b.c.h;

import c.d.b.a.a.c_2;
import c.d.b.a.a.d;
import c.d.b.a.a.t.j;
import c.d.b.a.e.a.aj2;
import c.d.b.a.e.a.cg2;
import c.d.b.a.e.a.fh2;
import c.d.b.a.e.a.lg2;
import c.d.b.a.e.a.og2;
import c.d.b.a.e.a.qa;
import c.d.b.a.e.a.tf2;
import c.d.b.a.e.a.ug2;
import c.d.b.a.e.a.v4;
import c.d.b.a.e.a.xi2;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.quareNo.mht_html.AppController;
import com.quareNo.mht_html.R;

import java.util.ArrayList;

public class MainActivity extends h {

    public TextView openFileButton, recentFilesButton;

    public String permissionRationale;
    public Permissions.Options permissionOptions;
    public String[] permissions;
    public j videoOptions;
    public RelativeLayout homeAdContainer;

    @Override
    public void onBackPressed() {
        // The activity exits only on Yes, since No has a null listener that just closes the
        // dialog.
        g.a_2 builder = new g.a_2(this);
        AlertController.AlertParams params = builder.a;
        params.mIconId = android.R.drawable.ic_dialog_alert;
        params.mTitle = "Exit";
        params.mMessage = "Are you sure you want to exit?";
        params.mPositiveButtonText = "Yes";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Stop the activity
                        finish();
                    }

                };
        params.mNegativeButtonText = "No";
        params.mNegativeButtonListener = null;
        builder.a().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);


        permissionRationale = "Please provide storage permission so that you can ...";
        Permissions.Options permissionOptions = new Permissions.Options();
        permissionOptions.rationaleDialogTitle = "Permissions";
        permissionOptions.settingsDialogTitle = "Warning";
        // The open-file handler passes this field to Permissions.check, and the local of the same
        // name shadows it until this line.
        this.permissionOptions = permissionOptions;
        // Only read access is requested; Permissions.check removes duplicates, so repeats here would be
        // harmless.
        this.permissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE"
        };

        openFileButton = findViewById(R.id.open_file);
        recentFilesButton = findViewById(R.id.recent_files);


        recentFilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppController.instance.tryShowAd()) {
                    // tryShowAd returned true right after showing this ad object, so the listener
                    // set here replaces AppController's listener for it only, and b's loadAd
                    // builds a new ad that gets the shared listener back.
                    AppController.instance.interstitialAd.b(new c_2() {
                        @Override
                        public void b() {
                            AppController.instance.loadAd();
                            startActivity(new Intent(MainActivity.this, CommonActivity.class));
                        }

                        @Override
                        public void c(int i) {

                        }

                        @Override
                        public void g() {

                        }
                    });
                } else {
                    // No ad was shown, because the count was odd, the ad was not loaded or an
                    // error occurred, so CommonActivity opens at once.
                    startActivity(new Intent(MainActivity.this, CommonActivity.class));
                }
            }
        });
        openFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad and SelectionActivity are reached only through onGranted(), after every
                // permission is held.
                Permissions.check(MainActivity.this, permissions, permissionRationale, permissionOptions, new PermissionHandler() {
                    @Override

                    public void onGranted() {
                        if (AppController.instance.tryShowAd()) {
                            AppController.instance.interstitialAd.b(new c_2() {
                                @Override
                                public void b() {
                                    AppController.instance.loadAd();
                                    Intent intent = new Intent(MainActivity.this, SelectionActivity.class);
                                    // REORDER_TO_FRONT brings an existing SelectionActivity to the
                                    // front instead of stacking a second one.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    startActivity(intent);
                                }

                                @Override
                                public void c(int i) {

                                }

                                @Override
                                public void g() {

                                }
                            });
                        } else {
                            Intent intent = new Intent(MainActivity.this, SelectionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(intent);
                        }
                    }

                    @Override

                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // It uses the context Permissions passes in, opens nothing, and a later
                        // click checks again.
                        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        homeAdContainer = findViewById(R.id.homeAD);

        // Build and load the native ad through the ads client
        String nativeId = getResources().getString(R.string.nativeid);
        // a_2.h throws NullPointerException with this message if the activity is null, and its
        // return value is not kept.
        c.c.a.a.a.a_2.h(this, "context cannot be null");
        lg2 clientFactory = ug2.j.b;
        qa adapterCreator = new qa();
        // og2 combines the client factory, this activity, the nativeid string and a new qa, and
        // b(this, false) gives the fh2 builder configured below.
        fh2 builder = new og2(clientFactory, this, nativeId, adapterCreator).b(this, false);
        NativeAdListener nativeAdListener = new NativeAdListener(this);
        try {
            // Each listener is wrapped, in v4 and tf2, before being set, and a RemoteException
            // skips only that step while the rest still runs.
            builder.K1(new v4(nativeAdListener));
        } catch (RemoteException e) {
        }
        MainAdListener adListener = new MainAdListener(this);
        try {
            builder.h5(new tf2(adListener));
        } catch (RemoteException e) {
        }
        d adLoader;
        try {
            // y1 yields the object the loader wraps, and on RemoteException adLoader is set to
            // null.
            adLoader = new d(this, builder.y1());
        } catch (RemoteException e) {
            adLoader = null;
        }
        // The request wraps an empty aj2, cg2.a pairs it with the loader's context, and l3 sends
        // it, while a RemoteException there is ignored.
        aj2 requestParams = new aj2();
        xi2 adRequest = new xi2(requestParams);
        try {
            adLoader.b.l3(cg2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
        }
    }
}
