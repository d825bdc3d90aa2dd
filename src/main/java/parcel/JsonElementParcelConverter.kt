/*
 * Stores a nullable JsonElement in a Parcel as its JSON text; a null element is written as a null
 * string and read back as null.
 */
package parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import converter.ParcelConverter

object JsonElementParcelConverter : ParcelConverter<JsonElement?> {
    override fun readFromParcel(parcel: Parcel): JsonElement? {
        val jsonText = parcel.readString() ?: return null
        return JsonParser.parseString(jsonText)
    }

    override fun writeToParcel(value: JsonElement?, parcel: Parcel, flags: Int) {
        parcel.writeString(value?.toString())
    }
}
