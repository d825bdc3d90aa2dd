package com.zennetec.nowchat.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is needed to start the now-messaging session.
 */
@JsonClass(generateAdapter = true)
data class StartSessionInformation(
    @Json(name = "guestSessionIdentifier")
    val guestSessionIdentifier: String?,
    val sessionId: String?,
    val consumerId: String?,
    val consumerAccountId: String?,
    val conversationId: String?,
    val channelId: String?,
    val taskId: String?,
    val settings: SessionSettings,
    val messages: Messages? = null,
    val supportQueue: SupportQueue?,
    val liveAgentOnlyMode: Boolean?,
    val brandingSettings: BrandingSettingsContainer?,
    val contextualActionControl: ContextualActionControl?,
    val singleton: Int = 0, // assume false
    @Json(name = "csrftoken")
    val csrfToken: String?,
    val lastReadMessageId: String?,
    val syncReadStatusFrequency: Long = 30000L,
    val modelType: ModelType = ModelType.UNKNOWN,
    val snapScanTimeout: Long = 180L
) {
    // Creates the information without any messages.
    constructor(
        guestSessionIdentifier: String?,
        sessionId: String?,
        consumerId: String?,
        consumerAccountId: String?,
        conversationId: String?,
        channelId: String?,
        taskId: String?,
        settings: SessionSettings,
        supportQueue: SupportQueue?,
        liveAgentOnlyMode: Boolean?,
        brandingSettings: BrandingSettingsContainer?,
        contextualActionControl: ContextualActionControl?,
        singleton: Int = 0,
        csrfToken: String?,
        lastReadMessageId: String?,
        syncReadStatusFrequency: Long,
        modelType: ModelType,
        snapScanTimeout: Long
    ) : this(
        guestSessionIdentifier,
        sessionId,
        consumerId,
        consumerAccountId,
        conversationId,
        channelId,
        taskId,
        settings,
        null,
        supportQueue,
        liveAgentOnlyMode,
        brandingSettings,
        contextualActionControl,
        singleton,
        csrfToken,
        lastReadMessageId,
        syncReadStatusFrequency,
        modelType,
        snapScanTimeout
    )
}
