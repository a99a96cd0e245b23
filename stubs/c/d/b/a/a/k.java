package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.e.a.bj2;
import c.d.b.a.e.a.ih2;

/**
 * Stand-in for the ads SDK's interstitial ad: a load marks it loaded (a.e.Y()), e() shows nothing
 * and reports it closed.
 */
public class k {
    public final bj2 a = new bj2();
    public String unitId;
    public c_2 listener;

    public k(Context context) {
    }

    /** Sets the ad unit id. */
    public void c(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the ad listener. */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(e request) {
        c.c.a.a.a.a_2.completeLoad(() -> listener, () -> a.e = new ih2());
    }

    /** Shows the loaded ad: nothing is drawn, and the ad is reported closed. */
    public void e() {
        a.e = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.b();
            }
        });
    }
}
