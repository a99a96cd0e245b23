/*
 * Checks WebActivity: it loads the entry's file with a spinner until the page finishes, shows
 * unsupportedText on a load error, prints through PrintManager, and hands links to files in the
 * entry's temp folder to other apps through the FileProvider. openFromRecent opens it as the
 * Recent screen does, while viewerOf passes the entry straight in the recentFileModel extra.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebViewClient;

import com.quareNo.mht_html.activity.CommonActivity;
import com.quareNo.mht_html.activity.WebActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.activity.model.FileEntry;

public class ViewerTest extends Harness {

    /** Stands in for the host's print service: keeps the job it is given. */
    @Implements(PrintManager.class)
    public static class PrintServiceStandIn {
        static String jobName;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = name;
            // No PrintJob is made; the test reads only the job name.
            return null;
        }
    }

    /** The viewer as the Recent screen opens it, for that entry. */
    WebActivity openFromRecent(FileEntry entry) {
        // Taps the first list item, so the entry must be the newest or only record.
        CommonActivity recent = start(CommonActivity.class);
        recent.recentList.getChildAt(0).performClick();
        idle();
        Intent opened = shadowOf(recent).getNextStartedActivityForResult().intent;
        // The intent started for result is launched by hand, because Robolectric does not start
        // it.
        return open(WebActivity.class, opened).get();
    }

    WebActivity viewerOf(FileEntry entry) {
        return open(WebActivity.class, new Intent(app, WebActivity.class).putExtra("recentFileModel", entry)).get();
    }

    @Test
    public void viewerLoadsFileWithSpinnerAndChosenTitle() throws Exception {
        File page = storageFile("page.mht", 100);
        WebActivity viewer = openFromRecent(record("My page", page, System.currentTimeMillis()));
        assertEquals("My page", viewer.fileNameView.getText().toString());
        assertEquals("file://" + page.getPath(), shadowOf(viewer.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, viewer.loadingSpinner.getVisibility());
        // Robolectric's WebView never finishes a load by itself, so the client callback is called
        // directly.
        shadowOf(viewer.webView).getWebViewClient().onPageFinished(viewer.webView, "file://" + page.getPath());
        assertEquals(View.GONE, viewer.loadingSpinner.getVisibility());
        assertEquals(View.GONE, viewer.unsupportedText.getVisibility());
    }

    @Test
    public void loadErrorShowsUnsupportedText() throws Exception {
        FileEntry entry = record("page", storageFile("page.mht", 100), 1);
        WebActivity viewer = viewerOf(entry);
        WebViewClient client = shadowOf(viewer.webView).getWebViewClient();
        // The test passes -1 as the error code, with the file's URL as the failing one.
        client.onReceivedError(viewer.webView, -1, "unsupported", "file://" + entry.fileAbsolutePath);
        assertEquals(View.VISIBLE, viewer.unsupportedText.getVisibility());
        assertEquals(View.GONE, viewer.loadingSpinner.getVisibility());
    }

    @Test
    @Config(shadows = PrintServiceStandIn.class)
    public void printSendsWebViewAsDocument() throws Exception {
        WebActivity viewer = viewerOf(record("page", storageFile("page.mht", 100), 1));
        viewer.printLayout.performClick();
        // The job name is the app name followed by " Document".
        assertEquals(app.getString(R.string.app_name) + " Document", PrintServiceStandIn.jobName);
    }

    @Test
    public void linkToFileInEntryFolderOpensInAnotherApp() throws Exception {
        FileEntry entry = record("page", null, 1);
        // Written into the entry's temp folder, where link targets are looked up.
        Files.write(new File(entry.tempDirPath, "report.pdf").toPath(), "PDF".getBytes());
        WebActivity viewer = viewerOf(entry);
        WebViewClient client = shadowOf(viewer.webView).getWebViewClient();
        // Only the link's file name counts: the URL's folder differs from the temp folder, yet
        // report.pdf is found there.
        assertTrue(client.shouldOverrideUrlLoading(viewer.webView, "file:///somewhere/report.pdf"));
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("com.quareNo.mht_html.provider", view.getData().getAuthority());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        // Reading through the ContentResolver shows the Uri reaches the file's bytes.
        try (InputStream in = app.getContentResolver().openInputStream(view.getData())) {
            assertEquals("PDF", new String(in.readAllBytes()));
        }
        // No such file in the temp folder, so the link is left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(viewer.webView, "file:///somewhere/other.pdf"));

        // With activity checking on, starting an intent that no app handles fails, which gives the
        // NoAppFoundForFileType toast.
        shadowOf(app).checkActivities(true);
        // A bare file name works as a link too.
        assertTrue(client.shouldOverrideUrlLoading(viewer.webView, "report.pdf"));
        assertEquals(app.getString(R.string.NoAppFoundForFileType), ShadowToast.getTextOfLatestToast());
    }
}
