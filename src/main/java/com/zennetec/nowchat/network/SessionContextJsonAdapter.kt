/*
 * Converts SessionContext to and from a JSON object of nineteen named fields, using one Moshi
 * adapter per value type, created once in the constructor and shared by fields of the same type.
 * Reading matches each name against a fixed option list, stores its value in a local, and records
 * in a bit mask which defaulted constructor parameters were present. When every defaulted
 * parameter was present, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * defaults constructor through reflection, which is looked up once and cached in constructorRef.
 * Writing emits all nineteen fields in the same fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * @see SessionContext
 */
public class SessionContextJsonAdapter(moshi: Moshi) : JsonAdapter<SessionContext>() {
  /**
   * Order matters: selectName returns a name's position in this list, and both the case in
   * fromJson and the mask bit cleared for that field are keyed to that position (index 2 clears
   * bit 2, index 18 clears bit 18).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemTopicConversationId",
      "ambState", "networkConnectionState", "dynamicTranslationState",
      "dynamicTranslationMessage", "conversationSyncState", "historySyncState",
      "isMediaUploadInProgress", "currentChatState", "currentTaskId", "currentConversationId",
      "lastSerialNumber", "lastReadSerialNumber", "sessionId", "liveAgentAvatar", "topButtons",
      "lastUpdated", "singleton", "latencyResponse")

  /**
   * Shared by all five nullable string fields; the trailing name only labels the adapter and does
   * not limit which field it reads.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "systemTopicConversationId")

  private val aMBConnectionStateAdapter: JsonAdapter<AMBConnectionState> =
      moshi.adapter(AMBConnectionState::class.java, emptySet(), "ambState")

  private val nullableNetworkConnectionStateAdapter:
      JsonAdapter<NetworkConnectionState?> = moshi.adapter(NetworkConnectionState::class.java,
      emptySet(), "networkConnectionState")

  private val dynamicTranslationStateAdapter: JsonAdapter<DynamicTranslationState> =
      moshi.adapter(DynamicTranslationState::class.java, emptySet(), "dynamicTranslationState")

  private val syncStateAdapter: JsonAdapter<SyncState> = moshi.adapter(SyncState::class.java,
      emptySet(), "conversationSyncState")

  /**
   * Non-null Boolean adapter: fromJson checks its result and throws unexpectedNull, so an explicit
   * JSON null for isMediaUploadInProgress is rejected rather than defaulted.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMediaUploadInProgress")

  private val chatStateAdapter: JsonAdapter<ChatState> = moshi.adapter(ChatState::class.java,
      emptySet(), "currentChatState")

  /**
   * Boxed Integer type, matching the nullable Int? parameters for the two serial numbers; the
   * reflective constructor lookup likewise uses the boxed type for those two, while singleton uses
   * intAdapter and a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lastSerialNumber")

  private val nullableTopButtonsAdapter: JsonAdapter<TopButtons?> =
      moshi.adapter(TopButtons::class.java, emptySet(), "topButtons")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastUpdated")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "singleton")

  private val nullableLatencyResponseAdapter:
      JsonAdapter<LatencyResponse?> = moshi.adapter(LatencyResponse::class.java, emptySet(),
      "latencyResponse")

  @Volatile
  private var constructorRef: Constructor<SessionContext>? = null

  /**
   * The capacity 36 is the exact result length: 21 characters for the prefix with its open
   * parenthesis, 14 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SessionContext").append(')') }

  /**
   * Names not in options are skipped together with their values, a name seen twice keeps the later
   * value, and any non-null field given an explicit JSON null throws through unexpectedNull. A
   * missing ambState throws missingProperty; systemTopicConversationId is not tracked by the mask
   * and is passed as read, or null when absent.
   */
  override fun fromJson(reader: JsonReader): SessionContext {
    var systemTopicConversationId: String? = null
    var ambState: AMBConnectionState? = null
    var networkConnectionState: NetworkConnectionState? = null
    var dynamicTranslationState: DynamicTranslationState? = null
    var dynamicTranslationMessage: String? = null
    var conversationSyncState: SyncState? = null
    var historySyncState: SyncState? = null
    // These three start non-null because the defaults constructor takes them as primitive boolean,
    // long and int, and newInstance cannot pass null for a primitive; while the field's mask bit
    // stays set, that constructor uses the declared default instead of this value.
    var isMediaUploadInProgress: Boolean? = false
    var currentChatState: ChatState? = null
    var currentTaskId: String? = null
    var currentConversationId: String? = null
    var lastSerialNumber: Int? = null
    var lastReadSerialNumber: Int? = null
    var sessionId: String? = null
    var liveAgentAvatar: String? = null
    var topButtons: TopButtons? = null
    var lastUpdated: Long? = 0L
    var singleton: Int? = 0
    var latencyResponse: LatencyResponse? = null
    // One bit per constructor parameter in declaration order; every bit starts set, meaning "use
    // the default", and each defaulted field clears its bit once its name is read, even when the
    // value read is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matched name in options, or -1 when the name is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // No mask bit is cleared for index 0 or 1, so the expected final mask keeps bits 0 and 1
        // set.
        0 -> systemTopicConversationId = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null throws here; an absent key throws missingProperty when the
          // object is built, on either construction path.
          ambState = aMBConnectionStateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("ambState", "ambState", reader)
        }
        2 -> {
          // Even a JSON null clears bit 2, so an explicit null reaches the constructor as null
          // instead of being replaced by the parameter's default.
          networkConnectionState = nullableNetworkConnectionStateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dynamicTranslationState = dynamicTranslationStateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("dynamicTranslationState", "dynamicTranslationState", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dynamicTranslationMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          conversationSyncState = syncStateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("conversationSyncState", "conversationSyncState", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          historySyncState = syncStateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("historySyncState", "historySyncState", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isMediaUploadInProgress = booleanAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("isMediaUploadInProgress", "isMediaUploadInProgress", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          currentChatState = chatStateAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("currentChatState", "currentChatState", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          currentTaskId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          currentConversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          lastSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          lastReadSerialNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          liveAgentAvatar = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          topButtons = nullableTopButtonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // An explicit JSON null throws here, while an absent key leaves bit 16 set, so the
          // constructor default applies instead of the initial 0L.
          lastUpdated = longAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("lastUpdated", "lastUpdated", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          singleton = intAdapter.fromJson(reader) ?: throw
              JsonUtil.unexpectedNull("singleton", "singleton", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          latencyResponse = nullableLatencyResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff80003 has bits 2 through 18 clear and all others set, so equality means all seventeen
    // defaulted fields appeared. Example: an object lacking only lastUpdated leaves bit 16 set,
    // giving 0xfff90003, so the reflective branch runs and lastUpdated takes its default.
    if (mask0 == 0xfff80003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SessionContext(
          systemTopicConversationId,
          ambState ?: throw JsonUtil.missingProperty("ambState", "ambState", reader),
          networkConnectionState,
          dynamicTranslationState!!,
          dynamicTranslationMessage,
          conversationSyncState!!,
          historySyncState!!,
          isMediaUploadInProgress!!,
          currentChatState!!,
          currentTaskId,
          currentConversationId,
          lastSerialNumber,
          lastReadSerialNumber,
          sessionId,
          liveAgentAvatar,
          topButtons,
          lastUpdated!!,
          singleton!!,
          latencyResponse
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
      val localConstructor: Constructor<SessionContext> = this.constructorRef ?:
          SessionContext::class.java.getDeclaredConstructor(String::class.java,
          AMBConnectionState::class.java, NetworkConnectionState::class.java,
          DynamicTranslationState::class.java, String::class.java, SyncState::class.java,
          SyncState::class.java, Boolean::class.javaPrimitiveType, ChatState::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, TopButtons::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, LatencyResponse::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              // The parameter list must match SessionContext's defaults constructor exactly,
              // nineteen fields followed by the int mask and the DefaultConstructorMarker, or
              // getDeclaredConstructor throws NoSuchMethodException; once found, it is stored so
              // later calls skip the lookup.
              this.constructorRef = it }
      // Arguments go in declaration order with mask0 appended. Locals such as
      // dynamicTranslationState can only be null here when their key was absent, and in that case
      // their set mask bit tells the constructor to use the default.
      return localConstructor.newInstance(
          systemTopicConversationId,
          ambState ?: throw JsonUtil.missingProperty("ambState", "ambState", reader),
          networkConnectionState,
          dynamicTranslationState,
          dynamicTranslationMessage,
          conversationSyncState,
          historySyncState,
          isMediaUploadInProgress,
          currentChatState,
          currentTaskId,
          currentConversationId,
          lastSerialNumber,
          lastReadSerialNumber,
          sessionId,
          liveAgentAvatar,
          topButtons,
          lastUpdated,
          singleton,
          latencyResponse,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Throws for a null SessionContext instead of writing JSON null; only a nullSafe wrapper around
   * this adapter can emit a null object.
   */
  override fun toJson(writer: JsonWriter, value_: SessionContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options list and match it exactly, so fromJson
    // reads every field back under the same keys.
    writer.beginObject()
    writer.name("systemTopicConversationId")
    nullableStringAdapter.toJson(writer, value_.systemTopicConversationId)
    writer.name("ambState")
    aMBConnectionStateAdapter.toJson(writer, value_.ambState)
    writer.name("networkConnectionState")
    nullableNetworkConnectionStateAdapter.toJson(writer, value_.networkConnectionState)
    writer.name("dynamicTranslationState")
    dynamicTranslationStateAdapter.toJson(writer, value_.dynamicTranslationState)
    writer.name("dynamicTranslationMessage")
    nullableStringAdapter.toJson(writer, value_.dynamicTranslationMessage)
    writer.name("conversationSyncState")
    syncStateAdapter.toJson(writer, value_.conversationSyncState)
    writer.name("historySyncState")
    syncStateAdapter.toJson(writer, value_.historySyncState)
    writer.name("isMediaUploadInProgress")
    booleanAdapter.toJson(writer, value_.isMediaUploadInProgress)
    writer.name("currentChatState")
    chatStateAdapter.toJson(writer, value_.currentChatState)
    writer.name("currentTaskId")
    nullableStringAdapter.toJson(writer, value_.currentTaskId)
    writer.name("currentConversationId")
    nullableStringAdapter.toJson(writer, value_.currentConversationId)
    writer.name("lastSerialNumber")
    nullableIntAdapter.toJson(writer, value_.lastSerialNumber)
    writer.name("lastReadSerialNumber")
    nullableIntAdapter.toJson(writer, value_.lastReadSerialNumber)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("liveAgentAvatar")
    nullableStringAdapter.toJson(writer, value_.liveAgentAvatar)
    writer.name("topButtons")
    nullableTopButtonsAdapter.toJson(writer, value_.topButtons)
    writer.name("lastUpdated")
    longAdapter.toJson(writer, value_.lastUpdated)
    writer.name("singleton")
    intAdapter.toJson(writer, value_.singleton)
    writer.name("latencyResponse")
    nullableLatencyResponseAdapter.toJson(writer, value_.latencyResponse)
    writer.endObject()
  }
}
