/*
 * Converts InputControlUiMetadata to and from a JSON object whose only key, options, holds a list
 * of TopButtonConfig that is read and written by the adapter Moshi supplies for that list type.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class InputControlUiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopButtonConfig::class.java),
      emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(InputControlUiMetadata)"

  override fun fromJson(reader: JsonReader): InputControlUiMetadata {
    // This local shadows the options property, which is why the selectName call below uses
    // this.options.
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A missing options key or a JSON null yields null, not an empty list.
    return InputControlUiMetadata(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value_: InputControlUiMetadata?) {
    // A null value throws here rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
