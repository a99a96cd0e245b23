/*
 * Round-trips a Uri through Gson. write emits JSON null for a null Uri, and read checks for that
 * null before calling nextString, so a null Uri survives the round trip.
 */
package app.activity.util;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes a Uri as its string and reads it back.
 */
public class UriTypeAdapter extends TypeAdapter<Uri> {
    @Override
    public void write(JsonWriter out, Uri uri) throws IOException {
        out.value(uri == null ? null : uri.toString());
    }

    @Override
    public Uri read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // nextNull consumes the token; without it the reader would still be on the null when
            // the next value is read.
            in.nextNull();
            return null;
        }
        return Uri.parse(in.nextString());
    }
}
