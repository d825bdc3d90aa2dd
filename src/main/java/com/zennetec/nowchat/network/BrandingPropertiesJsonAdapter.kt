/*
 * Converts BrandingProperties to and from a flat JSON object of 29 optional string keys. Keys may
 * arrive in any order and are written in a fixed order. A single options table maps each key name
 * to an index from 0 to 28, and the when branches in fromJson depend on that order. toJson writes
 * the same literal names, so fromJson can read its output back into every field. One nullable
 * String adapter handles every value, so absent keys and explicit nulls both end as null and no
 * field is required.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BrandingPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<BrandingProperties>() {
  /**
   * Positions here are the branch numbers used in fromJson. Inserting, removing or reordering a
   * name without renumbering the branches sends values into the wrong field. selectName compares
   * names exactly, so each entry must match the JSON key character for character.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agent_bubble_bg_color",
      "agent_bubble_font_color", "bg_color", "bot_bubble_bg_color", "bot_bubble_font_color",
      "bubble_bg_color", "bubble_font_color", "button_bg_color", "category_bg_color",
      "category_font_color", "disabled_link_color", "header_bg_color", "header_font_color",
      "header_label", "input_bg_color", "link_color", "load_animation_color", "menu_icon_color",
      "menu_title", "msg_delay", "notification_bg_color", "notification_txt_color",
      "requestor_client_version", "seperator_color", "system_message_color", "timestamp_color",
      "type_presence_delay", "va_logo", "va_profile")

  /**
   * Every property is a nullable String, so this one adapter reads and writes all 29 fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agent_bubble_bg_color")

  /**
   * Example: {"bg_color":"x","extra":1,"bg_color":"y"} gives index 2 twice and -1 once. bg_color
   * ends as "y", extra is skipped, and the other 28 properties stay null.
   */
  public override fun fromJson(reader: JsonReader): BrandingProperties {
    // Each local starts null and stays null unless its key appears. For an absent key, that null
    // is what goes to the constructor.
    var agent_bubble_bg_color: String? = null
    var agent_bubble_font_color: String? = null
    var bg_color: String? = null
    var bot_bubble_bg_color: String? = null
    var bot_bubble_font_color: String? = null
    var bubble_bg_color: String? = null
    var bubble_font_color: String? = null
    var button_bg_color: String? = null
    var category_bg_color: String? = null
    var category_font_color: String? = null
    var disabled_link_color: String? = null
    var header_bg_color: String? = null
    var header_font_color: String? = null
    var header_label: String? = null
    var input_bg_color: String? = null
    var link_color: String? = null
    var load_animation_color: String? = null
    var menu_icon_color: String? = null
    var menu_title: String? = null
    var msg_delay: String? = null
    var notification_bg_color: String? = null
    var notification_txt_color: String? = null
    var requestor_client_version: String? = null
    var seperator_color: String? = null
    var system_message_color: String? = null
    var timestamp_color: String? = null
    var type_presence_delay: String? = null
    var va_logo: String? = null
    var va_profile: String? = null
    reader.beginObject()
    // Each pass consumes one name-value pair until the object closes. Every branch must consume
    // its value, or the reader would be left in the middle of a pair.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value of the wrong shape, such as an object or array, makes the string adapter throw
        // and aborts the whole parse. JSON null is accepted.
        0 -> agent_bubble_bg_color = nullableStringAdapter.fromJson(reader)
        1 -> agent_bubble_font_color = nullableStringAdapter.fromJson(reader)
        2 -> bg_color = nullableStringAdapter.fromJson(reader)
        3 -> bot_bubble_bg_color = nullableStringAdapter.fromJson(reader)
        4 -> bot_bubble_font_color = nullableStringAdapter.fromJson(reader)
        5 -> bubble_bg_color = nullableStringAdapter.fromJson(reader)
        6 -> bubble_font_color = nullableStringAdapter.fromJson(reader)
        7 -> button_bg_color = nullableStringAdapter.fromJson(reader)
        8 -> category_bg_color = nullableStringAdapter.fromJson(reader)
        9 -> category_font_color = nullableStringAdapter.fromJson(reader)
        10 -> disabled_link_color = nullableStringAdapter.fromJson(reader)
        11 -> header_bg_color = nullableStringAdapter.fromJson(reader)
        12 -> header_font_color = nullableStringAdapter.fromJson(reader)
        13 -> header_label = nullableStringAdapter.fromJson(reader)
        14 -> input_bg_color = nullableStringAdapter.fromJson(reader)
        15 -> link_color = nullableStringAdapter.fromJson(reader)
        16 -> load_animation_color = nullableStringAdapter.fromJson(reader)
        17 -> menu_icon_color = nullableStringAdapter.fromJson(reader)
        18 -> menu_title = nullableStringAdapter.fromJson(reader)
        // msg_delay is kept as raw text, and this adapter converts it to nothing else. The same
        // holds for type_presence_delay below.
        19 -> msg_delay = nullableStringAdapter.fromJson(reader)
        20 -> notification_bg_color = nullableStringAdapter.fromJson(reader)
        21 -> notification_txt_color = nullableStringAdapter.fromJson(reader)
        22 -> requestor_client_version = nullableStringAdapter.fromJson(reader)
        // This key text must match the options entry and the toJson name exactly for the value to
        // round-trip.
        23 -> seperator_color = nullableStringAdapter.fromJson(reader)
        24 -> system_message_color = nullableStringAdapter.fromJson(reader)
        25 -> timestamp_color = nullableStringAdapter.fromJson(reader)
        26 -> type_presence_delay = nullableStringAdapter.fromJson(reader)
        27 -> va_logo = nullableStringAdapter.fromJson(reader)
        28 -> va_profile = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys of any shape are ignored.
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop so that the reader sits after this object for the enclosing
    // parse.
    reader.endObject()
    // All arguments are named, so constructor parameter order does not matter here. Every name
    // must still exist on BrandingProperties.
    return BrandingProperties(
        agent_bubble_bg_color = agent_bubble_bg_color,
        agent_bubble_font_color = agent_bubble_font_color,
        bg_color = bg_color,
        bot_bubble_bg_color = bot_bubble_bg_color,
        bot_bubble_font_color = bot_bubble_font_color,
        bubble_bg_color = bubble_bg_color,
        bubble_font_color = bubble_font_color,
        button_bg_color = button_bg_color,
        category_bg_color = category_bg_color,
        category_font_color = category_font_color,
        disabled_link_color = disabled_link_color,
        header_bg_color = header_bg_color,
        header_font_color = header_font_color,
        header_label = header_label,
        input_bg_color = input_bg_color,
        link_color = link_color,
        load_animation_color = load_animation_color,
        menu_icon_color = menu_icon_color,
        menu_title = menu_title,
        msg_delay = msg_delay,
        notification_bg_color = notification_bg_color,
        notification_txt_color = notification_txt_color,
        requestor_client_version = requestor_client_version,
        seperator_color = seperator_color,
        system_message_color = system_message_color,
        timestamp_color = timestamp_color,
        type_presence_delay = type_presence_delay,
        va_logo = va_logo,
        va_profile = va_profile
    )
  }

  /**
   * Writes all 29 keys in options order. A null property goes through nullableStringAdapter as
   * JSON null, and the writer keeps or drops that pair according to its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BrandingProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key names here duplicate the options list. Changing one without the other breaks reading
    // back what was written.
    writer.beginObject()
    writer.name("agent_bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.agent_bubble_bg_color)
    writer.name("agent_bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.agent_bubble_font_color)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value_.bg_color)
    writer.name("bot_bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.bot_bubble_bg_color)
    writer.name("bot_bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.bot_bubble_font_color)
    writer.name("bubble_bg_color")
    nullableStringAdapter.toJson(writer, value_.bubble_bg_color)
    writer.name("bubble_font_color")
    nullableStringAdapter.toJson(writer, value_.bubble_font_color)
    writer.name("button_bg_color")
    nullableStringAdapter.toJson(writer, value_.button_bg_color)
    writer.name("category_bg_color")
    nullableStringAdapter.toJson(writer, value_.category_bg_color)
    writer.name("category_font_color")
    nullableStringAdapter.toJson(writer, value_.category_font_color)
    writer.name("disabled_link_color")
    nullableStringAdapter.toJson(writer, value_.disabled_link_color)
    writer.name("header_bg_color")
    nullableStringAdapter.toJson(writer, value_.header_bg_color)
    writer.name("header_font_color")
    nullableStringAdapter.toJson(writer, value_.header_font_color)
    writer.name("header_label")
    nullableStringAdapter.toJson(writer, value_.header_label)
    writer.name("input_bg_color")
    nullableStringAdapter.toJson(writer, value_.input_bg_color)
    writer.name("link_color")
    nullableStringAdapter.toJson(writer, value_.link_color)
    writer.name("load_animation_color")
    nullableStringAdapter.toJson(writer, value_.load_animation_color)
    writer.name("menu_icon_color")
    nullableStringAdapter.toJson(writer, value_.menu_icon_color)
    writer.name("menu_title")
    nullableStringAdapter.toJson(writer, value_.menu_title)
    writer.name("msg_delay")
    nullableStringAdapter.toJson(writer, value_.msg_delay)
    writer.name("notification_bg_color")
    nullableStringAdapter.toJson(writer, value_.notification_bg_color)
    writer.name("notification_txt_color")
    nullableStringAdapter.toJson(writer, value_.notification_txt_color)
    writer.name("requestor_client_version")
    nullableStringAdapter.toJson(writer, value_.requestor_client_version)
    writer.name("seperator_color")
    nullableStringAdapter.toJson(writer, value_.seperator_color)
    writer.name("system_message_color")
    nullableStringAdapter.toJson(writer, value_.system_message_color)
    writer.name("timestamp_color")
    nullableStringAdapter.toJson(writer, value_.timestamp_color)
    writer.name("type_presence_delay")
    nullableStringAdapter.toJson(writer, value_.type_presence_delay)
    writer.name("va_logo")
    nullableStringAdapter.toJson(writer, value_.va_logo)
    writer.name("va_profile")
    nullableStringAdapter.toJson(writer, value_.va_profile)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact result length: 21 prefix characters, 18 for the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BrandingProperties").append(')') }
}
