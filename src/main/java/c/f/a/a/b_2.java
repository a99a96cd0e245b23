package c.f.a.a;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class b_2 {
    /**
     * Calls back at once if nothing needs asking; otherwise starts PermissionsActivity and passes
     * it the callback through a static field.
     */
    public static void a(Context context, String[] strArr, String str, a_2 options, c.f.a.a.a_2 permissionResultCallback) {
        // Below API 23, permissions are granted at install, so success is reported directly.
        if (Build.VERSION.SDK_INT < 23) {
            permissionResultCallback.b();
            return;
        }
        // The set drops duplicate names but keeps the caller's order.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Collections.addAll(linkedHashSet, strArr);
        boolean z2 = true;
        Iterator it = linkedHashSet.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (context.checkSelfPermission((String) it.next()) != 0) {
                z2 = false;
                break;
            }
        }
        if (z2) {
            permissionResultCallback.b();
            // Cleared after success, so the static field does not keep an earlier callback.
            PermissionsActivity.f = null;
            return;
        }
        // A static hand-off, so a second request before this one finishes replaces the callback.
        PermissionsActivity.f = permissionResultCallback;
        ArrayList arrayList = new ArrayList(linkedHashSet);
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra("permissions", arrayList);
        intent.putExtra("rationale", str);
        // Sent as a Serializable extra, so a_2 must stay Serializable.
        intent.putExtra("options", options);
        context.startActivity(intent);
    }

    public static class a_2 implements Serializable {
        public String b = "Permissions Required";
        public String c = "Permissions Required";
    }
}
