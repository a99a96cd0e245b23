/*
 * Routes a tap on the viewer's back control to onBackPressed, matching the system back key.
 */
package app.activity.handlers;

import android.view.View;

import com.quareNo.mht_html.activity.WebActivity;

public final class WebBackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebBackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
