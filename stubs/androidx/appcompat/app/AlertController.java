package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController: sets the icon of its dialog, and holds the builder's
 * parameters (b_2).
 */
public class AlertController {
    public final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Sets the dialog's icon from a drawable resource id. */
    public void f(int iconId) {
        dialog.setIcon(iconId);
    }

    /** The builder's parameters: c icon, e title, g message, h/i positive, j/k negative. */
    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;

        public b_2(Context context) {
            a = context;
        }
    }
}
