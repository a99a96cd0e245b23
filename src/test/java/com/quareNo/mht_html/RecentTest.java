/*
 * Checks the Recent screen, CommonActivity, against records written by Harness.record: their
 * order, the empty state, opening an entry in the viewer, deleting one or all, and trimming old
 * files. Each record is a JSON file in the main folder, named by import time, plus a temp folder,
 * and the tests assert on both the views and those files. Changes on disk show in the list only
 * after a pause and resume reloads it.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quareNo.mht_html.activity.CommonActivity;
import com.quareNo.mht_html.activity.WebActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.model.FileEntry;

public class RecentTest extends Harness {
    /**
     * Milliseconds in a day: 86,400,000.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    static List<String> titles(CommonActivity recent) {
        List<String> titles = new ArrayList<>();
        // Reads the item_name text of each child view of the list, top to bottom.
        for (int i = 0; i < recent.recentList.getChildCount(); i++) {
            titles.add(((TextView) recent.recentList.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return titles;
    }

    static void assertShownEmpty(CommonActivity recent) {
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
        assertEquals(View.GONE, recent.recentList.getVisibility());
        // INVISIBLE rather than GONE, so the button keeps its place in the layout.
        assertEquals(View.INVISIBLE, recent.deleteAllButton.getVisibility());
    }

    @Test
    public void listsRecordsNewestFirst() throws Exception {
        long now = System.currentTimeMillis();
        // Written out of time order, so the assertion checks sorting by time and not by write
        // order.
        record("older", null, now - 2000);
        record("newest", null, now);
        record("middle", null, now - 1000);
        CommonActivity recent = start(CommonActivity.class);
        assertEquals(View.VISIBLE, recent.recentList.getVisibility());
        assertEquals(View.GONE, recent.emptyView.getVisibility());
        assertEquals(Arrays.asList("newest", "middle", "older"), titles(recent));
    }

    @Test
    public void noRecordsShowsEmptyMessage() {
        assertShownEmpty(start(CommonActivity.class));
    }

    @Test
    public void tapSavesEntryAsNewestAndOpensViewer() throws Exception {
        File page = storageFile("page.mht", 100);
        long now = System.currentTimeMillis();
        // Older than "other", so it shows second until the tap gives it a new time.
        FileEntry old = record("page", page, now - 5000);
        record("other", null, now - 1000);
        ActivityController<CommonActivity> screen = open(CommonActivity.class, new Intent(app, CommonActivity.class));
        CommonActivity recent = screen.get();
        assertEquals(Arrays.asList("other", "page"), titles(recent));
        recent.recentList.getChildAt(1).performClick();
        idle();
        // The viewer is started for result, so it is read from that queue and not with next().
        ShadowActivity.IntentForResult opened = shadowOf(recent).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), target(opened.intent));
        FileEntry entry = opened.intent.getParcelableExtra("recentFileModel");
        assertEquals(page.getPath(), entry.fileAbsolutePath);
        // The tap replaces the record: a new temp folder and JSON under a new import time, with
        // the old folder and JSON removed.
        assertTrue(new File(entry.tempDirPath).isDirectory());
        assertFalse(new File(old.tempDirPath).exists());
        assertFalse(new File(mainDir(), old.importDateMilli + ".json").exists());
        assertTrue(new File(mainDir(), entry.importDateMilli + ".json").exists());

        // The list reloads on resume, so only now does "page" come first.
        screen.pause().resume();
        idle();
        assertEquals(Arrays.asList("page", "other"), titles(recent));
    }

    @Test
    public void tapOnGoneFileShowsError() throws Exception {
        File page = storageFile("page.mht", 100);
        record("page", page, System.currentTimeMillis());
        // Deleting the file after recording leaves a record whose file is gone.
        page.delete();
        CommonActivity recent = start(CommonActivity.class);
        recent.recentList.getChildAt(0).performClick();
        idle();
        assertEquals(app.getString(R.string.FileNotFoundOrFileTypeNotSupported), message(dialog()));
        assertNull(shadowOf(recent).getNextStartedActivityForResult());
    }

    @Test
    public void deleteAsksThenRemovesRecordAndFolder() throws Exception {
        FileEntry entry = record("page", null, System.currentTimeMillis());
        CommonActivity recent = start(CommonActivity.class);
        // The item's delete control only asks; nothing is removed before the positive button is
        // pressed.
        recent.recentList.getChildAt(0).findViewById(R.id.item_delete).performClick();
        assertTrue(new File(entry.tempDirPath).exists());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(entry.tempDirPath).exists());
        // The JSON record is removed as well, leaving the main folder empty.
        assertEquals(0, mainDir().list().length);
        assertShownEmpty(recent);
    }

    @Test
    public void deleteAllWipesBothFolders() throws Exception {
        long now = System.currentTimeMillis();
        FileEntry one = record("one", null, now);
        FileEntry two = record("two", null, now - 1000);
        // A file inside shows that the folder is removed with its contents, not only when empty.
        new File(two.tempDirPath, "index.html").createNewFile();
        CommonActivity recent = start(CommonActivity.class);
        // No confirmation is pressed; idle runs the work the deletion posts.
        recent.deleteAllButton.performClick();
        idle();
        assertEquals(0, mainDir().list().length);
        assertFalse(new File(one.tempDirPath).exists());
        assertFalse(new File(two.tempDirPath).exists());
        assertShownEmpty(recent);
    }

    @Test
    public void resumeTrimsFilesOlderThanThirtyDays() throws Exception {
        long now = System.currentTimeMillis();
        FileEntry fresh = record("fresh", null, now);
        // 31 days back, one day past thirty.
        FileEntry old = record("old", null, now - 31 * DAY);
        File oldPart = new File(old.tempDirPath, "part.css");
        oldPart.createNewFile();
        // Creating part.css updated the folder's date, so the date is set back afterwards.
        new File(old.tempDirPath).setLastModified(now - 31 * DAY);
        File stalePart = new File(fresh.tempDirPath, "stale.css");
        stalePart.createNewFile();
        // An old file inside a fresh folder: the file goes, the folder stays.
        stalePart.setLastModified(now - 31 * DAY);
        ActivityController<CommonActivity> screen = open(CommonActivity.class, new Intent(app, CommonActivity.class));
        CommonActivity recent = screen.get();
        // Trimming is done by the time open() returns, before the test pauses or resumes anything.
        assertFalse(new File(mainDir(), old.importDateMilli + ".json").exists());
        assertFalse(new File(old.tempDirPath).exists());
        assertFalse(stalePart.exists());
        assertTrue(new File(fresh.tempDirPath).exists());
        // The titles are read only after a reload, so the trimmed record's absence is checked on a
        // freshly built list.
        screen.pause().resume();
        idle();
        assertEquals(Arrays.asList("fresh"), titles(recent));
    }
}
