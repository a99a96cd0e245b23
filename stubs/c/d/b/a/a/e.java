package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's ad request, with its builder a_2.
 */
public class e {
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
