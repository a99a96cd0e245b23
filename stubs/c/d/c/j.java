package c.d.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stand-in for the Gson object (obfuscated as c.d.c.j), handing on to com.google.code.gson.
 */
public class j {
    public final Gson gson;

    public j(Gson gson) {
        this.gson = gson;
    }

    /** Parses JSON into an object of the given type. */
    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /** Writes the object as JSON. */
    public String e(Object object, Type type) {
        return gson.toJson(object, type);
    }
}
