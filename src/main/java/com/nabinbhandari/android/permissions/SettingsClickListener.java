/*
 * Ends the dialog's flow the same way whichever button is pressed. The held PermissionsActivity is
 * its only state and is set once at construction.
 */
package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public SettingsClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Every button of this dialog, whatever its index, leads to deny().
        this.activity.deny();
    }
}
