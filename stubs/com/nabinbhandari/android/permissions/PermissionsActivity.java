/*
 * permissionHandler must be set before launch, as both callbacks call it unchecked; the intent's
 * extras give the permissions, rationale and options, and each request result rebuilds
 * deniedPermissions.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the permissions library's activity (not served by any registry here): asks for
 * the permissions still missing, reports a grant to onGranted(), and on a refusal shows a dialog whose
 * end hands the refused permissions to onDenied().
 */
public class PermissionsActivity extends Activity {
    /** The pending callback. */
    public static PermissionHandler permissionHandler;
    /** The permissions still to ask for. */
    public ArrayList<String> deniedPermissions = new ArrayList<>();
    public String rationale;
    public Permissions.Options options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rationale = getIntent().getStringExtra("rationale");
        options = (Permissions.Options) getIntent().getSerializableExtra("options");
        for (String permission : getIntent().getStringArrayListExtra("permissions")) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            permissionHandler.onGranted();
            finish();
        } else {
            requestPermissions(toArray(deniedPermissions), 6937);
        }
    }

    public String[] toArray(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        deniedPermissions.clear();
        boolean askAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                // One refused permission that can still be explained picks the rationale dialog
                // over the settings one.
                askAgain |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            permissionHandler.onGranted();
            finish();
        } else if (askAgain) {
            new AlertDialog.Builder(this).setTitle(options.rationaleDialogTitle).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new RationaleClickListener(this))
                    .setNegativeButton(android.R.string.cancel, new RationaleClickListener(this))
                    .setOnCancelListener(new RationaleCancelListener(this)).show();
        } else {
            new AlertDialog.Builder(this).setTitle(options.settingsDialogTitle).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new SettingsClickListener(this))
                    .setOnCancelListener(new SettingsCancelListener(this)).show();
        }
    }

    /** Hands the refused permissions to the callback, then finishes. */
    public void deny() {
        permissionHandler.onDenied(this, deniedPermissions);
        finish();
    }
}
