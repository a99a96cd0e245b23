/*
 * Deletes one stored entry in the background. First each main-directory file whose base name
 * matches the target folder's name goes, then the folder itself. Back on the main thread, the
 * activity's file list reloads. Any exception in the background step is swallowed.
 */
package app.activity.handlers;

import android.os.AsyncTask;

import com.quareNo.mht_html.activity.CommonActivity;

import java.io.File;

import app.activity.util.FileUtils;

public class DeleteFilesTask extends AsyncTask {
    public final CommonActivity activity;
    public final File file;

    public DeleteFilesTask(CommonActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        Void[] params = (Void[]) objects;
        try {
            CommonActivity context = activity;
            // Removes each main-directory entry whose base name is the target folder's name.
            for(File current : context.listMainDirFiles()) {
                File subfile = current;
                if (file.getName().equals(FileUtils.getBaseName(subfile.getAbsoluteFile())) && subfile.exists()) {
                    subfile.delete();
                }
            }
            // The exists check skips deleteRecursively when the folder is already gone.
            if (file.exists()) {
                FileUtils.deleteRecursively(file, -1);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public void onPostExecute(Object o) {
        // Both paths of doInBackground return null, so result is always null here.
        Boolean result = (Boolean) o;
        CommonActivity context = activity;
        context.new LoadFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        Boolean load = result;
        super.onPostExecute( load);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
