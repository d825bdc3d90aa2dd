/*
 * Converts a ConversationItem to and from JSON with Moshi, reading fields by name and writing
 * every property in a fixed order. fromJson gathers each known field into a local and rejects an
 * explicit null for a non-null property. It also records in mask0 which defaulted properties
 * appeared. If all of them appeared it calls the constructor directly; otherwise it calls, through
 * reflection, a constructor that takes the mask and fills in defaults for the missing ones. The
 * property adapters are built once from the given Moshi and shared by reading and writing.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class ConversationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationItem>() {
    /**
     * Each name's position in this list is what selectName returns, so the when branches in
     * fromJson depend on this order; adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
            "messageId", "taskId", "sessionId", "data", "responseType", "responseData",
            "responseDataMessageId", "date", "responseDeliveredStatus", "type", "sequence",
            "isLiveAgentItem", "avatarUrl", "name", "localSequence", "inputMode", "isAgent",
            "messageInfoMessageId", "isHidden", "feedbackState")

    /**
     * One adapter per distinct type is reused for every property of that type; the name passed
     * here is only used in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "conversationId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageId")

    /**
     * Values are typed Any?, so nested JSON comes back as Moshi's generic maps, lists, strings,
     * booleans and Double numbers.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "data")

    private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
            moshi.adapter(ResponseType::class.java, emptySet(), "responseType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "date")

    private val responseDeliveredStatusAdapter: JsonAdapter<ResponseDeliveredStatus> =
            moshi.adapter(ResponseDeliveredStatus::class.java, emptySet(),
            "responseDeliveredStatus")

    private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isLiveAgentItem")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "localSequence")

    /**
     * The object type is used rather than the primitive, so isAgent can be read and written as
     * null, unlike isLiveAgentItem and isHidden.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAgent")

    private val feedbackStateAdapter: JsonAdapter<FeedbackState> =
            moshi.adapter(FeedbackState::class.java, emptySet(), "feedbackState")

    @Volatile
    private var constructorRef: Constructor<ConversationItem>? = null

    /**
     * A capacity of 38 is enough for the fixed text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConversationItem").append(')') }

    override fun fromJson(reader: JsonReader): ConversationItem {
        var conversationId: String? = null
        var messageId: String? = null
        var taskId: String? = null
        var sessionId: String? = null
        var data: Map<String, Any?>? = null
        var responseType: ResponseType? = null
        var responseData: String? = null
        var responseDataMessageId: String? = null
        var date: Long? = null
        var responseDeliveredStatus: ResponseDeliveredStatus? = null
        var type: MessageType? = null
        var sequence: String? = null
        // isLiveAgentItem, localSequence and isHidden start as false, 0 and false because the
        // defaults constructor takes them as primitives and cannot receive null; while their mask
        // bit stays set, that constructor replaces these placeholders with its own defaults.
        var isLiveAgentItem: Boolean? = false
        var avatarUrl: String? = null
        var name: String? = null
        var localSequence: Int? = 0
        var inputMode: String? = null
        var isAgent: Boolean? = null
        var messageInfoMessageId: String? = null
        var isHidden: Boolean? = false
        var feedbackState: FeedbackState? = null
        // All 32 bits are set. A set bit at a parameter's position tells the defaults constructor
        // to use that parameter's default, and each defaulted field clears its bit when it is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name that is not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // Properties with no mask bit (conversationId through type, inputMode and
                // messageInfoMessageId) stay null when absent and are passed that way in both
                // constructor paths.
                0 -> conversationId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent messageId is caught
                    // later by missingProperty.
                    if (messageId == null) {
                        throw unexpectedNull("messageId", "messageId", reader)
                    }
                }
                2 -> taskId = nullableStringAdapter.fromJson(reader)
                3 -> sessionId = nullableStringAdapter.fromJson(reader)
                4 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                5 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
                6 -> responseData = nullableStringAdapter.fromJson(reader)
                7 -> responseDataMessageId = nullableStringAdapter.fromJson(reader)
                8 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) {
                        throw unexpectedNull("date", "date", reader)
                    }
                }
                9 -> {
                    responseDeliveredStatus = responseDeliveredStatusAdapter.fromJson(reader)
                    if (responseDeliveredStatus == null) {
                        throw unexpectedNull("responseDeliveredStatus", "responseDeliveredStatus",
                                reader)
                    }
                }
                10 -> {
                    type = messageTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                11 -> {
                    sequence = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 11, the position of sequence in the constructor, marks it as
                    // given, so even an explicit null takes the place of its default.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    isLiveAgentItem = booleanAdapter.fromJson(reader)
                    if (isLiveAgentItem == null) {
                        throw unexpectedNull("isLiveAgentItem", "isLiveAgentItem", reader)
                    }
                    // Bit 12 is the position of isLiveAgentItem; the masks below follow the same
                    // rule with bits 13, 14, 15, 17, 19 and 20.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    localSequence = intAdapter.fromJson(reader)
                    if (localSequence == null) {
                        throw unexpectedNull("localSequence", "localSequence", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // inputMode clears no bit, so when it is absent null is passed rather than a
                    // default.
                    inputMode = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    isAgent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    messageInfoMessageId = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    isHidden = booleanAdapter.fromJson(reader)
                    if (isHidden == null) {
                        throw unexpectedNull("isHidden", "isHidden", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    feedbackState = feedbackStateAdapter.fromJson(reader)
                    if (feedbackState == null) {
                        throw unexpectedNull("feedbackState", "feedbackState", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffe507ff is -1 with bits 11 to 15, 17, 19 and 20 cleared, so the direct call happens
        // only when every defaulted property was present; each !! then holds because each of those
        // fields was null-checked when read.
        if (mask0 == 0xffe507ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ConversationItem(
                conversationId = conversationId,
                messageId = messageId ?: throw missingProperty("messageId", "messageId", reader),
                taskId = taskId,
                sessionId = sessionId,
                data = data,
                responseType = responseType,
                responseData = responseData,
                responseDataMessageId = responseDataMessageId,
                date = date ?: throw missingProperty("date", "date", reader),
                responseDeliveredStatus = responseDeliveredStatus ?: throw
                        missingProperty("responseDeliveredStatus", "responseDeliveredStatus", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                sequence = sequence,
                isLiveAgentItem = isLiveAgentItem!!,
                avatarUrl = avatarUrl,
                name = name,
                localSequence = localSequence!!,
                inputMode = inputMode,
                isAgent = isAgent,
                messageInfoMessageId = messageInfoMessageId,
                isHidden = isHidden!!,
                feedbackState = feedbackState!!)
        } else {
            // The defaults constructor takes the 21 properties, then the Int mask, then the marker
            // type; it is found by reflection once and cached in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConversationItem> = this.constructorRef ?:
                    ConversationItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Map::class.java, ResponseType::class.java, String::class.java,
                    String::class.java, Long::class.javaPrimitiveType,
                    ResponseDeliveredStatus::class.java, MessageType::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType,
                    FeedbackState::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Required properties are still checked first, so a missing messageId, date,
            // responseDeliveredStatus or type throws before any object is made; mask0 tells the
            // constructor which defaults to apply, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    conversationId,
                    messageId ?: throw missingProperty("messageId", "messageId", reader),
                    taskId,
                    sessionId,
                    data,
                    responseType,
                    responseData,
                    responseDataMessageId,
                    date ?: throw missingProperty("date", "date", reader),
                    responseDeliveredStatus ?: throw
                            missingProperty("responseDeliveredStatus", "responseDeliveredStatus", reader),
                    type ?: throw missingProperty("type", "type", reader),
                    sequence,
                    isLiveAgentItem,
                    avatarUrl,
                    name,
                    localSequence,
                    inputMode,
                    isAgent,
                    messageInfoMessageId,
                    isHidden,
                    feedbackState,
                    mask0,
                    null)
        }
    }

    /**
     * A null item is refused rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConversationItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order. Nulls go through the nullable adapters,
        // and whether their names appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value.conversationId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value.taskId)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)
        writer.name("data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.data)
        writer.name("responseType")
        nullableResponseTypeAdapter.toJson(writer, value.responseType)
        writer.name("responseData")
        nullableStringAdapter.toJson(writer, value.responseData)
        writer.name("responseDataMessageId")
        nullableStringAdapter.toJson(writer, value.responseDataMessageId)
        writer.name("date")
        longAdapter.toJson(writer, value.date)
        writer.name("responseDeliveredStatus")
        responseDeliveredStatusAdapter.toJson(writer, value.responseDeliveredStatus)
        writer.name("type")
        messageTypeAdapter.toJson(writer, value.type)
        writer.name("sequence")
        nullableStringAdapter.toJson(writer, value.sequence)
        writer.name("isLiveAgentItem")
        booleanAdapter.toJson(writer, value.isLiveAgentItem)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("localSequence")
        intAdapter.toJson(writer, value.localSequence)
        writer.name("inputMode")
        nullableStringAdapter.toJson(writer, value.inputMode)
        writer.name("isAgent")
        nullableBooleanAdapter.toJson(writer, value.isAgent)
        writer.name("messageInfoMessageId")
        nullableStringAdapter.toJson(writer, value.messageInfoMessageId)
        writer.name("isHidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.name("feedbackState")
        feedbackStateAdapter.toJson(writer, value.feedbackState)
        writer.endObject()
    }
}
