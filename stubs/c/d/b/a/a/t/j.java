package c.d.b.a.a.t;

/**
 * Stand-in for the ads SDK's video options.
 */
public class j {
}
