package c.f.a.a;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.ArrayList;

public class c_2 implements DialogInterface.OnClickListener {
    public final PermissionsActivity b;

    public c_2(PermissionsActivity permissionsActivity) {
        this.b = permissionsActivity;
    }

    @Override 
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is BUTTON_POSITIVE, which requests the permissions again with request code 6937; any
        // other button goes to a().
        if (i == -1) {
            PermissionsActivity permissionsActivity = this.b;
            ArrayList<String> arrayList = permissionsActivity.c_4;
            permissionsActivity.requestPermissions(permissionsActivity.b(arrayList), 6937);
            return;
        }
        this.b.a();
    }
}
