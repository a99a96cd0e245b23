package c.d.b.a.a;

/**
 * Stand-in for the ads SDK's ad listener (obfuscated as c.d.b.a.a.c): b() closed, c(int) and d(l)
 * failed, g() loaded; every method is empty and may be overridden.
 */
public abstract class c_2 {
    public void b() {
    }

    public void c(int errorCode) {
    }

    public void d(l error) {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }
}
