package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's load error.
 */
public class l {
    public final int code;
    public final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
