package c.d.b.a.a.v;

/**
 * Stand-in for the ads SDK's initialisation status.
 */
public class b_2 {
}
