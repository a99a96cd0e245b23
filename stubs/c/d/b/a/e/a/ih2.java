package c.d.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote ad: Y() tells whether it has loaded.
 */
public class ih2 {
    public boolean Y() throws RemoteException {
        return true;
    }
}
