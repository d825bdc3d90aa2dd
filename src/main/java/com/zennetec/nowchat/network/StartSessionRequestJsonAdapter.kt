/*
 * Reads and writes StartSessionRequest values as JSON objects with Moshi, using child adapters
 * built once at construction. fromJson collects the eight recognised keys into locals and clears a
 * bit in mask0 for each of the five properties that carry one. If all five were read, it calls the
 * constructor directly; otherwise it invokes the cached reflective defaults constructor with
 * mask0. deviceId, requestTime and contextData must be present on either path, and toJson writes
 * all eight keys in options order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as ActionDestinationScreenLoader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class StartSessionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartSessionRequest>() {
  /**
   * The index of each name here is the value selectName returns, and it is also the mask bit
   * number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "vendorId",
      "deviceType", "requestTime", "direction", "consumerId", "consumerAccountId", "contextData")

  /**
   * This non-null String adapter is shared by deviceId, deviceType, direction, consumerId and
   * consumerAccountId; a null result from it becomes unexpectedNull in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vendorId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "requestTime")

  /**
   * The adapter is built from Types.newParameterizedType, so the lookup sees Map<String, Any>
   * rather than a raw Map.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "contextData")

  @Volatile
  private var constructorRef: Constructor<StartSessionRequest>? = null

  /**
   * The capacity of 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for
   * "StartSessionRequest" and 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StartSessionRequest").append(')') }

  override fun fromJson(reader: JsonReader): StartSessionRequest {
    var deviceId: String? = null
    var vendorId: String? = null
    var deviceType: String? = null
    // requestTime starts as null because it has no mask bit, and a missing value throws
    // missingProperty before any constructor call, so null is never passed to its primitive
    // parameter.
    var requestTime: Long? = null
    var direction: String? = null
    var consumerId: String? = null
    var consumerAccountId: String? = null
    var contextData: Map<String, Any>? = null
    // Bit n marks parameter n. Only bits 1, 2, 4, 5 and 6 are cleared, for vendorId, deviceType,
    // direction, consumerId and consumerAccountId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId", "deviceId",
              reader)
        }
        1 -> {
          vendorId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceType",
              "deviceType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requestTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("requestTime",
              "requestTime", reader)
        }
        4 -> {
          direction = stringAdapter.fromJson(reader) ?: throw unexpectedNull("direction",
              "direction", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          consumerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("consumerId",
              "consumerId", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          consumerAccountId = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("consumerAccountId", "consumerAccountId", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // A JSON null fails here; an absent key fails later with missingProperty on either path.
          contextData = mapOfStringAnyAdapter.fromJson(reader) ?: throw unexpectedNull("contextData",
              "contextData", reader)
        }
        else -> {
        	/* no-op */
        }
      }
    }
    reader.endObject()
    // 0xffffff89 is -1 with bits 1, 2, 4, 5 and 6 cleared. For example, a body without vendorId
    // keeps bit 1 set, giving 0xffffff8b, so the reflective path runs.
    if (mask0 == 0xffffff89.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StartSessionRequest(
          deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
          vendorId = vendorId,
          deviceType = deviceType as String,
          requestTime = requestTime ?: throw missingProperty("requestTime", "requestTime", reader),
          direction = direction as String,
          consumerId = consumerId as String,
          consumerAccountId = consumerAccountId as String,
          contextData = contextData ?: throw missingProperty("contextData", "contextData", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        StartSessionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, Map::class.java, Int::class.javaPrimitiveType,
            ActionDestinationScreenLoader.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An absent deviceType, direction, consumerId or consumerAccountId arrives here as null with
    // its bit still set, so the defaults constructor replaces it; the three required values are
    // checked before the call.
    return localConstructor.newInstance(
        deviceId ?: throw missingProperty("deviceId", "deviceId", reader),
        vendorId,
        deviceType,
        requestTime ?: throw missingProperty("requestTime", "requestTime", reader),
        direction,
        consumerId,
        consumerAccountId,
        contextData ?: throw missingProperty("contextData", "contextData", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartSessionRequest?) {
    // Only non-null values can be written; wrapping with nullSafe handles null, as the message
    // says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as options, using the same adapters that fromJson
    // reads with.
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("vendorId")
    nullableStringAdapter.toJson(writer, value_.vendorId)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("requestTime")
    longAdapter.toJson(writer, value_.requestTime)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("consumerId")
    stringAdapter.toJson(writer, value_.consumerId)
    writer.name("consumerAccountId")
    stringAdapter.toJson(writer, value_.consumerAccountId)
    writer.name("contextData")
    mapOfStringAnyAdapter.toJson(writer, value_.contextData)
    writer.endObject()
  }
}
