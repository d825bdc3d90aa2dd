/*
 * Reads and writes Option objects as JSON objects with seven named properties, and hands each
 * property to a Moshi adapter obtained once at construction. fromJson matches incoming names
 * against a fixed options table and records in a bit mask which properties that have defaults were
 * present. It then calls the Option constructor directly or, when some were absent, a
 * defaults-aware constructor found by reflection and cached in constructorRef. toJson writes every
 * property in the same fixed order. The element type of value comes from the single entry of the
 * types array, which the init block checks.
 */
package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as c_2
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.collections.emptySet

@Suppress("unchecked_cast", "RedundantModalityModifier")
class OptionJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Option<out T>>() {
    init {
        // Option has one type parameter, so exactly one Type must be supplied; it becomes the type
        // used by the value adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
        }
    }
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayValue", "value",
            "selected", "priority", "attachment", "description", "promoted")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "displayValue")

    /**
     * Built from types[0], so value is decoded as the caller's T, for example as a String for
     * Option<String>.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> =
            moshi.adapter(types[0], emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "selected")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "priority")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "attachment")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promoted")

    /**
     * Filled after the first reflective lookup; two threads may both do the lookup, and whichever
     * writes last is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<Option<T>>? = null

    override fun fromJson(reader: JsonReader): Option<T> {
        var displayValue: String? = null
        var value: T? = null
        var selected: Boolean = false
        var priority: Double? = null
        var attachment: String? = null
        var description: String? = null
        var promoted: Boolean? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayValue = stringAdapter.fromJson(reader)
                        ?: throw c_2.unexpectedNull("displayValue","displayValue", reader)
                // A JSON null for value is rejected here rather than stored.
                1 -> value = tNullableAnyAdapter.fromJson(reader)
                        ?: throw c_2.unexpectedNull("value__","value", reader)
                2 -> {
                    selected = booleanAdapter.fromJson(reader)
                            ?: throw c_2.unexpectedNull("selected", "selected", reader)
                    // Bit 4 stands for selected, the third constructor parameter; displayValue and
                    // value would use bits 1 and 2, which are never cleared because those
                    // properties have no defaults.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    priority = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    attachment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    promoted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // selectName returns -1 for any name not in options, so both the name and its
                    // whole value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present, so the primary constructor can be used
        if (mask0 == -125) {
            // Starting from -1 and clearing bits 4, 8, 16, 32 and 64 (together 124) gives -1 and
            // not 124, which is -125, so every optional property was read; displayValue and value
            // are still checked for absence.
            return Option(
                    displayValue = displayValue ?: throw c_2.missingProperty("displayValue","displayValue", reader),
                    value = value ?: throw c_2.missingProperty("value__","value", reader),
                    selected = selected,
                    priority = priority,
                    attachment = attachment,
                    description = description,
                    promoted = promoted
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties
        val localConstructor: Constructor<Option<T>> = this.constructorRef
                ?: (Option::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                        Boolean::class.javaPrimitiveType, Double::class.javaObjectType, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        c_2.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Option<T>>).also { this.constructorRef = it }
        // A set bit in mask0 tells the constructor to ignore the passed argument and use that
        // parameter's default, so a selected left false is replaced by its default when bit 4 is
        // still set; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                displayValue ?: throw c_2.missingProperty("displayValue","displayValue", reader),
                value ?: throw c_2.missingProperty("value__","value", reader),
                selected,
                priority,
                attachment,
                description,
                promoted,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Option<out T>?) {
        // A null Option throws instead of producing JSON null; wrapping this adapter with nullSafe
        // handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayValue")
        stringAdapter.toJson(writer, value_.displayValue)
        writer.name("value")
        tNullableAnyAdapter.toJson(writer, value_.value)
        writer.name("selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("priority")
        nullableDoubleAdapter.toJson(writer, value_.priority)
        writer.name("attachment")
        nullableStringAdapter.toJson(writer, value_.attachment)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promoted")
        nullableBooleanAdapter.toJson(writer, value_.promoted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Option)"
}
