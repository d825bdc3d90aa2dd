/*
 * Reads and writes LiveAgentMessage as a JSON object with nine fields. messageId, taskId,
 * sessionId, conversationId, text and sendTime must be present and non-null. direction and
 * deviceType fall back to their constructor defaults when absent, and richControl may be absent or
 * null. fromJson collects fields in any order and skips unknown names. It then builds the object
 * with the plain constructor when both defaulted fields arrived, or otherwise through the cached
 * reflective default-argument constructor, passing the mask. toJson writes all nine names in one
 * fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LiveAgentMessageJsonAdapter(moshi: Moshi) : JsonAdapter<LiveAgentMessage>() {
  /**
   * Indices follow this order, from 0 for messageId to 8 for richControl; -1 means an unknown
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "taskId",
      "sessionId", "conversationId", "text", "sendTime", "direction", "deviceType", "richControl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  /**
   * This adapter is for primitive long, so a JSON null for sendTime throws instead of being
   * stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sendTime")

  /**
   * This adapter is nullable, so a JSON null for richControl is stored as null without an error.
   */
  private val nullableRichControlAdapter: JsonAdapter<RichControl?> =
      moshi.adapter(RichControl::class.java, emptySet(), "richControl")

  @Volatile
  private var constructorRef: Constructor<LiveAgentMessage>? = null

  public override fun fromJson(reader: JsonReader): LiveAgentMessage {
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var conversationId: String? = null
    var text: String? = null
    var sendTime: Long? = null
    var direction: String? = null
    var deviceType: String? = null
    var richControl: RichControl? = null
    // Only two bits are ever cleared: bit 6 for direction, the seventh parameter, and bit 7 for
    // deviceType, the eighth. A bit still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
        }
        1 -> {
          taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId",
              reader)
        }
        2 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
        }
        3 -> {
          conversationId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("conversationId", "conversationId", reader)
        }
        4 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        5 -> {
          sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime",
              "sendTime", reader)
        }
        6 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          // As with every string field, a JSON null throws here rather than selecting the default.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "deviceType", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // richControl has no mask bit, so when it is absent or null the local simply stays null.
          richControl = nullableRichControlAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, which means both defaulted fields were read and
    // the `!!` below cannot fail.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with default values are present, invoke the constructor directly
      return LiveAgentMessage(
          messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
          taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
          sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
          conversationId = conversationId ?: throw
              Util.missingProperty("conversationId", "conversationId", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          sendTime = sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
          direction = direction!!,
          deviceType = deviceType!!,
          richControl = richControl
      )
    }
    // Example: if deviceType is present and direction is absent, the mask is 0xffffff7f and
    // direction takes its default. The six required fields are checked on this path too, so a
    // missing messageId throws missingProperty either way.
    val localConstructor = this.constructorRef ?:
        LiveAgentMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        String::class.java, String::class.java, RichControl::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments must match the looked-up signature exactly: nine values, the mask and a null
    // marker. direction or deviceType may be null here, and their set bits make the constructor
    // ignore them.
    return localConstructor.newInstance(
        messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        text ?: throw Util.missingProperty("text", "text", reader),
        sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
        direction,
        deviceType,
        richControl,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveAgentMessage?): Unit {
    // Null is rejected outright; the value must be non-null to write it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is written in the fixed order below, whatever order it was read in.
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("conversationId")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("sendTime")
    longAdapter.toJson(writer, value_.sendTime)
    writer.name("direction")
    stringAdapter.toJson(writer, value_.direction)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("richControl")
    nullableRichControlAdapter.toJson(writer, value_.richControl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveAgentMessage").append(')') }
}
