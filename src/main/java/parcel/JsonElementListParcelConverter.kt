/*
 * Parcels a nullable list of Gson JsonElement through Parceler's ArrayListParcelConverter. Each
 * element is stored as its JSON text and parsed back on read.
 */
package parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import converter.ParcelConverter
import org.parceler.converter.ArrayListParcelConverter as ItemListParcelConverter

object JsonElementListParcelConverter : ParcelConverter<List<JsonElement>?> {
    private val itemConverter = JsonElementListItemConverter()

    override fun readFromParcel(parcel: Parcel): List<JsonElement>? {
        return itemConverter.fromParcel(parcel)
    }

    override fun writeToParcel(value: List<JsonElement>?, parcel: Parcel, flags: Int) {
        itemConverter.toParcel(value, parcel)
    }

    /**
     * Supplies only the per-item steps; the base class writes and reads the list framing around
     * them.
     */
    private class JsonElementListItemConverter : ItemListParcelConverter<JsonElement>() {
        override fun itemFromParcel(parcel: Parcel): JsonElement? {
            // A null string gives a null element without parsing; otherwise the text written by
            // itemToParcel is parsed back into a tree.
            val jsonText = parcel.readString() ?: return null
            return JsonParser.parseString(jsonText)
        }

        override fun itemToParcel(value: JsonElement?, parcel: Parcel) {
            value?.let { parcel.writeString(it.toString()) }
        }
    }
}
