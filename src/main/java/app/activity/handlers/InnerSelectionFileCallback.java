/*
 * Picks a file found by the storage scan. The file's uri is stored on the scan task's activity
 * before a FileImportTask with the given title starts on the thread pool, so the uri is in place
 * when the task is created. Entry and directory selections are ignored.
 */
package app.activity.handlers;

import android.net.Uri;
import android.os.AsyncTask;

import com.quareNo.mht_html.activity.SelectionActivity;

import java.io.File;

import app.activity.callback.EntryActionListener;
import app.activity.model.FileEntry;

public class InnerSelectionFileCallback implements EntryActionListener {
    public final SelectionActivity.StorageScanTask owner;

    public InnerSelectionFileCallback(SelectionActivity.StorageScanTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFileSelected(String title, File theFile) {
        owner.activity.selectedUri = Uri.fromFile(theFile);
        owner.activity.new FileImportTask(title).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    @Override
    public void onEntrySelected(FileEntry file) {
    }

    @Override
    public void onDirectorySelected(File nullDir) {
    }
}
