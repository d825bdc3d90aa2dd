/*
 * Converts BrandingSettingsContainer to and from a JSON object with four optional nested sections.
 * Each section goes to the adapter Moshi resolves for its type, so this class only routes keys to
 * those adapters and assembles the result. Missing sections become null, and unknown keys are
 * skipped.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BrandingSettingsContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrandingSettingsContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("virtualAgentProfile",
      "contactMenuSettings", "contactSettings", "brandingProperties")

  /**
   * Each nested type's adapter is looked up once, when this adapter is built, and reused on every
   * call.
   */
  private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
      moshi.adapter(VirtualAgentProfile::class.java, emptySet(), "virtualAgentProfile")

  private val nullableContactMenuSettingsAdapter: JsonAdapter<ContactMenuSettings?> =
      moshi.adapter(ContactMenuSettings::class.java, emptySet(), "contactMenuSettings")

  private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
      moshi.adapter(ContactSettings::class.java, emptySet(), "contactSettings")

  private val nullableBrandingPropertiesAdapter: JsonAdapter<BrandingProperties?> =
      moshi.adapter(BrandingProperties::class.java, emptySet(), "brandingProperties")

  /**
   * Example: {"brandingProperties":{"bg_color":"x"}} gives index 3, and the nested object goes to
   * the BrandingProperties adapter. The other three sections stay null.
   */
  public override fun fromJson(reader: JsonReader): BrandingSettingsContainer {
    var virtualAgentProfile: VirtualAgentProfile? = null
    var contactMenuSettings: ContactMenuSettings? = null
    var contactSettings: ContactSettings? = null
    var brandingProperties: BrandingProperties? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each nested adapter consumes its whole value, including a JSON null, and leaves the
        // reader at the next name.
        0 -> virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
        1 -> contactMenuSettings = nullableContactMenuSettingsAdapter.fromJson(reader)
        2 -> contactSettings = nullableContactSettingsAdapter.fromJson(reader)
        3 -> brandingProperties = nullableBrandingPropertiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the loop aligned on name-value pairs.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrandingSettingsContainer(
        virtualAgentProfile = virtualAgentProfile,
        contactMenuSettings = contactMenuSettings,
        contactSettings = contactSettings,
        brandingProperties = brandingProperties
    )
  }

  /**
   * Sections are written in the fixed options order. Null sections are written as JSON null,
   * subject to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BrandingSettingsContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("virtualAgentProfile")
    nullableVirtualAgentProfileAdapter.toJson(writer, value_.virtualAgentProfile)
    writer.name("contactMenuSettings")
    nullableContactMenuSettingsAdapter.toJson(writer, value_.contactMenuSettings)
    writer.name("contactSettings")
    nullableContactSettingsAdapter.toJson(writer, value_.contactSettings)
    writer.name("brandingProperties")
    nullableBrandingPropertiesAdapter.toJson(writer, value_.brandingProperties)
    writer.endObject()
  }

  /**
   * Capacity 47 equals the result length: 21 prefix characters, 25 for the class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BrandingSettingsContainer").append(')') }
}
