package c.d.b.a.e.a;

import c.d.b.a.a.c_2;

/**
 * Stand-in for the ads SDK's wrapper of an ad listener.
 */
public class tf2 {
    public final c_2 a;

    public tf2(c_2 listener) {
        a = listener;
    }
}
