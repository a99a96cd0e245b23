/*
 * Returning false lets the WebView load every url itself, including link taps; the activity passed
 * in is not kept.
 */
package app.activity.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quareNo.mht_html.activity.WebActivity;

public class WebActivityViewClient extends WebViewClient {

    public WebActivityViewClient(WebActivity activity) { }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
