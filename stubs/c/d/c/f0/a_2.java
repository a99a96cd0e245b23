package c.d.c.f0;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for Gson's TypeToken (obfuscated as c.d.c.f0.a): field b is the Type that the subclass
 * gives as T.
 */
public class a_2<T> {
    public final Type b;

    public a_2() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
