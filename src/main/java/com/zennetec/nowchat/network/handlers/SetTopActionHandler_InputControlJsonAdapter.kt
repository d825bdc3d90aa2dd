/*
 * Moshi adapter that reads and writes a top-action input control as a JSON object with uiType and
 * uiMetadata. Reading matches the object's names against a fixed options table, fills the matching
 * fields through two delegate adapters, skips anything else, and builds the InputControl once the
 * object ends. Writing emits both names in the same order.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SetTopActionHandler_InputControlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControl>() {
  /**
   * Index order matters: selectName returns 0 for uiType and 1 for uiMetadata, which the when
   * branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uiType")

  private val nullableInputControlUiMetadataAdapter: JsonAdapter<SetTopActionHandler.InputControlUiMetadata?> =
      moshi.adapter(SetTopActionHandler.InputControlUiMetadata::class.java, emptySet(), "uiMetadata")

  override fun toString(): String = "GeneratedJsonAdapter(SetTopActionHandler.InputControl)"

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControl {
    var uiType: String? = null
    var uiMetadata: SetTopActionHandler.InputControlUiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped with their values; keys never seen leave their field
      // null, so {} becomes InputControl(null, null).
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata
    )
  }
  override fun toJson(writer: JsonWriter, value_: SetTopActionHandler.InputControl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value_.uiType)
    writer.name("uiMetadata")
    nullableInputControlUiMetadataAdapter.toJson(writer, value_.uiMetadata)
    writer.endObject()
  }
}
