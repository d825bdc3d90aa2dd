package app.accessibility4

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * Null-safe wrapper around [Parcel.readString].
 * Returns an empty string if the underlying value was null.
 */
fun Parcel.readNonNullString(): String {
    return readString().orEmpty()
}

/**
 * Reads a List<String> from this [Parcel]
 *
 * @return The read List<String>.
 */
fun Parcel.readStringList(): List<String> =
    ArrayList<String>().also { readStringList(it) }

/**
 * Reads a JsonElement from this [Parcel]
 *
 * @return The read JsonElement.
 */
fun Parcel.readJsonElement(): JsonElement {
    val json = readNonNullString()
    // A null written by writeJsonElement comes back here as an empty string before parsing.
    return JsonParser().parse(json)
}

/**
 * Reads a boolean from this [Parcel]
 *
 * @return The read boolean.
 */
fun Parcel.readBoolean(): Boolean {
    // Pairs with writeBoolean: 1 is true, and any other value reads as false.
    return readInt() == 1
}

/**
 * Writes an enum as name string.
 */
fun <T : Enum<*>> Parcel.writeEnum(ordinal: T?) {
    // A null enum is written as a null string, so the reader has to handle null.
    writeString(ordinal?.name)
}

/**
 * Writes a boolean to this [Parcel]
 *
 * @param value The boolean to write.
 */
fun Parcel.writeBoolean(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

/**
 * Writes a JsonElement to this [Parcel]
 *
 * @param value The JsonElement to write.
 */
fun Parcel.writeJsonElement(value: JsonElement?) {
    writeString(value?.toString())
}
