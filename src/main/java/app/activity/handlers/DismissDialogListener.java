/*
 * Shared, stateless dialog button handler that only closes the dialog it is attached to; one
 * INSTANCE serves every dialog.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.quareNo.mht_html.activity.CommonActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener { //dismiss an alert dialog
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = CommonActivity.DEFAULT_INDEX;
        dialog.dismiss();
    }
}
