/*
 * Writes a single JsonElement into a Parcel as its JSON text, or as a null string for null, and
 * parses that text back when reading.
 */
package app.accessibility4;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.ParcelConverter;

public class JsonElementParcelSerializer implements ParcelConverter {
    @Override
    public JsonElement fromParcel(Parcel src) {
        String json = src.readString();
        if (json == null) return null;

        return new JsonParser().parse(json);
    }

    public void writeElement(@Nullable JsonElement value, Parcel dest) {
        dest.writeString(value != null ? value.toString() : null);
    }

    @Override
    public void toParcel(Object value, Parcel dest) {
        // The value is cast to JsonElement, so a non-null value of any other type throws
        // ClassCastException.
        writeElement((JsonElement)value, dest);
    }
}
