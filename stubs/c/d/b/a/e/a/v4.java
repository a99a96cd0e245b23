package c.d.b.a.e.a;

import android.view.View;

/**
 * Stand-in for the ads SDK's wrapper of the native-ad loaded listener (a_2).
 */
public class v4 {
    public final a_2 a;

    public v4(a_2 listener) {
        a = listener;
    }

    /** Receives each loaded native ad. */
    public interface a_2 {
        void a(View nativeAd);
    }
}
