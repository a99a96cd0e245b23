package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's adapter creator.
 */
public class qa {
}
