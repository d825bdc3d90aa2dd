/*
 * Converts ContactMenuSettings objects to and from JSON objects with an optional display flag and
 * a required contactMenu array. The items in that array are handled by the list adapter that Moshi
 * provides for ContactMenuSettingsItem. fromJson skips unknown keys and fails when contactMenu is
 * either missing or null. toJson writes both keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContactMenuSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactMenuSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display", "contactMenu")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "display")

    /**
     * The parameterized List type makes Moshi supply an adapter that reads and writes each element
     * through the item adapter; an empty array is accepted.
     */
    private val listOfContactMenuSettingsItemAdapter: JsonAdapter<List<ContactMenuSettingsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContactMenuSettingsItem::class.java), emptySet(), "contactMenu")

    override fun fromJson(reader: JsonReader): ContactMenuSettings {
        var display: Boolean? = null
        var contactMenu: List<ContactMenuSettingsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = nullableBooleanAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for contactMenu is rejected here, unlike display,
                    // which may be null.
                    contactMenu = listOfContactMenuSettingsItemAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contactMenu", "contactMenu", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactMenuSettings(
                display = display,
                contactMenu = contactMenu ?: throw Util.missingProperty("contactMenu", "contactMenu", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactMenuSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display")
        nullableBooleanAdapter.toJson(writer, value.display)
        writer.name("contactMenu")
        listOfContactMenuSettingsItemAdapter.toJson(writer, value.contactMenu)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact result length: 21 for the prefix, 19 for ContactMenuSettings
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContactMenuSettings").append(')')
    }
}
