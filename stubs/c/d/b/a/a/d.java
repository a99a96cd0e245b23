package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.fh2;

/**
 * Stand-in for the ads SDK's ad loader: a its context, b the loader that loads a request.
 */
public class d {
    public final Context a;
    public final fh2 b;

    public d(Context context, fh2 loader) {
        a = context;
        b = loader;
    }
}
