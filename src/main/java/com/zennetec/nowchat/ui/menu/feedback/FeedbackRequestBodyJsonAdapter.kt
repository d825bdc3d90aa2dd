/*
 * Reads and writes FeedbackRequestBody as JSON. fromJson collects each known field, skips unknown
 * names, and keeps a bit mask of which defaulted parameters appeared. It then builds the object
 * directly, or through Kotlin's synthetic defaults constructor, which it finds by reflection and
 * caches. toJson writes all three fields in a fixed order.
 */
package com.zennetec.nowchat.ui.menu.feedback

import java.lang.reflect.Constructor

internal class FeedbackRequestBodyJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<FeedbackRequestBody>() {
  /**
   * Names are matched by index: 0 is query, 1 is variables, 2 is guestSessionIdentifier, and -1 is
   * anything else.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options
          .of("query", "variables", "guestSessionIdentifier")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
      moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "query")

  private val feedbackVariablesAdapter: com.squareup.moshi.JsonAdapter<FeedbackVariables>
      = moshi.adapter<FeedbackVariables>(FeedbackVariables::class.java, emptySet(), "variables")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
      moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(),
          "guestSessionIdentifier")

  /**
   * Volatile, so a constructor looked up on one thread is visible to the others.
   */
  @kotlin.jvm.Volatile
  private var constructorRef: Constructor<FeedbackRequestBody>? =
      null


  override fun fromJson(reader: com.squareup.moshi.JsonReader): FeedbackRequestBody? {
    var query: kotlin.String? = null
    var variables: FeedbackVariables? = null
    var guestSessionIdentifier: kotlin.String? = null
    // With every bit set, every parameter takes its default, and reading a field clears its bit.
    // Only query (value 1) and guestSessionIdentifier (value 4) have defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          query = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("query", "query",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // variables has no default, so its bit is never cleared, and a JSON null throws here.
          variables = feedbackVariablesAdapter.fromJson(reader)
              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("variables", "variables", reader)
        }
        2 -> {
          guestSessionIdentifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()

    // -6 is -1 with the values 1 and 4 cleared, which means both defaulted fields were present, so
    // the plain constructor can run. A missing variables throws on either path.
    return if (mask0 == -6) {
      FeedbackRequestBody(
          query = query as kotlin.String,
          variables = variables
              ?: throw com.squareup.moshi.internal.Util.missingProperty("variables", "variables", reader),
          guestSessionIdentifier = guestSessionIdentifier
      )
    } else {
      // Otherwise the mask and a null marker go to the synthetic constructor, which applies
      // defaults for the set bits. For example, a body without query but with
      // guestSessionIdentifier gives mask -5, so the built-in query is used.
      val localConstructorRef = this.constructorRef
          ?: FeedbackRequestBody::class.java.getDeclaredConstructor(kotlin.String::class.java,
              FeedbackVariables::class.java, kotlin.String::class.java, kotlin.Int::class.java,
              com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructorRef.newInstance(
          query,
          variables
              ?: throw com.squareup.moshi.internal.Util.missingProperty("variables", "variables", reader),
          guestSessionIdentifier, mask0, null)
    }
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FeedbackRequestBody?) {
    if (value_ == null) {
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("variables")
    feedbackVariablesAdapter.toJson(writer, value_.variables)
    writer.name("guestSessionIdentifier")
    nullableStringAdapter.toJson(writer, value_.guestSessionIdentifier)
    writer.endObject()
  }

  override fun toString(): kotlin.String = "GeneratedJsonAdapter(FeedbackRequestBody)"
}
