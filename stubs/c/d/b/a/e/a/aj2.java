package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's request parameters.
 */
public class aj2 {
}
