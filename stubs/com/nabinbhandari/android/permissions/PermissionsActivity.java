package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import c.f.a.a.a_2;
import c.f.a.a.b_2;
import c.f.a.a.c_2;
import c.f.a.a.d;
import c.f.a.a.e;
import c.f.a.a.f;

import java.util.ArrayList;

/**
 * Stand-in for the permissions library's activity (not served by any registry here): asks for
 * the permissions still missing, reports a grant to f.b(), and on a refusal shows a dialog whose
 * end hands the refused permissions to f.a().
 */
public class PermissionsActivity extends Activity {
    /** The pending callback. */
    public static a_2 f;
    /** The permissions still to ask for. */
    public ArrayList<String> c_4 = new ArrayList<>();
    public String rationale;
    public b_2.a_2 options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rationale = getIntent().getStringExtra("rationale");
        options = (b_2.a_2) getIntent().getSerializableExtra("options");
        for (String permission : getIntent().getStringArrayListExtra("permissions")) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                c_4.add(permission);
            }
        }
        if (c_4.isEmpty()) {
            f.b();
            finish();
        } else {
            requestPermissions(b(c_4), 6937);
        }
    }

    public String[] b(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        c_4.clear();
        boolean askAgain = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                c_4.add(permissions[i]);
                askAgain |= shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (c_4.isEmpty()) {
            f.b();
            finish();
        } else if (askAgain) {
            new AlertDialog.Builder(this).setTitle(options.b).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new c_2(this))
                    .setNegativeButton(android.R.string.cancel, new c_2(this))
                    .setOnCancelListener(new d(this)).show();
        } else {
            new AlertDialog.Builder(this).setTitle(options.c).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new f(this))
                    .setOnCancelListener(new e(this)).show();
        }
    }

    /** Hands the refused permissions to the callback, then finishes. */
    public void a() {
        f.a(this, c_4);
        finish();
    }
}
