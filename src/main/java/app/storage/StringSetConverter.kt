/*
 * A Room type converter that stores a string set as a Gson JSON array, for example setOf("a","b")
 * as ["a","b"], and reads it back.
 */
package app.storage

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StringSetConverter {
    @TypeConverter
    fun toJson(value: Set<String>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun fromJson(value: String): Set<String> {
        val gson = Gson()
        // TypeToken keeps the Set<String> type that erasure would drop, so Gson builds a set of
        // strings.
        val type: Type = object : TypeToken<Set<String>>() {}.type
        return gson.fromJson(value, type)
    }
}
