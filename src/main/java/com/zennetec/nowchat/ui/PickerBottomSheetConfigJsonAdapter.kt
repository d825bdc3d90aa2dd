/*
 * Reads and writes PickerBottomSheetConfig as a JSON object of nine named fields, passing each
 * value to a Moshi adapter obtained once from the Moshi given to the constructor. fromJson matches
 * names against a fixed options table and rejects explicit nulls. It also records in a bit mask
 * which of the four defaultable fields appeared, then calls either the full constructor or a
 * reflectively found default-arguments constructor. toJson writes every field in a fixed order.
 * The only mutable state is the cached constructor.
 */
package com.zennetec.nowchat.ui

import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as ActionDestinationScreenLoader

class PickerBottomSheetConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickerBottomSheetConfig>() {

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it, so reordering or inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("messageId", "conversationId", "title",
            "initialOptions", "isMultiSelect", "totalOptionCount",
            "pageSize", "isMandatory", "preFilledOptions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * Describes List<Option<out Any>>: both Kotlin list types map to java.util.List, and the
     * wildcard from Types.subtypeOf matches the star projection Option<*>. The same adapter serves
     * initialOptions and preFilledOptions.
     */
    private val listOfOptionOfNullableAdapter: JsonAdapter<List<Option<*>>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Types.newParameterizedType(
                Option::class.java, Types.subtypeOf(
                    Any::class.java
                )
            )
        ),
        emptySet(),
        "initialOptions"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMultiSelect")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalOptionCount")

    @Volatile
    private var constructorRef: Constructor<PickerBottomSheetConfig>? = null

    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("PickerBottomSheetConfig")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PickerBottomSheetConfig {
        var messageId: String? = null
        var conversationId: String? = null
        var title: String? = null
        var initialOptions: List<Option<*>>? = null
        var isMultiSelect: Boolean? = null
        // These ints and isMandatory start at placeholder values so they can be handed to the
        // default-arguments constructor when absent; the mask, not these values, decides whether
        // they are used.
        var totalOptionCount: Int? = 0
        var pageSize: Int? = 0
        var isMandatory: Boolean? = false
        var preFilledOptions: List<Option<*>>? = null
        // Starts with every bit set; reading totalOptionCount, pageSize, isMandatory and
        // preFilledOptions clears bits 5, 6, 7 and 8 respectively. Required fields have no bit and
        // are checked only after the object ends.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped along with their values; a repeated name
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once with unexpectedNull, which is distinct
                    // from the missingProperty error raised later when the name is absent.
                    if (messageId == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull("messageId", "messageId", reader)
                    }
                }
                1 -> {
                    conversationId = stringAdapter.fromJson(reader)
                    if (conversationId == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "conversationId",
                            "conversationId", reader
                        )
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    initialOptions = listOfOptionOfNullableAdapter.fromJson(reader)
                    if (initialOptions == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "initialOptions",
                            "initialOptions", reader
                        )
                    }
                }
                4 -> {
                    isMultiSelect = booleanAdapter.fromJson(reader)
                    if (isMultiSelect == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "isMultiSelect",
                            "isMultiSelect", reader
                        )
                    }
                }
                5 -> {
                    totalOptionCount = intAdapter.fromJson(reader)
                    if (totalOptionCount == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "totalOptionCount",
                            "totalOptionCount", reader
                        )
                    }
                    // 0xFFFFFFDF has only bit 5 clear, so this marks totalOptionCount as supplied;
                    // the next branches clear bits 6, 7 and 8 the same way.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull("pageSize", "pageSize", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    isMandatory = booleanAdapter.fromJson(reader)
                    if (isMandatory == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "isMandatory",
                            "isMandatory", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    preFilledOptions = listOfOptionOfNullableAdapter.fromJson(reader)
                    if (preFilledOptions == null) {
                        throw ActionDestinationScreenLoader.unexpectedNull(
                            "preFilledOptions",
                            "preFilledOptions", reader
                        )
                    }
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE1F is -1 with bits 5 to 8 cleared, so equality means all four defaultable fields
        // were read. Example: if only pageSize is absent, mask0 ends as 0xFFFFFE5F, bit 6 stays
        // set and the fallback branch runs.
        if (mask0 == 0xFFFFFE1F.toInt()) {
            // The non-null assertions and the cast hold because reaching this branch means each of
            // those four values was read and null-checked.
            val result = PickerBottomSheetConfig(
                messageId ?: throw ActionDestinationScreenLoader.missingProperty(
                    "messageId", "messageId", reader
                ),
                conversationId ?: throw ActionDestinationScreenLoader.missingProperty(
                    "conversationId", "conversationId", reader
                ),
                title ?: throw ActionDestinationScreenLoader.missingProperty("title", "title", reader),
                initialOptions ?: throw ActionDestinationScreenLoader.missingProperty(
                    "initialOptions", "initialOptions", reader
                ),
                isMultiSelect ?: throw ActionDestinationScreenLoader.missingProperty(
                    "isMultiSelect", "isMultiSelect", reader
                ),
                totalOptionCount!!,
                pageSize!!,
                isMandatory!!,
                preFilledOptions as List<Option<*>>
            )

            return result
        } else {
            // Kotlin's default-arguments constructor takes the nine properties, an int mask and a
            // DEFAULT_CONSTRUCTOR_MARKER parameter.
            val localConstructor: Constructor<PickerBottomSheetConfig> = constructorRef ?: PickerBottomSheetConfig::class.java
                .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                MutableList::class.java, Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                MutableList::class.java,
                Int::class.javaPrimitiveType!!,
                ActionDestinationScreenLoader.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Each set bit in the mask makes the matching parameter take its declared default, so
            // the placeholder 0, false or null passed for an absent field is ignored. The trailing
            // null fills the marker slot. Missing required fields still throw missingProperty
            // before the call.
            return localConstructor.newInstance(
                messageId ?: throw ActionDestinationScreenLoader.missingProperty(
                    "messageId", "messageId", reader
                ),
                conversationId ?: throw ActionDestinationScreenLoader.missingProperty(
                    "conversationId", "conversationId", reader
                ),
                title ?: throw ActionDestinationScreenLoader.missingProperty(
                    "title", "title", reader
                ),
                initialOptions ?: throw ActionDestinationScreenLoader.missingProperty(
                    "initialOptions", "initialOptions", reader
                ),
                isMultiSelect ?: throw ActionDestinationScreenLoader.missingProperty(
                    "isMultiSelect", "isMultiSelect", reader
                ),
                totalOptionCount,
                pageSize,
                isMandatory, preFilledOptions, mask0, null
            )
        }
    }

    /**
     * Writing null needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PickerBottomSheetConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field, defaults included, is written in the same order as the names table used for
        // reading.
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("initialOptions")
        listOfOptionOfNullableAdapter.toJson(writer, value.initialOptions)
        writer.name("isMultiSelect")
        booleanAdapter.toJson(writer, value.isMultiSelect)
        writer.name("totalOptionCount")
        intAdapter.toJson(writer, value.totalOptionCount)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("isMandatory")
        booleanAdapter.toJson(writer, value.isMandatory)
        writer.name("preFilledOptions")
        listOfOptionOfNullableAdapter.toJson(writer, value.preFilledOptions)
        writer.endObject()
    }
}
