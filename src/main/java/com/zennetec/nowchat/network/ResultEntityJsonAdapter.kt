/*
 * Reads and writes ResultEntity JSON, where "averageWaitTime" is required and "agentsAvailable"
 * may be omitted to take its Kotlin default. A bit mask records which defaultable fields were
 * present. When all were present, the primary constructor is called directly. Otherwise Kotlin's
 * default-argument constructor is found by reflection, cached, and given the mask so that it fills
 * in the defaults for unset fields.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agentsAvailable",
      "averageWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "agentsAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "averageWaitTime")

  /**
   * Volatile, so a constructor cached by one thread is seen by others. If two threads race, both
   * may look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ResultEntity>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResultEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ResultEntity {
    var agentsAvailable: Boolean? = false
    var averageWaitTime: String? = null
    // All bits start set, and bit 0 is cleared once "agentsAvailable" is read.
    // {"agentsAvailable":true,"averageWaitTime":"5"} ends at 0xfffffffe, while
    // {"averageWaitTime":"5"} stays at -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agentsAvailable = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("agentsAvailable", "agentsAvailable", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> averageWaitTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("averageWaitTime", "averageWaitTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when every defaultable field was present, so the plain constructor needs
    // no defaults.
    return if (mask0 == 0xfffffffe.toInt()) {
      ResultEntity(
          agentsAvailable = agentsAvailable!!,
          averageWaitTime = averageWaitTime
                ?: throw Util.missingProperty("averageWaitTime", "averageWaitTime", reader)
      )
    } else {
      // The parameter list is the two properties plus an int mask and the marker, matching
      // Kotlin's default-argument constructor.
      val localConstructor = this.constructorRef ?:
          ResultEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it}
      // With bit 0 still set, the constructor ignores the passed agentsAvailable and uses false. A
      // missing averageWaitTime throws before this call.
      localConstructor.newInstance(
          // agentsAvailable
          agentsAvailable,
          // averageWaitTime
          averageWaitTime ?: throw Util.missingProperty("averageWaitTime", "averageWaitTime",
                  reader),
          mask0,
          // DefaultConstructorMarker
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ResultEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentsAvailable")
    booleanAdapter.toJson(writer, value.agentsAvailable)
    writer.name("averageWaitTime")
    stringAdapter.toJson(writer, value.averageWaitTime)
    writer.endObject()
  }
}
