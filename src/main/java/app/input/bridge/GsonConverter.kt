/*
 * Converts JSON elements into objects of the configured type with Gson, mapping JSON null to null,
 * while toJson returns its input unchanged.
 */
package app.input.bridge

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

open class GsonConverter(private val gson: Gson, private val inputType: Type) : JsonConverter {
  
  override fun fromJson(jsonElement: JsonElement): Any? = when {
    jsonElement.isJsonNull -> null
    jsonElement.isJsonArray -> gson.fromJson<Any>(jsonElement, inputType)
    else -> gson.fromJson<Any>(jsonElement, inputType)
  }
  
  override fun toJson(inputValue: Any): Any? = inputValue
}
