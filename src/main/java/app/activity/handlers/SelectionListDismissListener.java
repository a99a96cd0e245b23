/*
 * Dialog button handler that only closes its dialog. The single shared INSTANCE keeps no state and
 * does not change SelectionActivity's recent-file list.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.quareNo.mht_html.activity.SelectionActivity;

import java.util.ArrayList;

import app.activity.model.RecentFileItem;

public final class SelectionListDismissListener implements DialogInterface.OnClickListener {
    public static final SelectionListDismissListener INSTANCE = new SelectionListDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<RecentFileItem> files = SelectionActivity.recentFiles;
        dialog.dismiss();
    }
}
