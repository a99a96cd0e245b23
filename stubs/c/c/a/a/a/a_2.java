package c.c.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c.d.b.a.a.c_2;
import c.d.b.a.a.l;
import c.d.b.a.a.o;
import c.d.b.a.a.v.b_2;

import java.util.function.Supplier;

/**
 * Stand-in for the ads SDK's entry points (obfuscated as c.c.a.a.a.a). Ads are not rebuilt: no
 * network and no real ads; loads succeed with a blank ad, or fail while failLoads is set.
 */
public class a_2 {
    /** Set by a test to make every ad load fail. */
    public static boolean failLoads = false;
    public static o requestConfiguration;

    /** Initialises the SDK and reports the status to the listener. */
    public static void z(Context context, c.d.b.a.a.v.c_2 listener) {
        listener.a(new b_2());
    }

    /** Keeps the request configuration. */
    public static void M(o configuration) {
        requestConfiguration = configuration;
    }

    /** Throws a NullPointerException with the message when the object is null. */
    public static <T> T h(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /** Logs an SDK error. */
    public static void j2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    /**
     * Completes a load on the main looper: reports it to the listener that is set by then, after
     * running onLoaded, or reports a failure while failLoads is set.
     */
    public static void completeLoad(final Supplier<c_2> listener, final Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c_2 current = listener.get();
                if (failLoads) {
                    if (current != null) {
                        current.c(3);
                        current.d(new l(3, "No fill."));
                    }
                    return;
                }
                onLoaded.run();
                if (current != null) {
                    current.g();
                }
            }
        });
    }
}
