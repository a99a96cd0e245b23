/*
 * Drives the home screen: the exit prompt on back, the Recent button, which shows an interstitial
 * on every second press, and the Open File button, which goes through the permissions library's
 * PermissionsActivity before the file list opens. answer() simulates the user's reply by feeding
 * the platform's permission result extras back to PermissionsActivity, and the dialogs that follow
 * are read with the Harness helpers.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.nabinbhandari.android.permissions.PermissionsActivity;
import com.quareNo.mht_html.activity.CommonActivity;
import com.quareNo.mht_html.activity.MainActivity;
import com.quareNo.mht_html.activity.SelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends Harness {
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    /** The host's answer to the permission request, as it hands it back to the activity. */
    static void answer(PermissionsActivity activity, int result) {
        // receiveResult routes an answer only for the exact intent that was started for result, so
        // that request is taken here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // One name and one result per permission, in the same order, under the extra keys the
        // platform's permission result uses.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{READ})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity home = start(MainActivity.class);
        home.onBackPressed();
        AlertDialog exit = dialog();
        assertEquals("Are you sure you want to exit?", message(exit));
        // The negative button keeps the activity; only the positive one finishes it.
        press(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void recentFilesOpensRecentScreenAfterAnAdEverySecondTime() {
        MainActivity home = start(MainActivity.class);
        // The first press opens the screen at once because no ad is shown on the first call.
        home.recentFilesButton.performClick();
        assertEquals(CommonActivity.class.getName(), target(next(home)));
        home.recentFilesButton.performClick();
        // The ad shows first; the screen opens when it is closed.
        assertNull(next(home));
        // The ad's closing runs on the main looper, so the screen can start only after this idle.
        idle();
        assertEquals(CommonActivity.class.getName(), target(next(home)));
    }

    @Test
    public void openFileAsksForPermissionThenOpensFileList() {
        MainActivity home = start(MainActivity.class);
        home.openFileButton.performClick();
        // The permission is not yet held, so the first screen started is the library's
        // PermissionsActivity, not the file list.
        Intent ask = next(home);
        assertEquals(PermissionsActivity.class.getName(), target(ask));
        PermissionsActivity permissions = open(PermissionsActivity.class, ask).get();
        assertArrayEquals(new String[]{READ}, shadowOf(permissions).getLastRequestedPermission().requestedPermissions);

        // The grant also lets the second click below find the permission held, so no request is
        // made that time.
        shadowOf(app).grantPermissions(READ);
        answer(permissions, PackageManager.PERMISSION_GRANTED);
        assertTrue(permissions.isFinishing());
        assertEquals(SelectionActivity.class.getName(), target(next(home)));

        // Once held, the file list opens at once.
        home.openFileButton.performClick();
        idle();
        assertEquals(SelectionActivity.class.getName(), target(next(home)));
    }

    @Test
    public void refusedPermissionSaysDenied() {
        MainActivity home = start(MainActivity.class);
        home.openFileButton.performClick();
        PermissionsActivity permissions = open(PermissionsActivity.class, next(home)).get();
        answer(permissions, PackageManager.PERMISSION_DENIED);
        // With no rationale flag set, a denial shows the Warning dialog; confirming it toasts,
        // finishes the permissions screen and opens nothing.
        AlertDialog refused = dialog();
        assertEquals("Warning", shadowOf(refused).getTitle());
        press(refused, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertTrue(permissions.isFinishing());
        assertNull(next(home));
    }

    @Test
    public void refusalThatMayBeAskedAgainOffersToAsk() {
        MainActivity home = start(MainActivity.class);
        home.openFileButton.performClick();
        PermissionsActivity permissions = open(PermissionsActivity.class, next(home)).get();
        // With the rationale flag set, a denial instead offers to ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        answer(permissions, PackageManager.PERMISSION_DENIED);
        AlertDialog rationale = dialog();
        assertEquals("Permissions", shadowOf(rationale).getTitle());
        Object firstRequest = shadowOf(permissions).getLastRequestedPermission();
        press(rationale, DialogInterface.BUTTON_POSITIVE);
        // Confirming sends a fresh request, with code 6937, and keeps the permissions screen open.
        assertNotSame(firstRequest, shadowOf(permissions).getLastRequestedPermission());
        assertEquals(6937, shadowOf(permissions).getLastRequestedPermission().requestCode);
        assertFalse(permissions.isFinishing());
    }

    @Test
    public void nativeAdShowsInHomeAdArea() {
        MainActivity home = start(MainActivity.class);
        assertEquals(View.VISIBLE, home.homeAdContainer.getVisibility());
        // Exactly one child, so a reload that appended a second ad view would fail here.
        assertEquals(1, home.homeAdContainer.getChildCount());
    }
}
