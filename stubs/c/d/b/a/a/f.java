package c.d.b.a.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's ad size: a banner's width in dp.
 */
public class f {
    public final int widthDp;

    public f(int widthDp) {
        this.widthDp = widthDp;
    }

    /** The adaptive banner size for that width. */
    public static f a(Context context, int widthDp) {
        return new f(widthDp);
    }
}
