package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's interstitial implementation: e is the loaded ad, or null.
 */
public class bj2 {
    public ih2 e;
}
