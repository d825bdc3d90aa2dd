/*
 * Converts the message that starts a live-agent session between a JSON object and the Kotlin type,
 * using Moshi. fromJson reads six known keys in any order, skips any others, and clears one mask
 * bit for each key it reads. When all six were read, the primary constructor is called directly.
 * Otherwise a reflective constructor that applies defaults is looked up once and cached in
 * constructorRef. toJson writes all six keys in a fixed order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class StartLiveAgentHandshake_StartLiveAgentMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartLiveAgentHandshake.StartLiveAgentMessage>() {
  public override fun toString(): String = buildString(67) {
    append("GeneratedJsonAdapter(").append("StartLiveAgentHandshake.StartLiveAgentMessage").append(')')
  }

  /**
   * Indexes 0 to 5 returned by selectName correspond to these names in order, and to the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "conversationId", "messageId", "direction", "sendTime",
      "richControl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sessionId")

  /**
   * Non-null String adapter shared by messageId and direction, so a JSON null for either one is
   * rejected.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  /**
   * Non-null Long adapter: sendTime is a primitive long in the constructor signature, so null is
   * refused on read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "sendTime")

  /**
   * richControl holds arbitrary JSON; Moshi's Object adapter yields nested maps, lists, strings,
   * booleans and Doubles for numbers.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "richControl")

  @Volatile
  private var constructorRef: Constructor<StartLiveAgentHandshake.StartLiveAgentMessage>? = null

  override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.StartLiveAgentMessage {
    // Each bit still set marks a property that was not read and keeps its default value
    var _mask0 = -1
    reader.beginObject()
    var sessionId: String? = null
    var conversationId: String? = null
    var messageId: String? = null
    var direction: String? = null
    // 0L keeps sendTime non-null so it can unbox into the primitive long slot even when the key is
    // absent; with bit 4 set, the declared default replaces it.
    var sendTime: Long? = 0L
    var richControl: Map<String, Any>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null throws; an omitted messageId leaves bit 2 set and takes its default.
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "messageId", reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null throws; an omitted sendTime keeps the 0L placeholder and bit 4 set.
          sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // richControl accepts a JSON null, which simply stores null.
          richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -64 is -1 with bits 0 to 5 cleared (0xFFFFFFC0), meaning all six keys were read. For
    // example, with only sessionId and messageId present, just bits 0 and 2 are cleared, so the
    // mask is -6 and the reflective path runs.
    return if (_mask0 == -64) {
      StartLiveAgentHandshake.StartLiveAgentMessage(
        sessionId = sessionId,
        conversationId = conversationId,
        messageId = messageId!!,
        direction = direction!!,
        sendTime = sendTime!!,
        richControl = richControl,
      )
    } else {
      // The synthetic defaults constructor fills in the properties whose mask bits are still set
      val localConstructor: Constructor<StartLiveAgentHandshake.StartLiveAgentMessage> = this.constructorRef ?:
          StartLiveAgentHandshake.StartLiveAgentMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments match the looked-up signature: the six values, then the mask telling the
      // constructor which ones to default, then null for the marker.
      localConstructor.newInstance(
          sessionId,
          conversationId,
          messageId,
          direction,
          sendTime,
          richControl,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StartLiveAgentHandshake.StartLiveAgentMessage?) {
    // A null top-level value is refused; nullSafe() is the wrapper that writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("sendTime")
    longAdapter.toJson(writer, value_.sendTime)
    writer.name("richControl")
    // A null richControl reaches the writer as a null value, and the writer's serializeNulls
    // setting decides whether the key appears at all.
    nullableMapOfStringAnyAdapter.toJson(writer, value_.richControl)
    writer.endObject()
  }
}
