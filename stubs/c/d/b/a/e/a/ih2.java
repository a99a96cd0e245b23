package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's remote ad: Y() tells whether it has loaded.
 */
public class ih2 {
    public boolean Y() {
        return true;
    }
}
