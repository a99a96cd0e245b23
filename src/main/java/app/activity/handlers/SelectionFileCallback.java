/*
 * Starts importing a file chosen on the selection screen. Its file uri is stored on the activity
 * first, then a FileImportTask with the given title runs on the thread pool. Entry and directory
 * selections do nothing.
 */
package app.activity.handlers;

import android.net.Uri;
import android.os.AsyncTask;

import com.quareNo.mht_html.activity.SelectionActivity;

import java.io.File;

import app.activity.callback.EntryActionListener;
import app.activity.model.FileEntry;

public class SelectionFileCallback implements EntryActionListener {
    public final SelectionActivity activity;

    public SelectionFileCallback(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileSelected(String title, File theFile) {
        activity.selectedUri = Uri.fromFile(theFile);
        activity.new FileImportTask(title).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void onEntrySelected(FileEntry file) {
    }

    @Override
    public void onDirectorySelected(File nullDir) {
    }
}
