/*
 * Converts a contact-support acknowledgement message between a JSON object and the Kotlin type,
 * using Moshi. fromJson reads eleven known keys in any order and skips any others. A bit mask
 * records which of the first ten properties were present. actionMessage is decoded by a nested
 * adapter and must be present and non-null. When all ten masked properties were read, the primary
 * constructor is called directly. Otherwise a reflective defaults constructor is looked up once
 * and cached in constructorRef. toJson writes every key in a fixed order, emitting the actionClass
 * property under the JSON key "@class".
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class StartLiveAgentHandshake_ContactSupportAcknowledgementMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessage>() {
  public override fun toString(): String = buildString(82) {
    append("GeneratedJsonAdapter(").append("StartLiveAgentHandshake.ContactSupportAcknowledgementMessage").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("receiveTime", "@class", "isAgent", "conversationId", "messageId", "links",
      "taskId", "direction", "sendTime", "sessionId", "actionMessage")

  /**
   * A boxed Long adapter is used, so receiveTime and sendTime can stay null when the value is
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "receiveTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionClass")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAgent")

  /**
   * Built from the parameterized List<String> type, so links is decoded as a list of strings or
   * null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "links")

  /**
   * Non-null String adapter used only for direction, so a JSON null there is rejected rather than
   * stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "direction")

  /**
   * actionMessage is handled by whatever adapter Moshi resolves for the nested data type, so its
   * rules apply inside this object.
   */
  private val contactSupportAcknowledgementMessageActionMessageDataAdapter:
      JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData> =
      moshi.adapter(StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java, emptySet(), "actionMessage")

  @Volatile
  private var constructorRef: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessage>? = null

  override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.ContactSupportAcknowledgementMessage {
    // Each bit still set marks a property that was not read and keeps its default value
    var _mask0 = -1
    reader.beginObject()
    var receiveTime: Long? = null
    var actionClass: String? = null
    // false is only a placeholder for the primitive Boolean slot; while bit 2 is set the
    // reflective constructor substitutes the declared default.
    var isAgent: Boolean? = false
    var conversationId: String? = null
    var messageId: String? = null
    var links: List<String>? = null
    var taskId: String? = null
    var direction: String? = null
    var sendTime: Long? = null
    var sessionId: String? = null
    // actionMessage has no mask bit; its presence is checked after the loop instead.
    var actionMessage: StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          receiveTime = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          actionClass = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null throws; a missing isAgent key just leaves bit 2 set.
          isAgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAgent", "isAgent", reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          links = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          taskId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // direction may be omitted, which leaves bit 7 set for its default, but an explicit JSON
          // null throws.
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sendTime = nullableLongAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffdff.toInt()
        }
        // An explicit JSON null throws here; a missing key is caught later by missingProperty, so
        // actionMessage is required on both paths.
        10 -> actionMessage =
            contactSupportAcknowledgementMessageActionMessageDataAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("actionMessage", "actionMessage", reader)
        else -> Unit
      }
    }
    reader.endObject()
    // -1024 is -1 with bits 0 to 9 cleared (0xFFFFFC00), meaning all ten masked keys were read.
    // For example, a payload without "links" keeps bit 5 set, giving a mask of -992 and the
    // reflective path. isAgent!! and direction!! hold because their bits are cleared only after
    // non-null reads.
    return if (_mask0 == -1024) {
      StartLiveAgentHandshake.ContactSupportAcknowledgementMessage(
        receiveTime = receiveTime,
        actionClass = actionClass,
        isAgent = isAgent!!,
        conversationId = conversationId,
        messageId = messageId,
        links = links,
        taskId = taskId,
        direction = direction!!,
        sendTime = sendTime,
        sessionId = sessionId,
        actionMessage = actionMessage ?: throw Util.missingProperty("actionMessage", "actionMessage", reader),
      )
    } else {
      // The synthetic defaults constructor fills in the properties whose mask bits are still set
      val localConstructor: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessage> = this.constructorRef ?:
          StartLiveAgentHandshake.ContactSupportAcknowledgementMessage::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
          StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The nullable Longs fill the boxed Long slots; isAgent is never null here, so it can unbox
      // into the primitive slot. actionMessage is checked again, because reaching this branch says
      // nothing about its presence.
      localConstructor.newInstance(
          receiveTime,
          actionClass,
          isAgent,
          conversationId,
          messageId,
          links,
          taskId,
          direction,
          sendTime,
          sessionId,
          actionMessage ?: throw Util.missingProperty("actionMessage", "actionMessage", reader),
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: StartLiveAgentHandshake.ContactSupportAcknowledgementMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiveTime")
    nullableLongAdapter.toJson(writer, value_.receiveTime)
    // actionClass goes out under "@class", mirroring index 1 of options, so a round trip keeps the
    // same key.
    writer.name("@class")
    nullableStringAdapter.toJson(writer, value_.actionClass)
    writer.name("isAgent")
    booleanAdapter.toJson(writer, value_.isAgent)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("messageId")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("links")
    nullableListOfStringAdapter.toJson(writer, value_.links)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("sendTime")
    nullableLongAdapter.toJson(writer, value_.sendTime)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("actionMessage")
    // The nested object is written by the resolved data adapter inside this object, before the
    // closing brace.
    contactSupportAcknowledgementMessageActionMessageDataAdapter.toJson(writer, value_.actionMessage)
    writer.endObject()
  }
}
