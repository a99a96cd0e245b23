/*
 * The callback for Permissions.check: onGranted on success, onDenied with the names not granted;
 * every subclass must supply both.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /**
     * Called when every permission is already held, or on systems below API 23.
     */
    public abstract void onGranted();

    public abstract void onDenied(Context context, ArrayList<String> deniedPermissions);
}
