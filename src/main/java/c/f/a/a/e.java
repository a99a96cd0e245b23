package c.f.a.a;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class e implements DialogInterface.OnCancelListener {
    public final PermissionsActivity b;

    public e(PermissionsActivity permissionsActivity) {
        this.b = permissionsActivity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Same as d: cancelling this dialog always ends in a().
        this.b.a();
    }
}
