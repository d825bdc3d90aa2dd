/*
 * Reads and writes FeedbackResponse as JSON with one known field, data, and skips any other names.
 * The mask records whether data appeared, which decides between the plain constructor and the
 * reflected, cached defaults constructor.
 */
package com.zennetec.nowchat.ui.menu.feedback

import java.lang.reflect.Constructor

internal class FeedbackResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<FeedbackResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options
          .of("data")

  /**
   * Moshi reads the Any values generically, so nested JSON objects arrive as maps, which
   * getSuccess can walk.
   */
  private val nullableMapOfStringAnyAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.Map<kotlin.String,
      kotlin.Any>?> = moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Any>?>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.Map::class.java, kotlin.String::class.java,
      kotlin.Any::class.java), emptySet(), "data")

  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<FeedbackResponse>? = null


  override fun fromJson(reader: com.squareup.moshi.JsonReader): FeedbackResponse? {
    var data: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is kept as null rather than replaced by the default, so
          // getSuccess then returns false.
          data = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()

      // -2 means data was present. If it never appeared, the mask stays -1 and the synthetic
      // constructor applies the emptyMap default.
      return if (mask0 == -2) {
        FeedbackResponse(data)

      } else {
      val localConstructorRef = this.constructorRef
          ?: FeedbackResponse::class.java.getDeclaredConstructor(kotlin.collections.Map::class.java,
              kotlin.Int::class.java, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                this.constructorRef = it
          }  
      localConstructorRef.newInstance(data, mask0, null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FeedbackResponse?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(FeedbackResponse)"
}
