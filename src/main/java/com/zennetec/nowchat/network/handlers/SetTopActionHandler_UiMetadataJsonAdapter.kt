/*
 * Moshi adapter for the top-action UI metadata root, whose inputControls list is required and
 * non-null. Reading skips unknown keys and delegates the list to a List<InputControl> adapter;
 * writing emits the single key.
 */
package com.zennetec.nowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SetTopActionHandler_UiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.UiMetadata>() {
  /**
   * Single-entry table, so selectName gives 0 for inputControls and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inputControls")

  private val listOfInputControlAdapter: JsonAdapter<List<SetTopActionHandler.InputControl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SetTopActionHandler.InputControl::class.java), emptySet(), "inputControls")

  override fun toString(): String = "GeneratedJsonAdapter(SetTopActionHandler.UiMetadata)"

  override fun fromJson(reader: JsonReader): SetTopActionHandler.UiMetadata {
    var inputControls: List<SetTopActionHandler.InputControl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null fails at once: {"inputControls": null} throws unexpectedNull, while []
        // yields an empty list.
        0 -> inputControls = listOfInputControlAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("inputControls", "inputControls", reader)
      }
    }
    reader.endObject()
    // A missing key fails after the object is read: {} throws missingProperty, so a UiMetadata
    // never has a null list.
    return SetTopActionHandler.UiMetadata(
        inputControls = inputControls
            ?: throw Util.missingProperty("inputControls", "inputControls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetTopActionHandler.UiMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputControls")
    listOfInputControlAdapter.toJson(writer, value_.inputControls)
    writer.endObject()
  }
}
