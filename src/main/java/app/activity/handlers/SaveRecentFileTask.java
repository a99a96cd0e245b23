package app.activity.handlers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.GsonBuilder;
import com.quareNo.mht_html.R;
import com.quareNo.mht_html.activity.CommonActivity;
import com.quareNo.mht_html.activity.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;

import app.activity.model.FileEntry;
import app.activity.util.FileUtils;
import app.activity.util.UriTypeAdapter;

/**
 * Copies a recent-file entry under a new timestamp folder, serialises it to JSON, removes the old
 * entry's record and folder, then opens it in WebActivity or shows an error.
 */
public class SaveRecentFileTask extends AsyncTask {
    public final CommonActivity activity;
    /**
     * The entry being re-saved. Its folder and JSON record are deleted, and only its title, uri
     * string and absolute path carry over.
     */
    public final FileEntry recentFile;

    public SaveRecentFileTask(CommonActivity activity, FileEntry recentFile)  {
        this.activity = activity;
        this.recentFile = recentFile;
    }

    /**
     * Created in onPreExecute and dismissed in onPostExecute; it cannot be cancelled, so the user
     * waits until the task ends.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.LoadingFile));
        progressDialog.setMessage(activity.getString(R.string.Working));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // A failure to show the dialog is only printed, so the task still runs.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] objects) {
        String[] args = (String[]) objects;
        // One timestamp names both the new folder and its record. For example, 1650000000000 gives
        // getMhtDroidPath()+"1650000000000/" and getMainDirPath()+"1650000000000.json". Paths are
        // joined as-is, so both getters must end with a separator.
        long current = System.currentTimeMillis();
        String time = String.valueOf(current);
        FileEntry saveRecentFile = new FileEntry();
        saveRecentFile.title = recentFile.title;
        saveRecentFile.importDateMilli = current;
        String fullPath = activity.getMhtDroidPath() + time + File.separator;
        File fullFile = new File(fullPath);
        // mkdir creates only the last level, so the parent folder must already exist; its result
        // is not checked.
        if(!fullFile.exists()) {
            fullFile.mkdir();
        }
        saveRecentFile.tempDirPath = fullPath;
        saveRecentFile.uriString = recentFile.uriString;
        saveRecentFile.fileAbsolutePath = recentFile.fileAbsolutePath;

        // Registering the adapter makes Uri-typed values serialise through UriTypeAdapter.
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
        Type fileType = new RecentFileTypeToken(this).getType();
        String content = builder.create().toJson(saveRecentFile, fileType);
        String jsonPath = activity.getMainDirPath() + time + ".json";
        if(!b.h.b.f.C(content)) {
            // A write failure is only printed, so the new entry can be returned with no record on
            // disk.
            try (FileOutputStream outputStream = new FileOutputStream(jsonPath)) {
                outputStream.write(content.getBytes());
            } catch (Exception e)  {
                e.printStackTrace();
            }
        }
        try {
            // The old entry's record and folder go, so the entry stands once, as the newest.
            if(new File(recentFile.tempDirPath).exists()) {
                File path = new File(recentFile.tempDirPath);
                // A record goes when its base name equals the old folder's name, e.g. 1600.json
                // for folder .../1600/. If anything here throws, the catch only prints it and the
                // remaining old files stay.
                for(File subfile : new File(activity.getMainDirPath()).listFiles()) {
                    if (path.getName().equals(FileUtils.getBaseName(subfile.getAbsoluteFile())) && subfile.exists()) {
                        subfile.delete();
                    }
                }
                if (path.exists()) {
                    FileUtils.deleteRecursively(path, -1);
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // The new entry is returned even if writing or cleanup failed; onPostExecute decides from
        // its file path alone.
        return saveRecentFile;
    }

    @Override
    public void onPostExecute(Object o) {
        FileEntry newRecentFile = (FileEntry) o;
        CommonActivity context = activity;
        // The viewer opens only if the file at fileAbsolutePath still exists; otherwise an error
        // dialog, closed through DismissDialogListener, is shown.
        if(b.h.b.f.C(newRecentFile.fileAbsolutePath) || !new File(newRecentFile.fileAbsolutePath).exists()) {
            b.b.c.g alertDialog = new b.b.c.g.a_2(context).a();
            alertDialog.setTitle(context.getString(R.string.Error));
            alertDialog.g(context.getString(R.string.FileNotFoundOrFileTypeNotSupported));
            alertDialog.d(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.Confirm),
                    DismissDialogListener.INSTANCE);
            alertDialog.show();
        } else {
            Intent starter = new Intent(context, WebActivity.class);
            starter.putExtra("recentFileModel", newRecentFile);
            starter.putExtra("KEYWORD", "MPV_RecentActivity");
            // Request code 555 lets the activity recognise the viewer's result; the entry travels
            // as the recentFileModel extra.
            context.startActivityForResult(starter, 555);
        }
        // Runs after either branch; errors from dismissing are only printed.
        if(progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        super.onPostExecute(newRecentFile);
    }


}
