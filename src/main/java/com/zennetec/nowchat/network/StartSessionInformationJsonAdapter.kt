/*
 * Converts between JSON objects and StartSessionInformation values with Moshi, using one child
 * adapter per value type built once from the given Moshi instance. fromJson walks the object,
 * matches each key against the options table of nineteen names, and stores the value in a local;
 * for five properties it also clears a bit in mask0. If all five were read, it calls the
 * constructor directly; otherwise it calls a cached reflective constructor that takes mask0.
 * toJson writes every property back under the same nineteen names, in a fixed order.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as ActionDestinationScreenLoader
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class StartSessionInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartSessionInformation>() {
  /**
   * Order matters here: selectName returns the position of the matched name in this list, and both
   * the when branches in fromJson and the mask bit numbers rely on those positions. For example,
   * "messages" is index 8 and clears bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guestSessionIdentifier",
      "sessionId", "consumerId", "consumerAccountId", "conversationId", "channelId", "taskId",
      "settings", "messages", "supportQueue", "liveAgentOnlyMode", "brandingSettings",
      "contextualActionControl", "singleton", "csrftoken", "lastReadMessageId",
      "syncReadStatusFrequency", "modelType", "snapScanTimeout")

  /**
   * One String? adapter serves all nine nullable string properties, on both the read and the write
   * side.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "guestSessionIdentifier")

  /**
   * This adapter is for a non-null type: a JSON null for settings becomes an unexpectedNull error
   * in fromJson rather than being stored.
   */
  private val sessionSettingsAdapter: JsonAdapter<SessionSettings> =
      moshi.adapter(SessionSettings::class.java, emptySet(), "settings")

  private val nullableMessagesAdapter: JsonAdapter<Messages?> =
      moshi.adapter(Messages::class.java, emptySet(), "messages")

  private val nullableSupportQueueAdapter: JsonAdapter<SupportQueue?> =
      moshi.adapter(SupportQueue::class.java, emptySet(), "supportQueue")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null maps to a null liveAgentOnlyMode
   * instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveAgentOnlyMode")

  private val nullableBrandingSettingsContainerAdapter:
      JsonAdapter<BrandingSettingsContainer?> = moshi.adapter(BrandingSettingsContainer::class.java,
      emptySet(), "brandingSettings")

  private val nullableContextualActionControlAdapter: JsonAdapter<ContextualActionControl?> =
      moshi.adapter(ContextualActionControl::class.java, emptySet(), "contextualActionControl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "singleton")

  /**
   * A single Long adapter serves both syncReadStatusFrequency and snapScanTimeout.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "syncReadStatusFrequency")

  private val modelTypeAdapter: JsonAdapter<ModelType> =
      moshi.adapter(ModelType::class.java, emptySet(), "modelType")

  @Volatile
  private var constructorRef: Constructor<StartSessionInformation>? = null

  /**
   * The capacity of 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for
   * "StartSessionInformation" and 1 for ')'.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartSessionInformation").append(')') }

  override fun fromJson(reader: JsonReader): StartSessionInformation {
    var guestSessionIdentifier: String? = null
    var sessionId: String? = null
    var consumerId: String? = null
    var consumerAccountId: String? = null
    var conversationId: String? = null
    var channelId: String? = null
    var taskId: String? = null
    var settings: SessionSettings? = null
    var messages: Messages? = null
    var supportQueue: SupportQueue? = null
    var liveAgentOnlyMode: Boolean? = null
    var brandingSettings: BrandingSettingsContainer? = null
    var contextualActionControl: ContextualActionControl? = null
    // singleton, syncReadStatusFrequency and snapScanTimeout start at zero rather than null. When
    // their keys are absent, the reflective call still has a value to pass for their primitive
    // parameters, and because their mask bits stay set, the constructor substitutes its own
    // defaults.
    var singleton: Int? = 0
    var csrftoken: String? = null
    var lastReadMessageId: String? = null
    var syncReadStatusFrequency: Long? = 0L
    var modelType: ModelType? = null
    var snapScanTimeout: Long? = 0L
    // mask0 starts with every bit set, and bit n stands for constructor parameter n; clearing a
    // bit marks that the value came from JSON. Only bits 8, 13, 16, 17 and 18 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          guestSessionIdentifier = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          consumerId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          consumerAccountId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          channelId = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          taskId = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // settings is required: a JSON null fails here, and an absent key fails later with
          // missingProperty on either construction path.
          settings = sessionSettingsAdapter.fromJson(reader) ?: throw unexpectedNull("settings",
              "settings", reader)
        }
        8 -> {
          messages = nullableMessagesAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null takes
          // the place of the constructor default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          supportQueue = nullableSupportQueueAdapter.fromJson(reader)
        }
        10 -> {
          // This branch clears no mask bit, so whether the key was present plays no part in
          // choosing the construction path.
          liveAgentOnlyMode = nullableBooleanAdapter.fromJson(reader)
        }
        11 -> {
          brandingSettings = nullableBrandingSettingsContainerAdapter.fromJson(reader)
        }
        12 -> {
          contextualActionControl = nullableContextualActionControlAdapter.fromJson(reader)
        }
        13 -> {
          singleton = intAdapter.fromJson(reader) ?: throw unexpectedNull("singleton", "singleton",
              reader)
          // Only a non-null value reaches this line, which is why the direct path can later use
          // singleton!! without risk of failure.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          csrftoken = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          lastReadMessageId = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          syncReadStatusFrequency = longAdapter.fromJson(reader) ?: throw unexpectedNull(
              "syncReadStatusFrequency", "syncReadStatusFrequency", reader)
          // Bit 16 marks syncReadStatusFrequency as read; a JSON null was rejected on the previous
          // line.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          modelType = modelTypeAdapter.fromJson(reader) ?: throw unexpectedNull("modelType",
              "modelType", reader)
          // Bit 17 is cleared only after a non-null ModelType, which is what makes the later cast
          // to ModelType succeed on the direct path.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          snapScanTimeout = longAdapter.fromJson(reader) ?: throw unexpectedNull("snapScanTimeout",
              "snapScanTimeout", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        else -> {
        	/* no-op */
        }
      }
    }
    reader.endObject()
    // 0xfff8deff is -1 with bits 8, 13, 16, 17 and 18 cleared, meaning all five tracked properties
    // were read. For example, JSON without snapScanTimeout leaves bit 18 set, this test fails, and
    // the reflective path runs instead.
    if (mask0 == 0xfff8deff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StartSessionInformation(
          guestSessionIdentifier = guestSessionIdentifier,
          sessionId = sessionId,
          consumerId = consumerId,
          consumerAccountId = consumerAccountId,
          conversationId = conversationId,
          channelId = channelId,
          taskId = taskId,
          settings = settings ?: throw missingProperty("settings", "settings", reader),
          messages = messages,
          supportQueue = supportQueue,
          liveAgentOnlyMode = liveAgentOnlyMode,
          brandingSettings = brandingSettings,
          contextualActionControl = contextualActionControl,
          singleton = singleton!!,
          csrfToken = csrftoken,
          lastReadMessageId = lastReadMessageId,
          syncReadStatusFrequency = syncReadStatusFrequency!!,
          modelType = modelType as ModelType,
          snapScanTimeout = snapScanTimeout!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        StartSessionInformation::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, SessionSettings::class.java, Messages::class.java,
            SupportQueue::class.java, Boolean::class.javaObjectType,
            BrandingSettingsContainer::class.java, ContextualActionControl::class.java,
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, ModelType::class.java, Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, ActionDestinationScreenLoader.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor found here is stored so that later calls skip getDeclaredConstructor.
        this.constructorRef = it
    }
    // Arguments follow the parameter order of the lookup above. mask0 passes the bits that are
    // still set, so the constructor uses its defaults for those parameters, and the trailing null
    // fills the marker parameter. settings is checked before the call, so a missing key throws
    // before any instance is built.
    return localConstructor.newInstance(
        guestSessionIdentifier,
        sessionId,
        consumerId,
        consumerAccountId,
        conversationId,
        channelId,
        taskId,
        settings ?: throw missingProperty("settings", "settings", reader),
        messages,
        supportQueue,
        liveAgentOnlyMode,
        brandingSettings,
        contextualActionControl,
        singleton,
        csrftoken,
        lastReadMessageId,
        syncReadStatusFrequency,
        modelType,
        snapScanTimeout,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartSessionInformation?) {
    // Only non-null values are accepted; a caller needing null support wraps the adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nineteen names are written in options order. Nullable properties go through nullable
    // adapters, so whether their nulls appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("guestSessionIdentifier")
    nullableStringAdapter.toJson(writer, value_.guestSessionIdentifier)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("consumerId")
    nullableStringAdapter.toJson(writer, value_.consumerId)
    writer.name("consumerAccountId")
    nullableStringAdapter.toJson(writer, value_.consumerAccountId)
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value_.conversationId)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value_.taskId)
    writer.name("settings")
    sessionSettingsAdapter.toJson(writer, value_.settings)
    writer.name("messages")
    nullableMessagesAdapter.toJson(writer, value_.messages)
    writer.name("supportQueue")
    nullableSupportQueueAdapter.toJson(writer, value_.supportQueue)
    writer.name("liveAgentOnlyMode")
    nullableBooleanAdapter.toJson(writer, value_.liveAgentOnlyMode)
    writer.name("brandingSettings")
    nullableBrandingSettingsContainerAdapter.toJson(writer, value_.brandingSettings)
    writer.name("contextualActionControl")
    nullableContextualActionControlAdapter.toJson(writer, value_.contextualActionControl)
    writer.name("singleton")
    intAdapter.toJson(writer, value_.singleton)
    // The JSON key is spelled csrftoken while the property is csrfToken; this name must match
    // options index 14 so the value survives a round trip.
    writer.name("csrftoken")
    nullableStringAdapter.toJson(writer, value_.csrfToken)
    writer.name("lastReadMessageId")
    nullableStringAdapter.toJson(writer, value_.lastReadMessageId)
    writer.name("syncReadStatusFrequency")
    longAdapter.toJson(writer, value_.syncReadStatusFrequency)
    writer.name("modelType")
    modelTypeAdapter.toJson(writer, value_.modelType)
    writer.name("snapScanTimeout")
    longAdapter.toJson(writer, value_.snapScanTimeout)
    writer.endObject()
  }
}
