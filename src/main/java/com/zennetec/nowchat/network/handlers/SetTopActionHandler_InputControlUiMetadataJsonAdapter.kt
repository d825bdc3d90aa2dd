/*
 * Moshi adapter for the top-action UI metadata, an object whose only known key, options, holds a
 * list of TopButtonConfig. A list adapter from the same Moshi instance reads and writes that list.
 * Unknown keys are skipped, and a missing or null options key leaves the list null.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.zennetec.nowchat.network.TopButtonConfig
import com.squareup.moshi.Types

internal class SetTopActionHandler_InputControlUiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")
  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopButtonConfig::class.java),
      emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(SetTopActionHandler.InputControlUiMetadata)"

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControlUiMetadata {
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is the JsonReader.Options table; the local options declared above shadows the
      // property and holds the parsed list.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here is accepted and stored as null, unlike the required list in the
        // UiMetadata adapter.
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControlUiMetadata(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetTopActionHandler.InputControlUiMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
