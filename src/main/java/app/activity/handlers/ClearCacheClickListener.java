/*
 * Empties both storage folders on a tap, the working folder from getMhtDroidPath and the record
 * folder from getMainDirPath, each deleted recursively. It then blanks the activity's list and
 * reloads it.
 */
package app.activity.handlers;

import android.os.AsyncTask;
import android.view.View;

import com.quareNo.mht_html.activity.CommonActivity;

import java.io.File;

import app.activity.util.FileUtils;

public final class ClearCacheClickListener implements View.OnClickListener {
    public final CommonActivity activity;

    public ClearCacheClickListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonActivity activity = this.activity;
        FileUtils.deleteRecursively(new File(activity.getMhtDroidPath()), -1);
        FileUtils.deleteRecursively(new File(activity.getMainDirPath()), -1);
        activity.showFiles(null);
        // The reload starts only after both deletions return, so it lists the emptied folders; it
        // runs on the shared thread pool, off the main thread.
        activity.new LoadFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }
}
