/*
 * Stateless dialog button handler that closes its dialog; the single shared INSTANCE holds no
 * activity.
 */
package app.activity.handlers;

import android.content.DialogInterface;

public final class SelectionDismissListener implements DialogInterface.OnClickListener {
    public static final SelectionDismissListener INSTANCE = new SelectionDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
