/*
 * Holds the PermissionsActivity it was built with and passes a cancel of the dialog it listens to
 * on to that activity's deny().
 */
package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

public class RationaleCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The activity that owns the dialog, set once at construction.
     */
    public final PermissionsActivity activity;

    public RationaleCancelListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling by the back key or an outside touch takes the same path as a non-positive
        // button.
        this.activity.deny();
    }
}
