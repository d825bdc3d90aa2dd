/*
 * Converts GeolocationResponse to and from a JSON object with five optional keys. fromJson reads
 * the keys in any order and records in a bitmask which ones were present. It then either calls the
 * primary constructor or a cached reflective constructor, so that absent keys take the class
 * defaults. toJson writes all five keys in a fixed order, and the reflective constructor is looked
 * up at most once per thread race and then kept in constructorRef.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class GeolocationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeolocationResponse>() {
  /**
   * The index order here (status 0 through error 4) must match the when branches in fromJson and
   * the mask bit that each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "latitude", "longitude",
      "isGeoPermissionGrantedForNextUse", "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGeoPermissionGrantedForNextUse")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; two threads racing
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GeolocationResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GeolocationResponse)"

  override fun fromJson(reader: JsonReader): GeolocationResponse {
    var status: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var isGeoPermissionGrantedForNextUse: Boolean? = null
    var error: Error? = null
    // Starts with all bits set, and a set bit among the low five means that field was absent. An
    // explicit JSON null still clears its bit, so the field becomes null rather than its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          isGeoPermissionGrantedForNextUse = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // True only when all five keys were read, because each key clears one of bits 0 to 4 and
    // 0xffffffe0 has exactly those bits clear.
    if (mask == 0xffffffe0.toInt()) {
      return GeolocationResponse(
          status = status,
          latitude = latitude,
          longitude = longitude,
          isGeoPermissionGrantedForNextUse = isGeoPermissionGrantedForNextUse,
          error = error
      )
    } else {
      // Kotlin's default-argument constructor takes the mask plus a marker, and each set bit makes
      // that parameter use its default. For example, if only status and latitude are present, the
      // mask is 0xfffffffc, so longitude, the permission flag and error take their defaults.
      val localConstructor: Constructor<GeolocationResponse>? = this.constructorRef
          ?: GeolocationResponse::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Boolean::class.javaObjectType,
          Error::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      return localConstructor!!.newInstance(
          status,
          latitude,
          longitude,
          isGeoPermissionGrantedForNextUse,
          error,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeolocationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five names are written; whether null values appear depends on the writer's
    // serializeNulls setting.
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("isGeoPermissionGrantedForNextUse")
    nullableBooleanAdapter.toJson(writer, value_.isGeoPermissionGrantedForNextUse)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
