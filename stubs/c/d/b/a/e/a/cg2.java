package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's request parcel: what the native loader is given to load.
 */
public class cg2 {
    public static cg2 a(Context context, xi2 request) {
        return new cg2();
    }
}
