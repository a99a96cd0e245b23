package c.d.b.a.e.a;

/**
 * Stand-in for the ads SDK's ad request built from its parameters.
 */
public class xi2 {
    public final aj2 params;

    public xi2(aj2 params) {
        this.params = params;
    }
}
