package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's client factory.
 */
public class lg2 {
}
