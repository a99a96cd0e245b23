package com.quareNo.mht_html.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c.h;
import b.h.b.f;

import app.activity.handlers.WebAdInitListener;
import app.activity.handlers.WebAdSetupTask;
import app.activity.handlers.WebActivityViewClient;
import app.activity.handlers.ExternalFileOpenClient;
import app.activity.handlers.WebProgressViewClient;
import app.activity.handlers.PrintClickListener;
import app.activity.handlers.WebBackClickListener;
import c.c.a.a.a.a_2;
import c.d.b.a.a.o;
import app.activity.model.FileEntry;

import com.quareNo.mht_html.R;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebActivity extends h {
    /**
     * Static, so a value set before launch is shown as the title, but only when the intent carries
     * extras.
     */
    public static String pendingFileName;
    public WebView webView;
    public RelativeLayout printLayout;
    public FileEntry recentFile;
    public ImageView backButton;
    public View adsView;
    public FrameLayout adContainer;
    public TextView fileNameView;

    @Override
    public void onBackPressed() {
        // The helper runs before finish(), and the activity always closes rather than stepping
        // back through WebView history.
        BackPressHelper.handleBack();
        finish();
    }


    public TextView unsupportedText;
    public c.d.b.a.a.h adView;
    public SpinKitView loadingSpinner;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view_new);

        webView = findViewById(R.id.webview);
        fileNameView = findViewById(R.id.file_name);
        unsupportedText = findViewById(R.id.unsupported_txt);
        backButton = findViewById(R.id.back_iv);
        printLayout = findViewById(R.id.printll);


        loadingSpinner = findViewById(R.id.spin_kit);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recentFile = extras.getParcelable("recentFileModel");
            if (pendingFileName != null) {
                fileNameView.setText(pendingFileName);
            }
        }

        printLayout.setOnClickListener(new PrintClickListener(this));

        backButton.setOnClickListener(new WebBackClickListener(this));

        webView.setWebChromeClient(new WebChromeClient());
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebActivityViewClient(this));
        webView.clearCache(true);

        webView.setWebViewClient(new ExternalFileOpenClient(this));
        // Page script reaches this object through the name androidapp.
        webView.addJavascriptInterface(new AndroidBridge(), "androidapp");

        // Only when f.C rejects the path is anything loaded; otherwise the spinner stays in its
        // layout state and the clients set above remain active.
        if (!f.C(this.recentFile.fileAbsolutePath)) {
            // '#' is percent-encoded, as it would otherwise be treated as a URL fragment
            String url = "file://" + this.recentFile.fileAbsolutePath.replace("#", "%23");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // The spinner is shown and the unsupported message hidden before the load begins.
            loadingSpinner.setVisibility(View.VISIBLE);
            unsupportedText.setVisibility(View.GONE);
            // Each setWebViewClient call replaces the previous client, so on this path
            // WebActivityViewClient and ExternalFileOpenClient never receive callbacks.
            webView.setWebViewClient(new WebProgressViewClient(this));
            webView.loadUrl(url);
        }


        this.adsView = findViewById(R.id.viewADS);
        a_2.z(this, new WebAdInitListener(this));

        ArrayList<String> testDeviceIdList = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        // The configuration holds the one test device id and is applied before the ad setup task
        // is queued.
        a_2.M(new o(-1, -1, null, testDeviceIdList, null));

        adContainer = findViewById(R.id.ad_view_container);

        // Queued on the UI thread, so the task runs after onCreate returns and the layout is in
        // place.
        adContainer.post(new WebAdSetupTask(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class AndroidBridge {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            // Forwarding the pause lets the WebView suspend its own page work while the activity
            // is hidden; the null check covers a call before onCreate has set the field.
            this.webView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            // Resumes the page work suspended in onPause.
            this.webView.onResume();
        }
    }
}
