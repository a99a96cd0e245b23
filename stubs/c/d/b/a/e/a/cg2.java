package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's request parcel: a request bound to its context.
 */
public class cg2 {
    public final Context context;
    public final xi2 request;

    public cg2(Context context, xi2 request) {
        this.context = context;
        this.request = request;
    }

    public static cg2 a(Context context, xi2 request) {
        return new cg2(context, request);
    }
}
