/*
 * Holds the PermissionsActivity it was built with; when the dialog it listens to is cancelled, it
 * ends the request through that activity's deny().
 */
package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

public class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public SettingsCancelListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Same as RationaleCancelListener: cancelling this dialog always ends in deny().
        this.activity.deny();
    }
}
