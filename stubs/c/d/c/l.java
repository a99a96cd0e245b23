package c.d.c;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Stand-in for Gson's GsonBuilder (obfuscated as c.d.c.l), handing on to com.google.code.gson.
 */
public class l {
    public final GsonBuilder builder = new GsonBuilder();

    /** Registers a type adapter. */
    public l b(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    /** Builds the Gson object. */
    public j a() {
        return new j(builder.create());
    }
}
