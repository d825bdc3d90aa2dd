/*
 * Converts the action data of a contact-support acknowledgement between a JSON object and the
 * Kotlin type, using Moshi. fromJson reads the five known keys in any order and skips any others.
 * A bit mask records which of topicId, systemActionName, type and ready were actually present.
 * When all four were read, the primary constructor is called directly. Otherwise a reflective
 * constructor that applies defaults is looked up once, cached in constructorRef and reused. toJson
 * writes all five keys in a fixed order.
 */
package com.zennetec.nowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class StartLiveAgentHandshake_ContactSupportAcknowledgementMessageActionMessageDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData>() {
  public override fun toString(): String = buildString(99) {
    append("GeneratedJsonAdapter(").append("StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData").append(')')
  }

  /**
   * Positions in this list are the indexes selectName returns in fromJson, so reordering these
   * names means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chatStage", "topicId", "systemActionName", "type", "ready")

  /**
   * One nullable String adapter serves all four string keys; the last argument is only the
   * property name Moshi reports if it cannot build the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatStage")

  /**
   * Non-null Boolean adapter: a JSON null for ready is rejected in fromJson rather than stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ready")

  @Volatile
  private var constructorRef: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData>? =     null

  override fun fromJson(reader: JsonReader): StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData {
    // Each bit still set marks a property that was not read and keeps its default value
    var _mask0 = -1
    reader.beginObject()
    var chatStage: String? = null
    var topicId: String? = null
    var systemActionName: String? = null
    var type: String? = null
    // false is only a placeholder for the primitive Boolean slot of the reflective constructor;
    // while bit 4 is still set that constructor uses the declared default instead.
    var ready: Boolean? = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key such as "foo" has both its name and its value consumed, so the reader
          // stays positioned on the next name.
          reader.skipName()
          reader.skipValue()
        }
        // chatStage never touches the mask, so bit 0 stays set on every path and is part of the
        // -31 check below.
        0 -> chatStage = nullableStringAdapter.fromJson(reader)
        1 -> {
          topicId = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          systemActionName = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null throws; an absent key only leaves bit 4 set, so the default
          // applies.
          ready = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ready", "ready", reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -31 is -1 with bits 1 to 4 cleared (0xFFFFFFE1), meaning topicId, systemActionName, type and
    // ready were all read. If ready was missing, bit 4 stays set, the mask is -15 and the else
    // branch runs. ready!! holds because bit 4 is cleared only after a non-null read.
    return if (_mask0 == -31) {
      StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData(
        chatStage = chatStage,
        topicId = topicId,
        systemActionName = systemActionName,
        type = type,
        ready = ready!!,
      )
    } else {
      // The synthetic defaults constructor fills in the properties whose mask bits are still set
      val localConstructor: Constructor<StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData> =
          this.constructorRef ?:
          StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the five property values, then the mask, then
      // null for the marker parameter.
      localConstructor.newInstance(
          chatStage,
          topicId,
          systemActionName,
          type,
          ready,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: StartLiveAgentHandshake.ContactSupportAcknowledgementMessageActionMessageData?) {
    // A null top-level value is refused here; wrapping the adapter with nullSafe() writes JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property's key is always written; whether a null value appears or the pair is dropped
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("chatStage")
    nullableStringAdapter.toJson(writer, value_.chatStage)
    writer.name("topicId")
    nullableStringAdapter.toJson(writer, value_.topicId)
    writer.name("systemActionName")
    nullableStringAdapter.toJson(writer, value_.systemActionName)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("ready")
    booleanAdapter.toJson(writer, value_.ready)
    writer.endObject()
  }
}
