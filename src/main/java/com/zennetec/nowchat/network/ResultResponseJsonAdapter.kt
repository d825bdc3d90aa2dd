/*
 * Reads and writes ResultResponse<T> as a JSON object with one "result" key. The value is handed
 * to an adapter Moshi resolves for the single type argument. Unlike the required fields in the
 * other adapters, a missing or null "result" is accepted and yields a null result.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ResultResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
  init {
    // For ResultResponse<Foo>, types must hold exactly [Foo]; any other count fails construction
    // with IllegalArgumentException.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "result")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ResultResponse<T> {
    var result: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null passes through as null, and a repeated key keeps its last value.
        0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse(
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableTNullableAnyAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
