/*
 * Reads and writes MediaUploadResponse as a JSON object whose only known key is result. The nested
 * value goes through the adapter that moshi supplies for Result. Unknown keys are skipped on read.
 * A missing or null result raises an error instead of taking a default.
 */
package com.zennetec.nowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2

class MediaUploadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaUploadResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(),
      "result")

  public override fun fromJson(reader: JsonReader): MediaUploadResponse {
    var result: Result? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for result and -1 for any other name. If result appears twice, the last
      // value wins.
      when (reader.selectName(options)) {
        0 -> {
          result = resultAdapter.fromJson(reader) ?: throw c_2.unexpectedNull("result", "result",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only after endObject, so a result key anywhere in the object counts. The
    // throw covers objects that had no result key at all.
    return MediaUploadResponse(
        result = result ?: throw c_2.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MediaUploadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The builder is sized 41, the exact length of the finished text: 21 characters for the prefix,
   * 19 for the class name, 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MediaUploadResponse").append(')') }
}
