/*
 * Contract for turning JSON elements into values and values back.
 */
package app.input.bridge

import com.google.gson.JsonElement

interface JsonConverter {
  fun fromJson(jsonElement: JsonElement): Any?
  fun toJson(inputValue: Any): Any?
}
