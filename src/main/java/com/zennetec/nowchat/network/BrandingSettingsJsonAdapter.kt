/*
 * Converts BrandingSettings objects to and from JSON objects whose snake_case keys map to one Int
 * and nine nullable String properties. fromJson reads keys in any order and records each one it
 * finds by clearing a bit in a mask. If all ten keys were present, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic default-arguments constructor, found
 * once by reflection and then cached, and passes the mask so that missing properties get their
 * declared defaults. toJson always writes all ten keys in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [BrandingSettings].
 */
class BrandingSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandingSettings>() {

    /**
     * Each key's position here is the index selectName returns, which picks the when branch and
     * the mask bit below, so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "singleton",
        "support_hours_label",
        "support_hours",
        "support_phone_label",
        "support_phone",
        "support_email",
        "support_email_label",
        "header_label",
        "subheader_label",
        "va_logo",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "singleton",
    )

    /**
     * All nine string properties share this adapter, and a JSON null is accepted and stored as
     * null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "supportHoursLabel",
    )

    /**
     * Filled on the first read that leaves a property out, then reused so the reflective lookup is
     * not repeated.
     */
    @Volatile
    private var constructorRef: Constructor<BrandingSettings>? = null

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(BrandingSettings)": 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BrandingSettings").append(')')
    }

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): BrandingSettings {
        // The 0 only fills the primitive slot of the reflective call; when the key is absent, bit
        // 0 stays set, so the constructor applies the declared default instead.
        var singleton: Int? = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var supportHoursLabel: String? = null
        var supportHours: String? = null
        var supportPhoneLabel: String? = null
        var supportPhone: String? = null
        var supportEmail: String? = null
        var supportEmailLabel: String? = null
        var headerLabel: String? = null
        var subheaderLabel: String? = null
        var vaLogo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1, and both the name and its whole value are skipped, so extra
            // fields from the server are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the string keys, an explicit null here throws, because the property
                    // is a non-null Int.
                    val value = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("singleton", "singleton", reader)
                    singleton = value
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    supportHoursLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    supportHours = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    supportPhoneLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    supportPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    supportEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    supportEmailLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    headerLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    subheaderLabel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    vaLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
            }
        }
        reader.endObject()
        // The low ten bits, one per property, are all zero only when every key appeared. For
        // example, if only "va_logo" is missing, mask0 is 0xfffffe00, the test fails, and the
        // defaults path runs with bit 0x200 set.
        if (mask0 == (0xfffffc00).toInt()) {
            return BrandingSettings(
                singleton!!,
                supportHoursLabel,
                supportHours,
                supportPhoneLabel,
                supportPhone,
                supportEmail,
                supportEmailLabel,
                headerLabel,
                subheaderLabel,
                vaLogo,
            )
        }
        // The parameter list is the ten properties plus the Int mask and the marker type that the
        // Kotlin compiler adds to a default-arguments constructor, and it must match the property
        // order exactly.
        val localConstructor = constructorRef ?: run {
            val newInstance = BrandingSettings::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                constructorRef = this
            }
            newInstance
        }
        // Absent strings are passed as null, but their set mask bits make the constructor use the
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            singleton,
            supportHoursLabel,
            supportHours,
            supportPhoneLabel,
            supportPhone,
            supportEmail,
            supportEmailLabel,
            headerLabel,
            subheaderLabel,
            vaLogo,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null; nullable use needs the nullSafe wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: BrandingSettings?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("singleton")
        intAdapter.toJson(writer, value.singleton)
        writer.name("support_hours_label")
        nullableStringAdapter.toJson(writer, value.supportHoursLabel)
        writer.name("support_hours")
        nullableStringAdapter.toJson(writer, value.supportHours)
        writer.name("support_phone_label")
        nullableStringAdapter.toJson(writer, value.supportPhoneLabel)
        writer.name("support_phone")
        nullableStringAdapter.toJson(writer, value.supportPhone)
        writer.name("support_email")
        nullableStringAdapter.toJson(writer, value.supportEmail)
        writer.name("support_email_label")
        nullableStringAdapter.toJson(writer, value.supportEmailLabel)
        writer.name("header_label")
        nullableStringAdapter.toJson(writer, value.headerLabel)
        writer.name("subheader_label")
        nullableStringAdapter.toJson(writer, value.subHeaderLabel)
        writer.name("va_logo")
        nullableStringAdapter.toJson(writer, value.vaLogo)
        writer.endObject()
    }
}
