/*
 * Handles a dialog button by asking the activity to delete the file fixed when the listener was
 * built; the dialog and which arguments are ignored.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.quareNo.mht_html.activity.CommonActivity;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final File file;
    public final CommonActivity activity;

    public DeleteFileListener(CommonActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteFile(file);
    }
}
