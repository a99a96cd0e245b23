/*
 * Routes a tap on the back control to the activity's onBackPressed, so it acts like the system
 * back key.
 */
package app.activity.handlers;

import android.view.View;

import com.quareNo.mht_html.activity.CommonActivity;

public final class CommonBackClickListener implements View.OnClickListener {
    public final CommonActivity activity;

    public CommonBackClickListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
