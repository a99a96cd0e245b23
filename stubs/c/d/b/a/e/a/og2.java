package c.d.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's native loader task: b() gives the loader builder.
 */
public class og2 {
    public og2(lg2 clientFactory, Context context, String adUnitId, qa adapterCreator) {
    }

    public fh2 b(Context context, boolean unused) {
        return new fh2(context);
    }
}
