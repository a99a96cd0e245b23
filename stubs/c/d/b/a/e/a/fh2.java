package c.d.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

/**
 * Stand-in for the ads SDK's native ad loader builder and loader: a load hands a blank native ad
 * to the native listener (K1), or reports a failure to the ad listener (h5).
 */
public class fh2 {
    public final Context context;
    public v4 nativeListener;
    public tf2 adListener;

    public fh2(Context context) {
        this.context = context;
    }

    public void K1(v4 nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void h5(tf2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    /** Builds the loader. */
    public fh2 y1() throws RemoteException {
        return this;
    }

    /** Loads a native ad for the request. */
    public void l3(cg2 request) throws RemoteException {
        c.c.a.a.a.a_2.completeLoad(() -> adListener == null ? null : adListener.a, () -> {
            if (nativeListener != null) {
                nativeListener.a.a(new View(context));
            }
        });
    }
}
