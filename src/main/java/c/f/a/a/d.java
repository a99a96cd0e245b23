package c.f.a.a;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class d implements DialogInterface.OnCancelListener {
    public final PermissionsActivity b;

    public d(PermissionsActivity permissionsActivity) {
        this.b = permissionsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling by the back key or an outside touch takes the same path as a non-positive
        // button.
        this.b.a();
    }
}
