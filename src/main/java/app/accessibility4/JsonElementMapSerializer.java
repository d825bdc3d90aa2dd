/*
 * Lets Parceler's map converter put String-to-JsonElement maps into a Parcel. Keys are written as
 * plain strings, and each value is written as its JSON text, which is parsed again on reading.
 */
package app.accessibility4;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.converter.HashMapParcelConverter;

public class JsonElementMapSerializer extends HashMapParcelConverter<String, JsonElement> {
    @Override
    public String mapKeyFromParcel(Parcel src) {
        return src.readString();
    }

    @Override
    public void mapKeyToParcel(@Nullable String key, Parcel dest) {
        dest.writeString(key);
    }

    @Override
    public JsonElement mapValueFromParcel(Parcel src) {
        String json = src.readString();
        // A null string, written for a null value, reads back as null; a JsonNull value instead
        // round-trips as JsonNull.
        if (json == null) return null;
        return new JsonParser().parse(json);
    }

    @Override
    public void mapValueToParcel(@Nullable JsonElement value, Parcel dest) {
        dest.writeString(value != null ? value.toString() : null);
    }
}
