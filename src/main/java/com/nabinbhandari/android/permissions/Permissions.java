/*
 * Entry point of the permission flow. check either reports success on the spot or hands the
 * request to PermissionsActivity, which reads the handler from its static permissionHandler field.
 * The dialog listeners in this package then end the flow in that activity's deny() or in a new
 * system request.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class Permissions {
    /**
     * Calls back at once if nothing needs asking; otherwise starts PermissionsActivity and passes
     * it the callback through a static field.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        // Below API 23, permissions are granted at install, so success is reported directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.onGranted();
            return;
        }
        // The set drops duplicate names but keeps the caller's order.
        LinkedHashSet<String> permissionSet = new LinkedHashSet<>();
        Collections.addAll(permissionSet, permissions);
        boolean allGranted = true;
        Iterator<String> it = permissionSet.iterator();
        // Stops at the first permission not granted. One is enough to send the whole set to
        // PermissionsActivity, which is passed every name, granted or not.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (context.checkSelfPermission(it.next()) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            handler.onGranted();
            // Cleared after success, so the static field does not keep an earlier callback.
            PermissionsActivity.permissionHandler = null;
            return;
        }
        // A static hand-off, so a second request before this one finishes replaces the callback.
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class);
        // The deduplicated set is copied into an ArrayList so it can travel as a Serializable
        // extra in the caller's order.
        intent.putExtra("permissions", new ArrayList<>(permissionSet));
        intent.putExtra("rationale", rationale);
        // Sent as a Serializable extra, so Options must stay Serializable.
        intent.putExtra("options", options);
        context.startActivity(intent);
    }

    /**
     * Titles for the rationale and settings dialogs; both start with the same text, and callers
     * may change either before calling check.
     */
    public static class Options implements Serializable {
        public String rationaleDialogTitle = "Permissions Required";
        public String settingsDialogTitle = "Permissions Required";
    }
}
