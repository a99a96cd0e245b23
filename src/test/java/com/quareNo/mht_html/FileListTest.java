/*
 * Drives SelectionActivity under Robolectric with a test media store provider and test document
 * providers. It checks what the file list shows and how storage is scanned. It also checks how a
 * tap, the picker or a returned Uri leads to a saved record and a started WebActivity. Harness
 * supplies start, idle, storageFile, mainDir, dialog, message, target and app.
 * MediaStoreStandIn.paths is static, so setUpMediaStore clears it and registers the provider under
 * the authority "media" before each test.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quareNo.mht_html.activity.SelectionActivity;
import com.quareNo.mht_html.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.activity.model.FileEntry;

public class FileListTest extends Harness {

    /** Stands in for the host's media store: the rows whose path ends as the selection asks. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static, so tests can fill it before start(); DownloadsStandIn inherits it, so both
         * authorities answer from the same paths.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Four columns: _id, _data, title and mime_type; mime_type is always null here.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "title", "mime_type"});
            // Takes the suffix from a clause such as _data LIKE '%.mht': the group is everything
            // between % and the last quote, so the ending is ".mht". A null selection or one
            // without LIKE gives "", which every path ends with.
            Matcher like = Pattern.compile("LIKE '%(.*)'").matcher(selection == null ? "" : selection);
            String ending = like.find() ? like.group(1).toLowerCase() : "";
            for (String path : paths) {
                // Both sides are lowercased, so the file c.MHTML matches the ending .mhtml.
                if (path.toLowerCase().endsWith(ending)) {
                    // _id is the path's index in paths; the query ignores the uri, so a lookup by
                    // id gets every row the selection allows.
                    cursor.addRow(new Object[]{paths.indexOf(path), path, new File(path).getName(), null});
                }
            }
            return cursor;
        }

        /**
         * Only query answers; every other operation returns null, false or zero.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The downloads documents provider: a second provider class, as the host keeps one per class. */
    public static class DownloadsStandIn extends MediaStoreStandIn {
    }

    /**
     * Runs before each test: removes paths left by an earlier test and registers MediaStoreStandIn
     * under the authority media before the test calls start().
     */
    @Before
    public void setUpMediaStore() {
        MediaStoreStandIn.paths.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    static String date(File file) {
        // The date half of a row's second line, formatted from the file's modification time.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(file.lastModified()));
    }

    static List<String> rows(SelectionActivity list) {
        List<String> rows = new ArrayList<>();
        // Reads only the children laid out in the RecyclerView, each as "name | date text".
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.item_name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.item_date)).getText());
        }
        return rows;
    }

    File recordFile() {
        File[] records = mainDir().listFiles();
        // Asserts that mainDir holds exactly one record and returns it.
        assertEquals(1, records.length);
        return records[0];
    }

    FileEntry openedEntry(Activity activity) {
        // Takes the next startActivityForResult from the shadow and checks that it targets
        // WebActivity with request code 555; the record arrives in the recentFileModel extra.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), target(opened.intent));
        assertEquals(555, opened.requestCode);
        return opened.intent.getParcelableExtra("recentFileModel");
    }

    @Test
    public void mediaScanListsPagesWithDateAndSize() throws Exception {
        // The expected rows carry each size passed to storageFile: 100 shows as 100.0 bytes, and
        // 2048 shows as 2048 / 1024 = 2.0 KB.
        File html = storageFile("Download/a.html", 100);
        File mht = storageFile("Download/b.mht", 2048);
        File mhtml = storageFile("c.MHTML", 50);
        File tiny = storageFile("tiny.mht", 10);
        File text = storageFile("note.txt", 100);
        // Of these six paths only a.html, b.mht and c.MHTML are expected as rows, in the order
        // added; note.txt, the 10-byte tiny.mht and the nonexistent /gone/missing.html are all
        // left out.
        MediaStoreStandIn.paths.addAll(Arrays.asList(html.getPath(), mht.getPath(), mhtml.getPath(),
                tiny.getPath(), text.getPath(), "/gone/missing.html"));
        SelectionActivity list = start(SelectionActivity.class);
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.emptyMessageView.getVisibility());
        assertEquals(Arrays.asList("a.html | " + date(html) + ", 100.0 bytes",
                "b.mht | " + date(mht) + ", 2.0 KB",
                "c.MHTML | " + date(mhtml) + ", 50.0 bytes"), rows(list));
    }

    @Test
    public void emptyMediaScanShowsMessage() {
        // With paths empty the query returns no rows, so once start() returns the empty message
        // shows and both the list and the progress bar are hidden.
        SelectionActivity list = start(SelectionActivity.class);
        assertEquals(View.VISIBLE, list.emptyMessageView.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }

    @Test
    public void formatSizeStepsUpUnitsAndRounds() {
        SelectionActivity list = start(SelectionActivity.class);
        // Units step up at 1024: 1023 stays in bytes, 1536 / 1024 = 1.5 KB, 5,000,000 / 1,048,576
        // = 4.768… rounds to 4.77 MB, and 1 << 30 is exactly 1.0 GB; the output has at most two
        // decimals and at least one.
        assertEquals("0.0 bytes", list.formatSize(0));
        assertEquals("1023.0 bytes", list.formatSize(1023));
        assertEquals("1.5 KB", list.formatSize(1536));
        assertEquals("4.77 MB", list.formatSize(5_000_000));
        assertEquals("1.0 GB", list.formatSize(1L << 30));
    }

    @Test
    public void refreshScansStorageForMhtFiles() throws Exception {
        // The media store is empty here, so any rows can come only from the refresh scan, which
        // must reach the nested Download/deep folder and skip z.html.
        storageFile("Download/x.mht", 20);
        storageFile("Download/deep/y.mhtml", 20);
        storageFile("Download/z.html", 20);
        SelectionActivity list = start(SelectionActivity.class);
        list.refreshButton.performClick();
        // Rows are read after idle(), so the scan's result must be on the list by then.
        idle();
        List<String> names = new ArrayList<>();
        for (String row : rows(list)) {
            names.add(row.split(" \\| ")[0]);
        }
        // Sorted because the scan's order follows directory listing order.
        names.sort(null);
        assertEquals(Arrays.asList("x.mht", "y.mhtml"), names);
    }

    @Test
    public void storageVolumesAreRemovableHexVolumesBesidePrimary() {
        // Five getExternalFilesDirs entries: primary, card and usb are marked removable, fixed is
        // not, and one entry is null; only card is expected, cut to the path before /Android.
        final File primary = new File(Environment.getExternalStorageDirectory(), "Android/data/x/files");
        final File card = new File("/storage/1A2B-3C4D/Android/data/x/files");
        final File usb = new File("/storage/usbdisk/Android/data/x/files");
        final File fixed = new File("/storage/5E6F-7A8B/Android/data/x/files");
        for (File dir : new File[]{primary, card, usb}) {
            ShadowEnvironment.setExternalStorageRemovable(dir, true);
        }
        ShadowEnvironment.setExternalStorageRemovable(fixed, false);
        // An unstarted subclass, so only getExternalFilesDirs is replaced and getStorageVolumes
        // runs on these fixed paths.
        SelectionActivity list = new SelectionActivity() {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{primary, card, null, usb, fixed};
            }
        };
        // primary is left out though removable, usb is left out with a name unlike 1A2B-3C4D,
        // fixed is left out as not removable, and the null entry is skipped.
        assertArrayEquals(new String[]{"/storage/1A2B-3C4D"}, list.getStorageVolumes());
    }

    @Test
    public void tapImportsRecordAndOpensViewer() throws Exception {
        File mht = storageFile("Download/b.mht", 2048);
        MediaStoreStandIn.paths.add(mht.getPath());
        SelectionActivity list = start(SelectionActivity.class);
        // A tap on the first row starts the import.
        list.recyclerView.getChildAt(0).performClick();
        idle();
        FileEntry opened = openedEntry(list);
        assertEquals(mht.getPath(), opened.fileAbsolutePath);
        assertEquals("b", opened.title);
        assertTrue(new File(opened.tempDirPath).isDirectory());

        File record = recordFile();
        // The record file's name is importDateMilli followed by .json, so one import time names
        // one record.
        assertEquals(opened.importDateMilli + ".json", record.getName());
        // The saved JSON, read back with plain Gson, has the opened entry's folder and stores the
        // source as a file: Uri string.
        FileEntry saved = new Gson().fromJson(new String(Files.readAllBytes(record.toPath())), FileEntry.class);
        assertEquals(Uri.fromFile(mht).toString(), saved.uriString);
        assertEquals(opened.tempDirPath, saved.tempDirPath);

        // Importing the same file again replaces its earlier record.
        list.recyclerView.getChildAt(0).performClick();
        idle();
        // recordFile still finds exactly one file, and its name differs, so the file left is the
        // one named by the second import time.
        assertNotEquals(record.getName(), recordFile().getName());
    }

    @Test
    public void tapOnMissingFileShowsError() throws Exception {
        File mht = storageFile("b.mht", 2048);
        MediaStoreStandIn.paths.add(mht.getPath());
        SelectionActivity list = start(SelectionActivity.class);
        // Deleted after start(), so the row is still shown but the import finds no file.
        mht.delete();
        list.recyclerView.getChildAt(0).performClick();
        idle();
        // The error dialog shows the FileNotFoundOrFileTypeNotSupported text, and no viewer is
        // started.
        assertEquals(app.getString(R.string.FileNotFoundOrFileTypeNotSupported), message(dialog()));
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void importExtractsMhtFilesOfElevenToThirtyMegabytes() throws Exception {
        // A two-part message: a small HTML part, then an octet-stream part padded below with plain
        // lines.
        String page = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=\"B\"\r\n\r\n"
                + "--B\r\nContent-Type: text/html\r\nContent-Transfer-Encoding: quoted-printable\r\n"
                + "Content-Location: http://example.com/page\r\n\r\n<p>Hi</p>\r\n"
                + "--B\r\nContent-Type: application/octet-stream\r\nContent-Location: http://example.com/pad.bin\r\n\r\n";
        File big = new File(Environment.getExternalStorageDirectory(), "big.mht");
        try (FileOutputStream out = new FileOutputStream(big)) {
            out.write(page.getBytes(StandardCharsets.US_ASCII));
            // Each line is 70 digits plus CRLF, 72 bytes. The loop stops at the first total at or
            // past 11 × 1024 × 1024 = 11,534,336, which is 160,200 lines or 11,534,400 bytes.
            byte[] line = "0123456789012345678901234567890123456789012345678901234567890123456789\r\n".getBytes();
            for (int written = 0; written < 11 * 1024 * 1024; written += line.length) {
                out.write(line);
            }
            out.write("--B--\r\n".getBytes());
        }
        SelectionActivity list = start(SelectionActivity.class);
        // Sets the Uri and runs FileImportTask directly, bypassing the picker; the task is given
        // null.
        list.selectedUri = Uri.fromFile(big);
        list.new FileImportTask(null).execute();
        idle();
        FileEntry opened = openedEntry(list);
        // The entry must point at index.html in its extraction folder, and that file holds the
        // first HTML part.
        assertFalse(opened.empty);
        assertEquals(new File(opened.tempDirPath, "index.html").getPath(), opened.mainHtmlPath);
        assertEquals("<p>Hi</p>", new String(Files.readAllBytes(new File(opened.mainHtmlPath).toPath())).trim());
    }

    @Test
    public void pickerResultIsImportedAndOpened() throws Exception {
        File mht = storageFile("Download/p.mht", 300);
        SelectionActivity list = start(SelectionActivity.class);
        // The floating button opens an ACTION_GET_CONTENT picker under request code 4444; its
        // result is fed back as RESULT_OK with a file: Uri.
        list.fab.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(4444, pick.requestCode);
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mht)));
        idle();
        assertEquals(mht.getPath(), openedEntry(list).fileAbsolutePath);
    }

    @Test
    public void pickedStreamOverThirtyMegabytesGivesSizeError() throws Exception {
        File small = storageFile("s.mht", 300);
        MediaStoreStandIn.paths.add(small.getPath());
        Uri picked = Uri.parse("content://media/external/file/0");
        // The stream holds no bytes, but its available() reports 31 × 1024 × 1024 = 32,505,856, so
        // the size error can come only from that reported figure.
        InputStream huge = new ByteArrayInputStream(new byte[0]) {
            @Override
            public synchronized int available() {
                return 31 * 1024 * 1024;
            }
        };
        // The shadow resolver returns this stream when the content Uri is opened; the authority
        // media also belongs to MediaStoreStandIn.
        shadowOf(app.getContentResolver()).registerInputStream(picked, huge);
        SelectionActivity list = start(SelectionActivity.class);
        list.onActivityResult(4444, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        AlertDialog error = dialog();
        assertEquals(app.getString(R.string.mhtSizeError), message(error));
        // No viewer starts after the size error.
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void pickedDocumentAndContentUrisResolveToPaths() throws Exception {
        // Registers two document providers, each with the PROVIDER_INTERFACE intent filter, so
        // DocumentsContract treats Uris under these authorities as document Uris.
        Class<?>[] standIns = {MediaStoreStandIn.class, DownloadsStandIn.class};
        String[] authorities = {"com.android.externalstorage.documents", "com.android.providers.downloads.documents"};
        for (int i = 0; i < authorities.length; i++) {
            ProviderInfo documents = new ProviderInfo();
            documents.authority = authorities[i];
            documents.packageName = app.getPackageName();
            documents.name = standIns[i].getName();
            shadowOf(app.getPackageManager()).addOrUpdateProvider(documents);
            shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                    new ComponentName(documents.packageName, documents.name),
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }
        File doc = storageFile("Download/doc.mht", 300);
        File media = storageFile("Music/m.mht", 300);
        MediaStoreStandIn.paths.add(media.getPath());
        SelectionActivity list = start(SelectionActivity.class);

        // The external storage document id primary:Download/doc.mht must resolve to that path
        // under primary storage.
        list.onActivityResult(4444, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/doc.mht")));
        idle();
        assertEquals(doc.getPath(), openedEntry(list).fileAbsolutePath);

        // A downloads document id made of raw: plus a path must resolve to that path as given.
        list.onActivityResult(4444, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "raw:" + doc.getPath())));
        idle();
        assertEquals(doc.getPath(), openedEntry(list).fileAbsolutePath);

        // A plain media content Uri resolves through MediaStoreStandIn's _data column;
        // media.getPath() is the only entry in paths, so its _id is 0.
        list.onActivityResult(4444, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/file/0")));
        idle();
        assertEquals(media.getPath(), openedEntry(list).fileAbsolutePath);
    }
}
