package c.f.a.a;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class f implements DialogInterface.OnClickListener {
    public final PermissionsActivity b;

    public f(PermissionsActivity permissionsActivity) {
        this.b = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every button of this dialog, whatever its index, leads to a().
        this.b.a();
    }
}
