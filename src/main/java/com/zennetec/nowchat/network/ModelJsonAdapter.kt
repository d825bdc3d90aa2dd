/*
 * Converts a Model to and from a JSON object with two string fields, "name" and "type", using one
 * String adapter from the given Moshi for both. Reading collects each field into a local nullable,
 * skips unknown keys, and builds the Model only after the object closes. It throws if either field
 * is missing or explicitly null. Writing emits both fields in a fixed order and rejects a null
 * Model.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Model>() {
  /**
   * Index order here fixes what selectName returns: 0 for "name", 1 for "type", and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Model").append(')')
  }

  override fun fromJson(reader: JsonReader): Model {
    var name: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, so that the unknown key and its value are consumed and the next
          // loop step starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each read overwrites the local.
    return Model(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Model?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
