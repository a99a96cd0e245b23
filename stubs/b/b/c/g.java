package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's alert dialog (obfuscated as b.b.c.g), handing on to the framework
 * AlertDialog.
 */
public class g extends AlertDialog {
    public final AlertController d;

    public g(Context context) {
        super(context);
        d = new AlertController(this);
    }

    /** Sets the message. */
    public void g(CharSequence message) {
        setMessage(message);
    }

    /** Sets the button of the given kind (DialogInterface.BUTTON_*). */
    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    /** Stand-in for the dialog's builder. */
    public static class a_2 {
        public final AlertController.AlertParams a;

        public a_2(Context context) {
            a = new AlertController.AlertParams(context);
        }

        /** Builds the dialog from the parameters in a. */
        public g a() {
            g dialog = new g(a.mContext);
            if (a.mIconId != 0) {
                dialog.setIcon(a.mIconId);
            }
            dialog.setTitle(a.mTitle);
            dialog.setMessage(a.mMessage);
            if (a.mPositiveButtonText != null) {
                dialog.d(BUTTON_POSITIVE, a.mPositiveButtonText, a.mPositiveButtonListener);
            }
            if (a.mNegativeButtonText != null) {
                dialog.d(BUTTON_NEGATIVE, a.mNegativeButtonText, a.mNegativeButtonListener);
            }
            return dialog;
        }
    }
}
