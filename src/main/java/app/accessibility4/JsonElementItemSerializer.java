/*
 * Converts each JsonElement of a list to and from a Parcel as its JSON text, for Parceler's list
 * converter.
 */
package app.accessibility4;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.parceler.converter.ArrayListParcelConverter;

public class JsonElementItemSerializer extends ArrayListParcelConverter<JsonElement> {

    @Override
    public JsonElement itemFromParcel(Parcel src) {
        String json = src.readString();
        if (json == null) return null;
        return new JsonParser().parse(json);
    }

    @Override
    public void itemToParcel(@Nullable JsonElement value, Parcel dest) {
        // A null element is written as a null string and read back as null. A JsonNull element is
        // written as the text null and reads back as JsonNull, not as a Java null.
        dest.writeString(value != null ? value.toString() : null);
    }
}
