package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's client registry: j.b is the client factory.
 */
public class ug2 {
    public static final ug2 j = new ug2();
    public final lg2 b = new lg2();
}
