/*
 * Converts ContactMenuSettingsItem objects to and from JSON objects with nine optional keys, each
 * read through a nullable adapter for its type. While reading, fromJson keeps a bit mask recording
 * whether the visible key was seen. When visible was seen, the constructor is called directly.
 * When it was not, a cached reflective constructor receives the mask so that visible takes its
 * default value. toJson writes all nine keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactMenuSettingsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactMenuSettingsItem>() {
    /**
     * These positions map to the when branches in fromJson, from 0 for displayDefaultIcon to 8 for
     * visible, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayDefaultIcon", "displayWaitTime", "icon",
            "isIconSvg", "label", "order", "type", "value", "visible")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayDefaultIcon")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * javaObjectType gives a boxed Int adapter, so a JSON null for order becomes null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "order")

    private val nullableContactTypeAdapter: JsonAdapter<ContactType?> =
            moshi.adapter(ContactType::class.java, emptySet(), "type")

    /**
     * Holds the defaults constructor after the first reflective lookup; concurrent first calls may
     * each perform the lookup, and the last write is kept.
     */
    @Volatile

    private var constructorRef: Constructor<ContactMenuSettingsItem>? = null

    override fun fromJson(reader: JsonReader): ContactMenuSettingsItem {
        var displayDefaultIcon: Boolean? = null
        var displayWaitTime: Boolean? = null
        var icon: String? = null
        var isIconSvg: Boolean? = null
        var label: String? = null
        var order: Int? = null
        var type: ContactType? = null
        var value: String? = null
        var visible: Boolean? = null
        // Starts with every bit set; only bit 8, which matches the visible parameter, is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayDefaultIcon = nullableBooleanAdapter.fromJson(reader)
                1 -> displayWaitTime = nullableBooleanAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> isIconSvg = nullableBooleanAdapter.fromJson(reader)
                4 -> label = nullableStringAdapter.fromJson(reader)
                5 -> order = nullableIntAdapter.fromJson(reader)
                6 -> type = nullableContactTypeAdapter.fromJson(reader)
                7 -> value = nullableStringAdapter.fromJson(reader)
                8 -> {
                    visible = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // produces null rather than the default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with visible present, -1 and 0xfffffeff gives 0xfffffeff, so this branch runs;
        // with visible absent the mask stays -1, and the reflective branch runs instead.
        return if (mask0 == 0xfffffeff.toInt()) {
            // All parameters present, invoke the constructor.
            ContactMenuSettingsItem(
                    displayDefaultIcon = displayDefaultIcon,
                    displayWaitTime = displayWaitTime,
                    icon = icon,
                    isIconSvg = isIconSvg,
                    label = label,
                    order = order,
                    type = type,
                    value = value,
                    visible = visible)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef ?:
            ContactMenuSettingsItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, ContactType::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 is passed with bit 8 still set so that visible uses its default, and the
            // trailing null fills the marker parameter.
            localConstructorRef.newInstance(
                    displayDefaultIcon,
                    displayWaitTime,
                    icon,
                    isIconSvg,
                    label,
                    order,
                    type,
                    value,
                    visible,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactMenuSettingsItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the writer like any others; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayDefaultIcon")
        nullableBooleanAdapter.toJson(writer, value.displayDefaultIcon)
        writer.name("displayWaitTime")
        nullableBooleanAdapter.toJson(writer, value.displayWaitTime)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("isIconSvg")
        nullableBooleanAdapter.toJson(writer, value.isIconSvg)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value.order)
        writer.name("type")
        nullableContactTypeAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("visible")
        nullableBooleanAdapter.toJson(writer, value.visible)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact result length: 21 for the prefix, 23 for
     * ContactMenuSettingsItem and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ContactMenuSettingsItem").append(')')
    }
}
