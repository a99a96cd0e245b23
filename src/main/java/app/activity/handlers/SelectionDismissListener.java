package app.activity.handlers;

import android.content.DialogInterface;

import com.quareNo.mht_html.activity.SelectionActivity;

public final class SelectionDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared instance with no state; a click on any button dismisses the dialog.
     */
    public static final SelectionDismissListener INSTANCE = new SelectionDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = SelectionActivity.FileImportTask.DEFAULT_ID;
        dialog.dismiss();
    }
}
