/*
 * Reads and writes SimpleLiveAgentMessage as a JSON object through Moshi. fromJson matches each
 * name against a fixed option list and reads values through shared String and Long adapters. It
 * tracks in a bit mask which defaulted properties appeared. When both appeared it calls the
 * primary constructor; otherwise it calls the Kotlin defaults constructor, found once by
 * reflection and cached. toJson writes all eight properties in declaration order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2
import java.lang.reflect.Constructor

// c_2.x builds the unexpected-null error, c_2.o the missing-property error,
// c_2.DEFAULT_CONSTRUCTOR_MARKER is the default-constructor marker class.
class SimpleLiveAgentMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SimpleLiveAgentMessage>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches 0
   * to 7 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("messageId", "taskId", "sessionId",
      "conversationId", "text", "sendTime", "direction", "deviceType")

  /**
   * One adapter instance serves all seven String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "sendTime")

  /**
   * Filled on the first fromJson call that needs the defaults constructor. It is volatile so other
   * threads see the cached value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SimpleLiveAgentMessage>? = null

  override fun fromJson(reader: JsonReader): SimpleLiveAgentMessage {
    // Each property starts null so that a name absent from the JSON can be told apart from one
    // that was read.
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var conversationId: String? = null
    var text: String? = null
    var sendTime: Long? = null
    var direction: String? = null
    var deviceType: String? = null

    reader.beginObject()
    // Starts with every bit set. Bit 6 stands for direction and bit 7 for deviceType, and each is
    // cleared once that name is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped, or the reader would be left positioned on it.
          reader.skipValue()
        }
        0 -> {
          messageId = stringAdapter.fromJson(reader)
          if (messageId == null) {
            // A JSON null for a non-null property fails here rather than counting as absent.
            throw c_2.unexpectedNull("messageId", "messageId", reader)
          }
        }
        1 -> {
          taskId = stringAdapter.fromJson(reader)
          if (taskId == null) {
            throw c_2.unexpectedNull("taskId", "taskId", reader)
          }
        }
        2 -> {
          sessionId = stringAdapter.fromJson(reader)
          if (sessionId == null) {
            throw c_2.unexpectedNull("sessionId", "sessionId", reader)
          }
        }
        3 -> {
          conversationId = stringAdapter.fromJson(reader)
          if (conversationId == null) {
            throw c_2.unexpectedNull("conversationId", "conversationId", reader)
          }
        }
        4 -> {
          text = stringAdapter.fromJson(reader)
          if (text == null) {
            throw c_2.unexpectedNull("text", "text", reader)
          }
        }
        5 -> {
          sendTime = longAdapter.fromJson(reader)
          if (sendTime == null) {
            throw c_2.unexpectedNull("sendTime", "sendTime", reader)
          }
        }
        6 -> {
          direction = stringAdapter.fromJson(reader)
          if (direction == null) {
            throw c_2.unexpectedNull("direction", "direction", reader)
          }
          // Clears bit 6 (0x40) so the defaults constructor keeps the direction that was read.
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          deviceType = stringAdapter.fromJson(reader)
          if (deviceType == null) {
            throw c_2.unexpectedNull("deviceType", "deviceType", reader)
          }
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is all bits set except 6 and 7, so it matches only when both defaulted names were
    // read and null-checked, which lets the casts below succeed. For example, reading only
    // direction leaves 0xffffffbf and takes the reflective branch.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SimpleLiveAgentMessage(
          messageId = messageId ?: throw c_2.missingProperty("messageId", "messageId", reader),
          taskId = taskId ?: throw c_2.missingProperty("taskId", "taskId", reader),
          sessionId = sessionId ?: throw c_2.missingProperty("sessionId", "sessionId", reader),
          conversationId = conversationId ?: throw c_2.missingProperty("conversationId",
              "conversationId", reader),
          text = text ?: throw c_2.missingProperty("text", "text", reader),
          sendTime = sendTime ?: throw c_2.missingProperty("sendTime", "sendTime", reader),
          direction = direction as String,
          deviceType = deviceType as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SimpleLiveAgentMessage> =
          this.constructorRef ?:
              SimpleLiveAgentMessage::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, c_2.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order. A missing direction or deviceType is passed
      // as null, and its set mask bit makes the constructor apply the default instead. The final
      // null fills the marker parameter.
      return localConstructor.newInstance(
          messageId ?: throw c_2.missingProperty("messageId", "messageId", reader),
          taskId ?: throw c_2.missingProperty("taskId", "taskId", reader),
          sessionId ?: throw c_2.missingProperty("sessionId", "sessionId", reader),
          conversationId ?: throw c_2.missingProperty("conversationId", "conversationId", reader),
          text ?: throw c_2.missingProperty("text", "text", reader),
          sendTime ?: throw c_2.missingProperty("sendTime", "sendTime", reader),
          direction,
          deviceType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SimpleLiveAgentMessage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted properties are written as well, so the output always carries direction and
    // deviceType.
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("conversationId")
    stringAdapter.toJson(writer, value.conversationId)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("sendTime")
    longAdapter.toJson(writer, value.sendTime)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value.deviceType)
    writer.endObject()
  }

  /**
   * 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SimpleLiveAgentMessage").append(')') }
}
