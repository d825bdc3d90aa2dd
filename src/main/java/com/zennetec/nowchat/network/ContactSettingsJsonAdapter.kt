/*
 * Converts ContactSettings objects to and from JSON objects with an optional status flag and four
 * optional nested objects: email, phone, link and text. All four nested objects are read and
 * written by a single ContactSettingsField adapter obtained from Moshi. fromJson skips unknown
 * keys and never fails because a key is missing. toJson writes all five keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "email", "phone", "link", "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

    /**
     * The name email given to this lookup is just the first field that uses the adapter; phone,
     * link and text go through the same instance.
     */
    private val nullableContactSettingsFieldAdapter: JsonAdapter<ContactSettingsField?> =
            moshi.adapter(ContactSettingsField::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ContactSettings {
        var status: Boolean? = null
        var email: ContactSettingsField? = null
        var phone: ContactSettingsField? = null
        var link: ContactSettingsField? = null
        var text: ContactSettingsField? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so only the last occurrence of each
                // key is kept.
                0 -> status = nullableBooleanAdapter.fromJson(reader)
                1 -> email = nullableContactSettingsFieldAdapter.fromJson(reader)
                2 -> phone = nullableContactSettingsFieldAdapter.fromJson(reader)
                3 -> link = nullableContactSettingsFieldAdapter.fromJson(reader)
                4 -> text = nullableContactSettingsFieldAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is nullable, so a missing key or an explicit JSON null both leave that field
        // null.
        return ContactSettings(
                status = status,
                email = email,
                phone = phone,
                link = link,
                text = text
        )
    }

    /**
     * Refuses a null value itself, while any null nested fields are passed on to the writer like
     * other values.
     */
    override fun toJson(writer: JsonWriter, value: ContactSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value.status)
        writer.name("email")
        nullableContactSettingsFieldAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableContactSettingsFieldAdapter.toJson(writer, value.phone)
        writer.name("link")
        nullableContactSettingsFieldAdapter.toJson(writer, value.link)
        writer.name("text")
        nullableContactSettingsFieldAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact result length: 21 for the prefix, 15 for ContactSettings and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContactSettings").append(')')
    }
}
