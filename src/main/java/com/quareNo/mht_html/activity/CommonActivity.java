/*
 * Shows the recent-file list kept as one JSON file per entry in the app's main folder. Each
 * onResume starts LoadFilesTask and CleanupTask side by side on the thread pool. The first parses
 * every file off the UI thread, then on the UI thread shows either the empty message or the list
 * built by showFiles. The second runs FileUtils.deleteRecursively over the MHTDroid and main
 * folders. Row actions come back through itemListener, which runs SaveRecentFileTask, confirms
 * deletes with a Yes/No dialog, or hands a name to WebActivity.
 */
package com.quareNo.mht_html.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.handlers.ClearCacheClickListener;
import app.activity.handlers.CommonAdInitListener;
import app.activity.handlers.CommonAdSetupTask;
import app.activity.handlers.CommonBackClickListener;
import app.activity.handlers.DeleteFileListener;
import app.activity.handlers.DeleteFilesTask;
import app.activity.handlers.FileTimeComparator;
import app.activity.handlers.RecentFileListTypeToken;
import app.activity.handlers.SaveRecentFileTask;
import app.adapter.RecentFilesAdapter;
import app.activity.callback.EntryActionListener;
import app.activity.model.FileEntry;
import app.activity.util.FileUtils;
import app.activity.util.UriTypeAdapter;

import b.b.c.g;
import b.b.c.h;
import b.h.b.f;

import c.d.b.a.a.o;

import com.google.gson.GsonBuilder;
import com.quareNo.mht_html.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class
CommonActivity extends h {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Each path getter creates its folder when absent, so both deletes are given existing folder
     * paths, and the 30 is passed to FileUtils unchanged.
     */
    public class CleanupTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... voids) {
            FileUtils.deleteRecursively(new File(getMhtDroidPath()), 30);
            FileUtils.deleteRecursively(new File(getMainDirPath()), 30);
            return null;
        }
    }

    /**
     * Results flow from doInBackground on a worker thread to onPostExecute on the UI thread, and
     * only onPreExecute and onPostExecute touch views.
     */
    public class LoadFilesTask extends AsyncTask<String, Void, ArrayList<FileEntry>> {

        public static final int ZERO = 0;

        @Override
        public ArrayList<FileEntry> doInBackground(String... strings) {
            ArrayList<FileEntry> fileList = new ArrayList<>();

            // Uri fields in stored entries are parsed through UriTypeAdapter, and a Gson is
            // created from this builder for each file.
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(Uri.class, new UriTypeAdapter());

            // getMainDirPath makes the folder first when it is absent, so listFiles reads a
            // directory that is normally present.
            File dataDir = new File(getMainDirPath());
            File[] files = dataDir.listFiles();

            ArrayList<File> orderedList = new ArrayList<>(Arrays.asList(files));

            // The list is sorted by FileTimeComparator here and may be reversed at the end, so if
            // the comparator orders A, B, C and the reverse step runs, the screen shows C, B, A.
            Collections.sort(orderedList, FileTimeComparator.INSTANCE);

            for (File f : orderedList) {
                // The exists check skips files removed after listFiles ran, for example by
                // CleanupTask, which runs at the same time.
                if (f.exists()) {
                    FileEntry entryObj = null;
                    String entryJson = FileUtils.readText(f);
                    // Text is parsed only when f.C does not flag it; otherwise entryObj stays null
                    // and the file adds nothing.
                    if (!b.h.b.f.C(entryJson)) {
                        entryObj = gson.create().fromJson(entryJson, new RecentFileListTypeToken(this).getType());
                    }
                    if (entryObj != null) {
                        fileList.add(entryObj);
                    }
                }
            }
            if (!f.D(fileList)) {
                Collections.reverse(fileList);
            }
            return fileList;
        }

        @Override
        public void onPostExecute(ArrayList<FileEntry> entryArrayList) {
            super.onPostExecute(entryArrayList);
            // For an empty result the message is shown and the list and spinner are hidden, and
            // delete-all becomes INVISIBLE rather than GONE so it keeps its layout space.
            if (entryArrayList.size() == ZERO) {
                emptyView.setVisibility(View.VISIBLE);
                recentList.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                deleteAllButton.setVisibility(View.INVISIBLE);
            } else {
                // showFiles replaces the adapter, and any exception is printed, leaving the
                // visibilities as just set.
                try {
                    emptyView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    recentList.setVisibility(View.VISIBLE);
                    deleteAllButton.setVisibility(View.VISIBLE);
                    showFiles(entryArrayList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown before loading, and both onPostExecute branches hide it again.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public RecyclerView recentList;
    public RecentFilesAdapter adapter;
    public Context context;
    public ImageView backButton;
    public ProgressBar progressBar;
    public TextView deleteAllButton;
    public LinearLayout emptyView;

    public FrameLayout adContainer;
    public c.d.b.a.a.h adView;
    public View adsContainer;

    /**
     * Each RecentFilesAdapter built in showFiles receives this listener and reports row actions
     * through it.
     */
    public final EntryActionListener itemListener = new EntryActionListener() {
        @Override
        public void onEntrySelected(FileEntry entry) {
            // A null entry is ignored; otherwise the task runs through execute, on AsyncTask's
            // default serial executor.
            if (entry != null) {
                (new SaveRecentFileTask(CommonActivity.this, entry)).execute(new String[0]);
            }
        }

        @Override
        public void onDirectorySelected(final File f) {
            g.a_2 builder = new g.a_2(CommonActivity.this);
            AlertController.AlertParams params = builder.a;
            params.mTitle = "Delete";
            params.mMessage = "Are you sure you want to delete file?";
            params.mPositiveButtonText = "Yes";
            // Only Yes acts, through DeleteFileListener for this file, while No has a null
            // listener so the dialog just closes.
            params.mPositiveButtonListener = new DeleteFileListener(CommonActivity.this, f);
            params.mNegativeButtonText = "No";
            params.mNegativeButtonListener = null;
            builder.a().show();
        }

        @Override
        public void onFileSelected(String name, File f) {
            try {
                // Only the name is handed over, through WebActivity's static pendingFileName.
                WebActivity.pendingFileName = name;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent);
        this.context = this;
        recentList = findViewById(R.id.recentlist);
        backButton = findViewById(R.id.iv_back);
        progressBar = findViewById(R.id.progressbar);
        emptyView = findViewById(R.id.tv_msg);
        deleteAllButton = findViewById(R.id.delete_all);

        backButton.setOnClickListener(new CommonBackClickListener(this));
        deleteAllButton.setOnClickListener(new ClearCacheClickListener(this));

        try {
            // startManagingCursor ties this one-column cursor with no rows to the activity's
            // lifecycle.
            Cursor cursor = new MatrixCursor(new String[]{
                    "_id"
            });
            startManagingCursor(cursor);

        } catch (Exception e) {
            e.printStackTrace();
        }


        adsContainer = findViewById(R.id.viewADS);

            c.c.a.a.a.a_2.z(this, new CommonAdInitListener(this));


        // Register the test device ids with the ads request configuration
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        c.c.a.a.a.a_2.M(new o(-1, -1, null, testDeviceIdList, null));

        adContainer = findViewById(R.id.ad_view_container);
        // View.post queues CommonAdSetupTask on the UI thread, so it runs after onCreate returns
        // and the container is in the view tree.
        adContainer.post(new CommonAdSetupTask(this));


    }

    /**
     * Builds the same path as getMainDirPath and creates the folder when absent, and
     * File.listFiles returns null if the path is not a readable directory.
     */
    public File[] listMainDirFiles() {
        String path = getFilesDir() + File.separator + getResources().getString(R.string.main_dir) + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new File(path).listFiles();
    }

    /**
     * Returns <filesDir>/MHTDroid/ with a trailing separator, and mkdir creates only that last
     * folder, not missing parents.
     */
    public String getMhtDroidPath() {
        String path = getFilesDir() + File.separator + "MHTDroid" + File.separator;
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return path;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        // Both tasks use the thread pool so they run at once, and they restart on every resume, so
        // the list refreshes after returning from another screen.
        new LoadFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        new CleanupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        super.onResume();
    }

    public void showFiles(ArrayList<FileEntry> fileList) {
        // When f.D flags the list, a new empty list replaces it, so the adapter is always given a
        // list object.
        if (f.D(fileList)) {
            fileList = new ArrayList<>();
        }
        // Each call installs a new layout manager and adapter, replacing the previous ones.
        recentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecentFilesAdapter(context, fileList, itemListener);
        recentList.setAdapter(adapter);
    }

    /**
     * This overload takes a File and is separate from Context.deleteFile(String), and the work
     * runs in DeleteFilesTask on the serial executor.
     */
    public void deleteFile(File f) {
        new DeleteFilesTask(this,f).execute(new Void[0]);
    }

    /**
     * The path is <filesDir>/<main_dir string>/ with a trailing separator and is created if
     * absent, and both tasks depend on this folder.
     */
    public String getMainDirPath() {
        String path = getFilesDir() + File.separator + getResources().getString(R.string.main_dir) + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return path;
    }

}
