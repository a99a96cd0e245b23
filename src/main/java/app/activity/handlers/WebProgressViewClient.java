/*
 * Keeps navigation inside the WebView and drives the activity's loading spinner. Each url loads in
 * the same view, a finished page hides the spinner, and a load error shows the unsupported text
 * and hides the spinner. Both views belong to WebActivity and must exist before loading starts.
 */
package app.activity.handlers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quareNo.mht_html.activity.WebActivity;

public class WebProgressViewClient extends WebViewClient {
    public final WebActivity activity;
    public WebProgressViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.loadingSpinner.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.unsupportedText.setVisibility(View.VISIBLE);
        activity.loadingSpinner.setVisibility(View.GONE);
    }
}
