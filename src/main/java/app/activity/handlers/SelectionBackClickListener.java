/*
 * Sends a tap on the selection screen's back control to onBackPressed, matching the system back
 * key.
 */
package app.activity.handlers;

import android.view.View;

import com.quareNo.mht_html.activity.SelectionActivity;

public final class SelectionBackClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionBackClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
