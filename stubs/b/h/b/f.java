package b.h.b;

import java.util.Collection;

/**
 * Stand-in for a small library helper (obfuscated as b.h.b.f): emptiness checks.
 */
public class f {
    public static boolean C(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean D(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean E(Object[] array) {
        return array == null || array.length == 0;
    }
}
