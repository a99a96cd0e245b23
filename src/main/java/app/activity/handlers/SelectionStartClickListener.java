/*
 * Starts a StorageScanTask on tap. execute() uses AsyncTask's default serial executor, so scans
 * queue behind other serially run tasks.
 */
package app.activity.handlers;

import android.view.View;

import com.quareNo.mht_html.activity.SelectionActivity;

public final class SelectionStartClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionStartClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.new StorageScanTask().execute(new Void[0]);
    }
}
