/*
 * Lists MHT, MHTML and HTML files found on the device and imports a picked file so that
 * WebActivity can show it. onCreate wires the buttons, passes the activity to
 * SelectionAdInitListener and SelectionAdSetupTask, and starts MediaStoreScanTask. That task fills
 * the static recentFiles list from three MediaStore queries, and its onPostExecute shows either
 * the list through FileListAdapter or the empty message. A file chosen in the picker returns
 * through onActivityResult and is stored in selectedUri. FileImportTask then resolves that URI to
 * a path, removes any earlier import of the same URI, unpacks or measures the file, writes a JSON
 * record under getMainDirPath and opens WebActivity. StorageScanTask, scanDirectory and
 * getStorageVolumes form a second, file-system walk that fills the same list.
 */
package com.quareNo.mht_html.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.g;
import b.b.c.h;

import app.activity.adapter.FileListAdapter;
import app.activity.handlers.FilePickClickListener;
import app.activity.handlers.InnerSelectionFileCallback;
import app.activity.handlers.SelectionAdInitListener;
import app.activity.handlers.SelectionAdSetupTask;
import app.activity.handlers.SelectionBackClickListener;
import app.activity.handlers.SelectionFileCallback;
import app.activity.handlers.SelectionFileListTypeToken;
import app.activity.handlers.SelectionFileTypeToken;
import app.activity.handlers.SelectionListDismissListener;
import app.activity.handlers.SelectionStartClickListener;
import app.activity.handlers.SelectionDismissListener;
import app.activity.model.FileEntry;
import app.activity.model.RecentFileItem;
import app.activity.util.FileUtils;
import app.activity.util.MhtExtractor;
import app.activity.util.UriTypeAdapter;
import c.d.b.a.a.o;

import com.google.gson.GsonBuilder;
import com.quareNo.mht_html.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectionActivity extends h {

    /**
     * Static, so every instance of the activity and both scan tasks share it. MediaStoreScanTask
     * clears this list in place, while StorageScanTask assigns a new list before it scans.
     */
    public static ArrayList<RecentFileItem> recentFiles = new ArrayList<>();
    public Context context;
    public View adsView;
    public FileListAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public ImageView backButton, refreshButton;
    public FrameLayout adContainer;
    public c.d.b.a.a.h adView;
    public RelativeLayout fab;
    public RecyclerView recyclerView;
    public LinearLayout emptyMessageView;
    public ProgressBar progressBar;
    /**
     * scanDirectory reassigns this for every regular file it meets, matching or not, but adds it
     * to recentFiles only when the name matches.
     */
    public RecentFileItem currentFile = null;
    /**
     * Final and false, so the finish call at the end of FileImportTask.onPostExecute is never
     * reached.
     */
    public final Boolean finishOnExit = false;
    /**
     * Day/month/four-digit-year pattern, used for the date part of the entries built by
     * MediaStoreScanTask.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * Unit names for formatSize, one per power of 1024, starting at plain bytes at index 0.
     */
    public String[] sizeUnits = {"bytes", "KB", "MB", "GB", "TB", "PB", "EB", "ZB", "YB"};
    /**
     * Root of primary external storage. StorageScanTask walks it after the removable volumes, or
     * on its own if finding those volumes throws.
     */
    public File storageRoot;
    public String logTag = SelectionActivity.class.getSimpleName();
    /**
     * FileImportTask sets this when a file is too large, and its onPostExecute reads it, shows it
     * and sets it back to null.
     */
    public String errorMessage;

    /**
     * Handles the picker result. The URI is stored in selectedUri before FileImportTask starts,
     * because doInBackground reads that field to find the file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4444 has to match the request code used when the file picker was launched.
        if (resultCode == RESULT_OK && requestCode == 4444) {

            selectedUri = data.getData();
            if (selectedUri != null) {
                String startingDir = null;
                try {
                    // Looks up the DATA column for the picked URI. Any failure, such as a provider
                    // without that column, is printed and leaves startingDir null.
                    Cursor cursor = SelectionActivity.this.managedQuery(
                            selectedUri,
                            new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null);
                    startManagingCursor(cursor);
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);

                    cursor.moveToFirst();

                    if (columnIndex != -1) {
                        startingDir = cursor.getString(columnIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If starting the task throws, a second task is started with a null argument.
                try {
                    new FileImportTask(startingDir).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    new FileImportTask(null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        }
    }

    /**
     * Binds the views and click listeners, sets up the ad helpers and then starts
     * MediaStoreScanTask. The progress bar is not changed here, so it stays as the layout defines
     * it until the task's onPostExecute hides it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mhtlisting);
        context = SelectionActivity.this;
        storageRoot = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        recyclerView = findViewById(R.id.listview);
        backButton = findViewById(R.id.back_button);
        refreshButton = findViewById(R.id.refresh_button);
        fab = findViewById(R.id.fab);
        emptyMessageView = findViewById(R.id.tv_msg);
        progressBar = findViewById(R.id.progressbar);

        backButton.setOnClickListener(new SelectionBackClickListener(this));

        refreshButton.setOnClickListener(new SelectionStartClickListener(this));

        fab.setOnClickListener(new FilePickClickListener(this));

        try {
            // Registers an empty cursor with one _ID column among the activity's managed cursors.
            // Any failure is only printed.
            MatrixCursor matrixCursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID});
            startManagingCursor(matrixCursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adsView = findViewById(R.id.viewADS);

        c.c.a.a.a.a_2.z(this, new SelectionAdInitListener(this));

        // Copies the fixed id list into a new ArrayList, which is passed on through the o
        // constructor.
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        c.c.a.a.a.a_2.M(new o(-1, -1, null, testDeviceIdList, null));
        adContainer = findViewById(R.id.ad_view_container);
        // Posting runs SelectionAdSetupTask later on the main thread, after onCreate has returned.
        adContainer.post(new SelectionAdSetupTask(SelectionActivity.this));
        // Only the MediaStore-based listing is started here; StorageScanTask is not.
        final MediaStoreScanTask mediaStoreScanTask = new MediaStoreScanTask();
        mediaStoreScanTask.execute();
    }

    /**
     * Walks the tree depth first, recursing into each subdirectory. Every file whose name ends in
     * .mht or .mhtml is appended to recentFiles. The match is case-sensitive, so a name ending in
     * .MHT is skipped. listFiles returns null for a directory it cannot read, and the null check
     * skips such a directory.
     */
    public void scanDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    scanDirectory(file);
                } else {
                    currentFile = new RecentFileItem();
                    if (file.getName().endsWith(".mht") || file.getName().endsWith(".mhtml")) {

                        currentFile.file = file;
                        currentFile.fileName = file.getName();
                        Date date = new Date(file.lastModified());
                        // Only a 12-hour time and the size are shown here, for example
                        // "03:07 PM, 1.5 kB", while date holds the full timestamp.
                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", java.util.Locale.US);
                        String dateStr = sdf.format(date);
                        currentFile.date = date;
                        Long fileSize = file.length();
                        currentFile.fileDate = dateStr + ", " + Formatter.formatShortFileSize(context, fileSize);
                        recentFiles.add(currentFile);
                    }
                }
            }
        }
    }

    /**
     * Returns the DATA column of the first row the query yields, or null when the cursor is null
     * or has no rows. The finally block closes the cursor even if reading throws, but the
     * exception still reaches the caller. FileImportTask calls this for downloads, media and
     * generic content URIs.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection,
                                         String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Files.FileColumns.DATA;
        final String[] projection = {column};
        String data = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                data = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return data;
    }

    /**
     * Fills recentFiles by walking the file system through scanDirectory instead of querying
     * MediaStore. It shows the result the same way MediaStoreScanTask does, except that the
     * adapter gets an InnerSelectionFileCallback built on this task.
     */
    public class StorageScanTask extends AsyncTask<Void, Void, Boolean> {
        public final SelectionActivity activity = SelectionActivity.this;

        @Override
        public Boolean doInBackground(Void... voids) {
            // Scans each removable volume from getStorageVolumes, then primary storage. If
            // anything throws, primary storage is scanned again, and the entries added before the
            // exception stay in the list.
            try {
                String[] volumes = getStorageVolumes();
                for (String volume : volumes) {
                    File volumeDirectory = new File(volume);
                    scanDirectory(volumeDirectory);
                }
                scanDirectory(storageRoot);
            } catch (Exception e) {
                scanDirectory(storageRoot);
            }
            // Always returns null, so the argument onPostExecute receives carries no result.
            return null;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the background walk always starts
            // from a new, empty list.
            recentFiles = new ArrayList<>();
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyMessageView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            progressBar.setVisibility(View.GONE);
            // The empty message and the list are never shown together. A new layout manager and a
            // new adapter are built on each run.
            if (recentFiles.size() == 0) {
                emptyMessageView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyMessageView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                SelectionActivity.this
                        .layoutManager = new LinearLayoutManager(SelectionActivity.this, RecyclerView.VERTICAL, false);

                recyclerView.setLayoutManager(SelectionActivity.this.layoutManager);
                SelectionActivity.this
                        .adapter = new FileListAdapter(SelectionActivity.recentFiles, new InnerSelectionFileCallback(this));

                recyclerView.setAdapter(adapter);
            }
            super.onPostExecute(aBoolean);
        }
    }


    /**
     * Fills recentFiles from MediaStore with three queries run one after another, for paths ending
     * in .html, .mht and .mhtml. Each query is sorted by newest modification first. The list is
     * therefore grouped by extension and newest first within each group, with no merging or
     * de-duplication.
     */
    public class MediaStoreScanTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        public Boolean doInBackground(Void... voids) {
            // Runs on the background thread and keeps the same list object, unlike
            // StorageScanTask, which assigns a fresh one.
            recentFiles.clear();

            ContentResolver cr = getApplicationContext().getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");

            String[] projection = new String[]{
                    MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.MIME_TYPE};
            // LIKE '%.html' keeps only paths ending in .html. A path ending in .htm does not
            // match.
            String selection = MediaStore.Files.FileColumns.DATA + " LIKE '%" + ".html" + "'";
            String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
            Cursor cursor = cr.query(uri, projection, selection, null, sortOrder);
            // The loop runs only when at least one row exists. Inside the do-while, continue jumps
            // to the moveToNext check, so a skipped row still advances the cursor.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String data = null;
                    try {
                        // The fallback with getColumnIndexOrThrow runs only when the first read
                        // throws CursorIndexOutOfBoundsException. Any other exception is swallowed
                        // and leaves data null.
                        data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    } catch (CursorIndexOutOfBoundsException ex) {
                        data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    } catch (Exception e) {
                    }

                    File f = new File(data);
                    // Drops rows whose file no longer exists or holds 10 bytes or fewer. For
                    // example, an 11-byte file is kept and a 10-byte file is dropped.
                    if (!f.exists() || f.length() <= 10) continue;

                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(f.lastModified());
                        // The third argument joins the modification day from dateFormat and the
                        // size from formatSize with a comma, as in "…, 4.77 MB".
                        recentFiles
                                .add(new RecentFileItem(f.getName(), f, dateFormat.format(calendar.getTime()) + ", " + formatSize(f.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            //////////////////////////MHT/////////////////////////////////////////

            uri = MediaStore.Files.getContentUri("external");
            // '%.mht' requires the path to end in .mht, so .mhtml files are not matched here. They
            // come only from the next query.
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%" + ".mht" + "'";
            sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
            cursor = cr.query(uri, projection, selection, null, sortOrder);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String data = null;
                    try {
                        data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    } catch (CursorIndexOutOfBoundsException ex) {
                        data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    } catch (Exception e) {
                    }

                    File f = new File(data);
                    if (!f.exists() || f.length() <= 10) continue;

                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(f.lastModified());
                        recentFiles
                                .add(new RecentFileItem(f.getName(), f, dateFormat.format(calendar.getTime()) + ", " + formatSize(f.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

            //////////////////////////MHTML/////////////////////////////////////////


            uri = MediaStore.Files.getContentUri("external");
            // Third pass. Its rows are appended after all the .html and .mht results.
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%" + ".mhtml" + "'";
            sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
            cursor = cr.query(uri, projection, selection, null, sortOrder);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    String data = null;
                    try {
                        data = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    } catch (CursorIndexOutOfBoundsException ex) {
                        data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    } catch (Exception e) {
                    }

                    File f = new File(data);
                    if (!f.exists() || f.length() <= 10) continue;

                    try {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(f.lastModified());
                        recentFiles
                                .add(new RecentFileItem(f.getName(), f, dateFormat.format(calendar.getTime()) + ", " + formatSize(f.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            // Same display logic as StorageScanTask.onPostExecute, except that the adapter
            // callback is a SelectionFileCallback built on the activity rather than on the task.
            progressBar.setVisibility(View.GONE);
            if (recentFiles.size() == 0) {
                emptyMessageView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyMessageView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                SelectionActivity.this.layoutManager = new LinearLayoutManager(SelectionActivity.this, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(SelectionActivity.this.layoutManager);
                SelectionActivity.this.adapter = new FileListAdapter(SelectionActivity.recentFiles, new SelectionFileCallback(SelectionActivity.this));
                recyclerView.setAdapter(SelectionActivity.this.adapter);
            }
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Back finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Divides by 1024 until the value drops below 1024, moving one unit up each time, then rounds
     * to two decimals. For 5,000,000 bytes: one division gives 4882.81, a second gives 4.768, and
     * rounding gives "4.77 MB". Values under 1024 stay in bytes and print with a trailing .0, as
     * "500.0 bytes". The largest long is about 8 EB, so the index stops at 6 and stays inside the
     * array.
     */
    public String formatSize(long sizeBytes) {
        double sizeOnUnit = sizeBytes;
        int index = 0;

        while (index < this.sizeUnits.length && sizeOnUnit >= 1024) {
            sizeOnUnit /= 1024;
            index++;
        }

        sizeOnUnit = Math.round(sizeOnUnit * 100.0) / 100.0;

        return "" + sizeOnUnit + " " + this.sizeUnits[index];
    }


    /**
     * Replaces a null cursor with an empty one-column MatrixCursor, so the superclass never
     * receives null.
     */
    @Override
    public void startManagingCursor(Cursor c) {
        if (c == null) {
            try {
                c = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.startManagingCursor(c);
    }

    /**
     * onActivityResult sets this and FileImportTask reads it. It must be non-null before that task
     * runs.
     */
    public Uri selectedUri = null;

    /**
     * Collects the roots of removable storage. Each app-specific external directory is cut at
     * "/Android", and the result is kept if it is removable and not under primary storage; for
     * example, "/storage/1a2b-3c4d/Android/data/…" gives "/storage/1a2b-3c4d". Only when none are
     * found does it read the vold lines of the mount table, taking the third space-separated field
     * of each line. A final filter that depends on the API level then removes entries.
     */
    public String[] getStorageVolumes() {
        ArrayList<String> results = new ArrayList<>();
        //local storage
        File[] externalFilesDirs = getExternalFilesDirs(null);
        String localStorageToLowerCase = Environment.getExternalStorageDirectory().getAbsolutePath().toLowerCase();
        for (File fileInstance : externalFilesDirs) {
            if (fileInstance != null) {
                String volumeRoot = fileInstance.getPath().split("/Android")[0];
                if (!volumeRoot.toLowerCase().startsWith(localStorageToLowerCase) && Environment.isExternalStorageRemovable(fileInstance)) {
                    results.add(volumeRoot);
                }
            }
        }
        // fall back to the mount table when no removable volume was found
        if (results.isEmpty()) {
            String outputResult = "";
            try {
                // Any failure while running the shell command or reading its output is printed and
                // leaves outputResult empty, which adds no entries.
                java.lang.Process proc = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold")
                        .redirectErrorStream(true).start();
                proc.waitFor();
                InputStream inputStream = proc.getInputStream();
                byte[] buf = new byte[1024];
                int count;
                while ((count = inputStream.read(buf)) != -1) {
                    outputResult += new String(buf, 0, count);
                }
                inputStream.close();

            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            if (!outputResult.trim().isEmpty()) {
                String[] infoList = outputResult.split("\n");
                for (String infoLines : infoList) {
                    results.add(infoLines.split(" ")[2]);
                }

            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // On API 23 and later, only lower-cased entries ending in two groups of four hex digits
        // joined by a dash are kept; "/storage/1a2b-3c4d" stays and "/storage/emulated/0" is
        // dropped. Earlier versions keep only entries containing "ext" or "sdcard".
        if (sdkInt >= 23) {
            for (int i = 0; i < results.size(); i++) {
                String str = results.get(i).toLowerCase();
                if (!str.matches(".*[0-9a-f]{4}[-][0-9a-f]{4}")) {
                    // Stepping i back after remove makes the loop re-check the element that
                    // shifted into this slot. Without it, the entry following each removed one
                    // would be skipped.
                    results.remove(i);
                    i--;
                }
            }
        } else {
            for (int i = 0; i < results.size(); i++) {
                String str = results.get(i).toLowerCase();
                if (!str.contains("ext") && !str.contains("sdcard")) {
                    results.remove(i);
                    i--;
                }
            }
        }
        // Copies the list into an array. An empty list gives an empty array, so the loop in
        // StorageScanTask does nothing.
        int length = results.size();
        String arrayResult[] = new String[length];
        for (int i = 0; i < length; i++) {
            arrayResult[i] = results.get(i);
        }
        return arrayResult;
    }

    /**
     * Imports selectedUri on a background thread behind a progress dialog that the user cannot
     * cancel. doInBackground removes earlier imports of the same URI, resolves a file path,
     * prepares a per-import folder under files/MHTDroid, picks the main HTML page and writes a
     * JSON record. onPostExecute then shows an error dialog or opens WebActivity.
     */
    public class FileImportTask extends AsyncTask<String, Integer, FileEntry> {
        public ProgressDialog progressDialog;

        public FileImportTask(String startingDir) {

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SelectionActivity.this);
            progressDialog.setTitle(getString(R.string.LoadingFile));
            progressDialog.setMessage(getString(R.string.Working));
            progressDialog.setCancelable(false); // This blocks the 'BACK' button
            progressDialog.setIndeterminate(true);
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Closes the dialog when the task is cancelled, because onPostExecute does not run in that
         * case.
         */
        @Override
        public void onCancelled() {
            super.onCancelled();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        @Override
        public FileEntry doInBackground(String... references) {
            // UriTypeAdapter is registered for Uri values. The same builder parses the earlier
            // records and serializes the new one.
            GsonBuilder gson = new GsonBuilder();
            gson.registerTypeAdapter(Uri.class, new UriTypeAdapter());

            /// for prev file deletion
            File storageRoot = new File(getMainDirPath());
            File[] docArrays = storageRoot.listFiles();
            if (!b.h.b.f.E(docArrays)) {
                for (File folder : docArrays) {
                    if (folder.exists()) {
                        String jsonString = FileUtils.readText(folder);
                        FileEntry entryTestDupllicate = null;
                        if (!b.h.b.f.C(jsonString)) {
                            entryTestDupllicate =
                                    gson.create().fromJson(jsonString, new SelectionFileTypeToken(FileImportTask.this).getType());
                        }
                        if (entryTestDupllicate != null && !b.h.b.f.C(entryTestDupllicate.uriString) && entryTestDupllicate.uriString.equals(selectedUri.toString())) {
                            try {
                                folder.delete();
                                File htmlFolder = new File(entryTestDupllicate.tempDirPath);
                                if (htmlFolder.exists()) {
                                    FileUtils.deleteRecursively(htmlFolder, -1);
                                }
                            } catch (Exception e) {
                                return entryTestDupllicate;
                            }
                        }
                    }
                }
            } /// for prev file deletion



            Context context = getApplicationContext();

            String startingDir = null;

            // Resolves selectedUri to a file-system path in startingDir, depending on the
            // provider. Document URIs are decoded from their document id. Other content URIs are
            // queried for DATA, except that Google Photos URIs use their last path segment. File
            // URIs give their path directly. Any case not matched leaves startingDir null.
            if (DocumentsContract.isDocumentUri(context, selectedUri)) {
                String docId;
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents".equals(selectedUri.getAuthority())) {
                    docId = DocumentsContract.getDocumentId(selectedUri);
                    // For "primary:Download/a.mht" the path becomes the external storage directory
                    // plus "/Download/a.mht". Any other volume id gives null.
                    String[] split = docId.split(":");
                    String type = split[0];

                    if ("primary".equalsIgnoreCase(type)) {
                        startingDir = Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        startingDir = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(selectedUri.getAuthority())) { // DownloadsProvider
                    docId = DocumentsContract.getDocumentId(selectedUri);
                    // A "raw:" id holds the file's path; an id with another prefix, such as
                    // "msf:12", leaves startingDir null.
                    if (docId.startsWith("raw:")) {
                        startingDir = docId.substring(4);
                    } else if (docId.matches("\\d+")) {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));

                        startingDir = queryDataColumn(context, contentUri, null, null);
                    }
                } else if ("com.android.providers.media.documents".equals(selectedUri.getAuthority())) { // MediaProvider
                    docId = DocumentsContract.getDocumentId(selectedUri);
                    // An id such as "image:15" selects the images table and queries the row whose
                    // _id is 15. Types other than image, video and audio leave startingDir null.
                    String[] split = docId.split(":");
                    String type = split[0];
                    Uri mediaContentUri = null;

                    if ("image".equals(type)) {
                        mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        mediaContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        mediaContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    if (mediaContentUri != null) {
                        String selections = "_id=?";
                        String[] selectionArgs = new String[]{split[1]};

                        startingDir = queryDataColumn(context, mediaContentUri, selections, selectionArgs);
                    }
                }
            } else if ("content".equalsIgnoreCase(selectedUri.getScheme())) {// MediaStore (and general)
                if ("com.google.android.apps.photos.content".equals(selectedUri.getAuthority())) {
                    startingDir = selectedUri.getLastPathSegment();
                } else startingDir = queryDataColumn(context, selectedUri, null, null);

            } else if ("file".equalsIgnoreCase(selectedUri.getScheme())) {
                startingDir = selectedUri.getPath();
            }

            // Early return with a record that holds only the URI string. No folder or JSON file is
            // created for it.
            if (b.h.b.f.C(startingDir)) {
                FileEntry recentFileModel = new FileEntry();
                recentFileModel.uriString = (selectedUri.toString());
                return recentFileModel;
            }
            File mainDoc = new File(startingDir);

            // The import time in milliseconds is both the record's importDateMilli and the name of
            // its folder, files/MHTDroid/<millis>/, and of its record, <millis>.json.
            final long uniqueId = System.currentTimeMillis();
            final String directoryPath = String.valueOf(uniqueId);

            FileEntry recentFileModel = new FileEntry();
            recentFileModel.title = (FileUtils.getBaseName(mainDoc));
            recentFileModel.importDateMilli = (uniqueId);

            final String appDirectory = getFilesDir() + File.separator + "MHTDroid" + File.separator;
            File appDirectoryFile = new File(appDirectory);
            // mkdir creates one level only. The app's files directory exists, so MHTDroid and then
            // the per-import folder are each created in turn.
            if (!appDirectoryFile.exists()) {
                appDirectoryFile.mkdir();
            }
            final String cacheDirectory = appDirectory + directoryPath + File.separator;
            File cacheDirectoryFile = new File(cacheDirectory);
            if (!cacheDirectoryFile.exists()) {
                cacheDirectoryFile.mkdir();
            }

            recentFileModel.tempDirPath = (cacheDirectory);
            recentFileModel.uriString = (selectedUri.toString());
            recentFileModel.fileAbsolutePath = (mainDoc.getAbsolutePath());

            String mainFileHtml = null;

            // The size checks, the page search and the JSON write run only when the resolved file
            // exists. Otherwise the record is returned with its paths set but nothing written to
            // disk.
            if (mainDoc.exists()) {
                File unzipFiles = new File(recentFileModel.tempDirPath);

                long fileSizeInMB = 0;
                try {
                    // Integer division floors to whole mebibytes. For example, 32,000,000 bytes is
                    // about 30.5 MiB, counted as 30, so that file is still unpacked.
                    fileSizeInMB = mainDoc.length() / 1024 / 1024;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only files counted as 11 to 30 MB go through MhtExtractor into tempDirPath.
                // Files of 10 MB or less only have their stream opened and measured here. Files
                // over 30 MB get the size error.
                if (fileSizeInMB <= 30) {
                    if (fileSizeInMB > 10) {
                        try {
                            //In case of large file performing hi_specs unzip
                            new MhtExtractor(mainDoc, new File(recentFileModel.tempDirPath)).extract();
                        } catch (Exception e) {
                            e.printStackTrace();
                            e.getStackTrace()[0].getLineNumber();
                        }
                    } else {
                        //processing the uri
                        Uri uri = selectedUri;

                        InputStream iStream = null;
                        try {
                            iStream = getContentResolver().openInputStream(uri);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }

                        //Calculating the uris size
                        int availableBytes = 0;
                        if (iStream != null) {
                            try {
                                availableBytes = iStream.available();
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    iStream.close();
                                    iStream = null;
                                } catch (IOException ioe) {
                                    ioe.printStackTrace();
                                }
                            }
                        }

                        // 1048576 is the number of bytes in a MiB. The size error is set only when
                        // more than 30 whole MiB are reported; a count of 0 leaves errorMessage
                        // unchanged.
                        if (availableBytes > 0 && availableBytes / 1048576L > 30) {
                            errorMessage = getString(R.string.mhtSizeError);
                        }
                        if (iStream != null) {
                            try {
                                iStream.close();
                                iStream = null;
                            } catch (IOException ioe) {
                                ioe.printStackTrace();
                            }
                        }
                    }
                } else {
                    errorMessage = getString(R.string.mhtSizeError);
                }


                // The page search lists only the top level of the per-import folder, not its
                // subfolders.
                ArrayList<File> filesWithExtensions = null;

                if (unzipFiles.exists() && unzipFiles.isDirectory())
                    filesWithExtensions = new ArrayList<>(Arrays.asList(unzipFiles.listFiles()));
                if (b.h.b.f.D(filesWithExtensions)) {
                    recentFileModel.empty = (true);
                }
                if (!recentFileModel.empty) {
                    // First pass: the first file whose name contains both "index" and "htm" in any
                    // case, for example "Index.html", is taken.
                    for (File file : filesWithExtensions) {
                        String fileName = FileUtils.getFileName(file);
                        if (!b.h.b.f.C(fileName) && fileName.toLowerCase().contains("index") && fileName.toLowerCase().contains("htm")) {
                            mainFileHtml = (file.getAbsolutePath());
                            break;
                        }
                    }

                    if (b.h.b.f.C(mainFileHtml)) {
                        // Second pass, with no break: the last file ending in htm or html in
                        // listFiles order is kept. listFiles gives no guaranteed order.
                        for (File file : filesWithExtensions) {
                            String fileName = FileUtils.getFileName(file);
                            if (!b.h.b.f.C(fileName) && (fileName.toLowerCase().endsWith("htm") || fileName.toLowerCase().endsWith("html"))) {
                                mainFileHtml = (file.getAbsolutePath());
                            }
                        }
                    }
                }
                if (b.h.b.f.C(mainFileHtml)) { //Marks empty if mainFileHtml remains empty
                    recentFileModel.empty = (true);
                } else {
                    recentFileModel.mainHtmlPath = (mainFileHtml);
                }

                // Serializes the record with the list type token and saves it as <millis>.json in
                // the main directory. That is the directory the earlier-import scan reads on the
                // next import. A write failure is only printed.
                String jsonString = gson.create().toJson(recentFileModel, new SelectionFileListTypeToken(FileImportTask.this).getType());
                String jsonFileName = directoryPath + ".json";
                String mainJSONFilePath = getMainDirPath() + jsonFileName;

                if (!b.h.b.f.C(jsonString)) {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(mainJSONFilePath)) {
                        fileOutputStream.write(jsonString.getBytes());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                try {
                    // Waits 400 ms before returning, so the progress dialog stays up at least that
                    // long.
                    Thread.sleep(400L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return recentFileModel;
        }

        /**
         * Chooses among three outcomes in order. First, an error dialog when errorMessage is set,
         * whether by the size checks, for a null record, or from the record's own errorMessage.
         * Next, a not-found dialog when the file at fileAbsolutePath is judged absent. Otherwise,
         * WebActivity is opened with the record.
         */
        @Override
        public void onPostExecute(FileEntry recentFileModel) {
            super.onPostExecute(recentFileModel);
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (recentFileModel == null && b.h.b.f.C(errorMessage)) {
                errorMessage = getString(R.string.FileNotFoundOrFileTypeNotSupported);
            }
            // The record's own errorMessage is used only when the record is not marked empty.
            if (recentFileModel != null && !recentFileModel.empty && !b.h.b.f.C(recentFileModel.errorMessage))
                errorMessage = recentFileModel.errorMessage;

            if (!b.h.b.f.C(errorMessage)) {
                g alertDialog = new g.a_2(context)
                        .a();
                alertDialog.setTitle(getString(R.string.Error));
                alertDialog.g(errorMessage);
                alertDialog.d(DialogInterface.BUTTON_POSITIVE, getString(R.string.Confirm), SelectionDismissListener.INSTANCE);
                alertDialog.show();
                // Cleared after it is shown, so the next import starts without an old message.
                errorMessage = null;
            } else {
                Boolean tag = false;

                if (b.h.b.f.C(recentFileModel.fileAbsolutePath) || !new File(recentFileModel.fileAbsolutePath).exists()) {
                    tag = true;
                }

                if (tag) {
                    g alertDialog = new g.a_2(SelectionActivity.this)
                            .a();
                    alertDialog.setTitle(getString(R.string.Error));
                    alertDialog.g(getString(R.string.FileNotFoundOrFileTypeNotSupported));
                    alertDialog.d.setIcon(R.drawable.error_white);
                    alertDialog.d(DialogInterface.BUTTON_NEUTRAL, getString(R.string.Confirm), SelectionListDismissListener.INSTANCE);
                    alertDialog.show();
                } else {
                    // The record goes to WebActivity as an extra, and KEYWORD names the calling
                    // screen. 555 is the request code, and onActivityResult here acts only on
                    // 4444, so the result of that launch is ignored.
                    Intent intent = new Intent(SelectionActivity.this, WebActivity.class);
                    intent.putExtra("recentFileModel", recentFileModel);
                    intent.putExtra("KEYWORD", "MPV_FilesSelection");
                    SelectionActivity.this.startActivityForResult(intent, 555);
                }
                if (finishOnExit)
                    SelectionActivity.this.finish();
            }
        }
    }


    /**
     * Returns the app's files directory plus the main_dir string resource, ending in a separator
     * so a name can be appended directly, as FileImportTask does with <millis>.json. The folder is
     * created on first use.
     */
    public String getMainDirPath() {
        String mainDirPath = getFilesDir() + File.separator + getResources().getString(R.string.main_dir) + File.separator;
        File mainDirFile = new File(mainDirPath);
        if (!mainDirFile.exists()) {
            mainDirFile.mkdir();
        }
        return mainDirPath;
    }

}
