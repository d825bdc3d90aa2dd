/*
 * Converts LatencyResponse to and from a JSON object with two string fields, processingMessage and
 * messageBeforeId. Reading fills locals and records in a bit mask which fields arrived. It then
 * builds the object with the plain constructor when both fields came, or otherwise with the Kotlin
 * default-argument constructor, which is looked up by reflection once and cached. Writing always
 * emits both fields in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LatencyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LatencyResponse>() {
  /**
   * The order of names sets the indices that selectName returns: 0 for processingMessage, 1 for
   * messageBeforeId, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("processingMessage",
      "messageBeforeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "processingMessage")

  @Volatile
  private var constructorRef: Constructor<LatencyResponse>? = null

  public override fun fromJson(reader: JsonReader): LatencyResponse {
    var processingMessage: String? = null
    var messageBeforeId: String? = null
    // All bits start set, and reading a field clears its bit, so a bit still set means that
    // parameter takes its default value. When both fields are read the mask becomes 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default; only an
          // absent key uses the default.
          processingMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("processingMessage", "processingMessage", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          messageBeforeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageBeforeId", "messageBeforeId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are present, invoke the constructor directly
      return LatencyResponse(
          processingMessage = processingMessage!!,
          messageBeforeId = messageBeforeId!!
      )
    }
    // This path runs when a field was absent. For example, reading only processingMessage leaves
    // the mask at 0xfffffffe, so messageBeforeId takes its default. After the first lookup the
    // constructor is reused from constructorRef.
    val localConstructor = this.constructorRef ?:
        LatencyResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The trailing null fills the marker parameter. A null passed for an absent field is ignored
    // because its mask bit is still set.
    return localConstructor.newInstance(
        processingMessage,
        messageBeforeId,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LatencyResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("processingMessage")
    stringAdapter.toJson(writer, value_.processingMessage)
    writer.name("messageBeforeId")
    stringAdapter.toJson(writer, value_.messageBeforeId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LatencyResponse").append(')') }
}
