/*
 * Answers the buttons of the dialog it listens to for the PermissionsActivity it holds. The
 * positive button asks the system again only for the names still in that activity's
 * deniedPermissions. The system then delivers the result to that activity under request code 6937.
 */
package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

public class RationaleClickListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public RationaleClickListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override 
    public void onClick(DialogInterface dialogInterface, int which) {
        // BUTTON_POSITIVE requests the permissions again with request code 6937; any other button
        // goes to deny().
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.requestPermissions(activity.toArray(activity.deniedPermissions), 6937);
            return;
        }
        this.activity.deny();
    }
}
