/*
 * Keeps BaseModel objects in a public HashMap keyed by string, so a second put with the same key
 * replaces the first.
 */
package app.model.base;

import java.util.HashMap;
import java.util.Map;

public class ModelRegistry {

    public final Map<String, BaseModel> entries = new HashMap<>();

}
