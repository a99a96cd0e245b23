/*
 * Gives every Robolectric test here what it shares: the application instance, a main looper that
 * runs posted work only when a test calls idle or idleFor, helpers that start activities and read
 * the screens and alert dialogs they open, and helpers that write the files an import would leave.
 * Tests extend this class, so setUpHost runs before each one. After a click, a test usually calls
 * idle, so queued callbacks and AsyncTask results land before it asserts.
 */
package com.quareNo.mht_html;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;

import app.activity.model.FileEntry;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** What the tests share: the app, the main looper, screens, dialogs and files. */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    public AppController app;

    @Before
    public void setUpHost() {
        // An AsyncTask's background part runs at once; its onPostExecute waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The flag is static, so it is cleared before each test; every test then starts with it
        // false unless the test sets it itself.
        c.c.a.a.a.a_2.failLoads = false;
        // The cast holds only while the manifest's application class is AppController; otherwise
        // every test fails here with a ClassCastException.
        app = (AppController) RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible; the extra idle then runs
        // whatever those callbacks posted to the main looper.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    public <T extends Activity> T start(Class<T> type) {
        return open(type, new Intent(app, type)).get();
    }

    /** The next screen that was started, passing over the host's own requests. */
    public static Intent next(Activity activity) {
        // Each call consumes the intents it reads, so a skipped or returned intent is gone for
        // later calls; once the queue is empty the result is null.
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    public static String target(Intent intent) {
        // A non-null intent without a component throws NullPointerException here, but next() never
        // returns one.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static AlertDialog dialog() {
        // The latest dialog shown anywhere in the test, not one tied to a given activity.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static CharSequence message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage();
    }

    public static void press(AlertDialog dialog, int which) {
        // getButton gives null until the dialog is shown, so the dialog must already be on screen;
        // idle then runs what the click posts.
        dialog.getButton(which).performClick();
        idle();
    }

    /** A Recent record, as an import leaves it: its JSON in the main folder and its temp folder. */
    public FileEntry record(String title, File file, long time) throws IOException {
        FileEntry entry = new FileEntry();
        entry.title = title;
        entry.importDateMilli = time;
        entry.fileAbsolutePath = file == null ? null : file.getPath();
        // A null file leaves both the path and the Uri null, giving a record with no source file.
        entry.uriString = file == null ? null : Uri.fromFile(file).toString();
        // The folder is named by the import time, e.g. time 1000 gives files/MHTDroid/1000, and
        // tempDirPath keeps a trailing separator.
        File folder = new File(app.getFilesDir(), "MHTDroid/" + time);
        folder.mkdirs();
        entry.tempDirPath = folder.getPath() + File.separator;
        File json = new File(mainDir(), time + ".json");
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), new Gson().toJson(entry).getBytes(StandardCharsets.UTF_8));
        // The file's date matches the record's time, so code that sorts or trims by file date sees
        // the same time as the record.
        json.setLastModified(time);
        return entry;
    }

    public File mainDir() {
        return new File(app.getFilesDir(), app.getString(R.string.main_dir));
    }

    /** A file of that size on the device's storage, for the scans and imports. */
    public static File storageFile(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero; only the size matters.
            out.write(new byte[size]);
        }
        return file;
    }
}
