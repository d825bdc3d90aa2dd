/*
 * Converts SessionSettings to and from a JSON object with five optional fields. Reading stores
 * each known name's value in a local, skips unknown names, and builds the object with named
 * arguments. Writing emits the five properties in the same order. Every field is nullable and none
 * is required, so there is no missing-field check or defaults mask.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see SessionSettings
 */
public class SessionSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SessionSettings>() {
  /**
   * selectName returns a position in this list, which the cases in fromJson follow; the names must
   * match the keys toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("virtualAgentProfile",
      "contactSettings", "voiceEnabled", "textDirection", "liveAgentEnabled")

  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  /**
   * Boxed Boolean, so a JSON null reads as null; shared by voiceEnabled and liveAgentEnabled
   * despite its voiceEnabled label.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "voiceEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "textDirection")

  /**
   * 37 is the exact result length: 21 characters for the prefix, 15 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionSettings").append(')') }

  /**
   * Absent keys and explicit nulls both end as null, and a name that appears twice keeps its later
   * value.
   */
  override fun fromJson(reader: JsonReader): SessionSettings {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactSettings: ContactSettings? = null
    var voiceEnabled: Boolean? = null
    var textDirection: String? = null
    var liveAgentEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        2 -> voiceEnabled = nullableBooleanAdapter.fromJson(reader)
        3 -> textDirection = nullableStringAdapter.fromJson(reader)
        4 -> liveAgentEnabled = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Every parameter is passed explicitly, so an absent key yields null instead of any default
    // SessionSettings may declare.
    return SessionSettings(
        virtualAgentProfile = virtualAgentProfile,
        contactSettings = contactSettings,
        voiceEnabled = voiceEnabled,
        textDirection = textDirection,
        liveAgentEnabled = liveAgentEnabled
    )
  }

  /**
   * Rejects a null SessionSettings rather than writing JSON null; a null property inside it is
   * handed to its nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SessionSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value_.virtualAgentProfile)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value_.contactSettings)
    writer.name("voiceEnabled")
    nullableBooleanAdapter.toJson(writer, value_.voiceEnabled)
    writer.name("textDirection")
    nullableStringAdapter.toJson(writer, value_.textDirection)
    writer.name("liveAgentEnabled")
    nullableBooleanAdapter.toJson(writer, value_.liveAgentEnabled)
    writer.endObject()
  }
}
