/*
 * Converts RichControl to and from JSON objects with Moshi, handing each property to a child
 * adapter fetched once from the Moshi instance. Reading gathers the five known fields into locals
 * and records in a bitmask which defaulted properties were present, and that mask picks the
 * constructor path. Writing emits all five names in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ActionDestinationScreenLoader

internal class RichControlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RichControl>() {
    /**
     * The order of names here fixes the indices selectName returns in fromJson, so reordering them
     * changes which branch reads which field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("uiType", "type", "value", "model", "uiMetaData")

    /**
     * Shared by uiType and value, although the lookup labels only uiType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uiType",
        )

    /**
     * Its result may still be null, which fromJson rejects for type.
     */
    private val typeAdapter: JsonAdapter<RichControl.Type> =
        moshi.adapter(
            RichControl.Type::class.java,
            emptySet(),
            "type",
        )

    private val nullableModelAdapter: JsonAdapter<Model?> =
        moshi.adapter(
            Model::class.java,
            emptySet(),
            "model",
        )

    private val nullableUIMetadataControlAdapter: JsonAdapter<UIMetadataControl?> =
        moshi.adapter(
            UIMetadataControl::class.java,
            emptySet(),
            "uiMetaData",
        )

    /**
     * Holds the defaults constructor once it is first looked up. Volatile makes a value written by
     * one thread visible to others, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RichControl>? = null

    override fun fromJson(reader: JsonReader): RichControl {
        var uiType: String? = null
        var type: RichControl.Type? = null
        var value: String? = null
        var model: Model? = null
        var uiMetaData: UIMetadataControl? = null
        // Starts with every bit set. Bits 2, 3 and 4 stand for value, model and uiMetaData, and
        // each is cleared when its field is read, even if the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uiType = nullableStringAdapter.fromJson(reader)
                }

                // An explicit JSON null for type fails here at once, while a missing type fails
                // only after the object is closed.
                1 -> {
                    type =
                        typeAdapter.fromJson(reader)
                            ?: throw ActionDestinationScreenLoader.unexpectedNull(
                                "type",
                                "type",
                                reader,
                            )
                }

                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    model = nullableModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    uiMetaData = nullableUIMetadataControlAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading value, model and uiMetaData clears all three bits and leaves
        // 0xffffffe3, so the ordinary constructor runs with exactly what was read.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RichControl(
                uiType = uiType,
                type = type ?: throw ActionDestinationScreenLoader.missingProperty("type", "type", reader),
                value = value,
                model = model,
                uiMetaData = uiMetaData,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RichControl> =
                this.constructorRef ?: RichControl::class.java.getDeclaredConstructor(
                    String::class.java,
                    RichControl.Type::class.java,
                    String::class.java,
                    Model::class.java,
                    UIMetadataControl::class.java,
                    Integer.TYPE,
                    ActionDestinationScreenLoader.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Example: if only value was read, mask0 is 0xfffffffb, and its still-set bits 3 and 4
            // make the synthetic constructor use the declared defaults for model and uiMetaData.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                uiType,
                type ?: throw ActionDestinationScreenLoader.missingProperty("type", "type", reader),
                value,
                model,
                uiMetaData,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all five names every time and passes nulls through the nullable adapters, so an unset
     * property appears as JSON null. A null RichControl is refused, which leaves nullable slots to
     * the nullSafe() wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RichControl?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value_.uiType)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("model")
        nullableModelAdapter.toJson(writer, value_.model)
        writer.name("uiMetaData")
        nullableUIMetadataControlAdapter.toJson(writer, value_.uiMetaData)
        writer.endObject()
    }

    /**
     * 33 is only a capacity hint for the fixed text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RichControl").append(')')
    }
}
