/*
 * Holds the mutable state of one chat session, such as its connection, sync, chat and translation
 * states, serial numbers and current conversation and task ids. Every property except singleton
 * can be reassigned after construction.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * ambState has no default and is non-null, so the generated adapter cannot read a JSON object that
 * lacks it.
 */
@JsonClass(generateAdapter = true)
data class SessionContext(
    var systemTopicConversationId: String?,
    var ambState: AMBConnectionState,
    var networkConnectionState: NetworkConnectionState? = null,
    var dynamicTranslationState: DynamicTranslationState = DynamicTranslationState.INACTIVE,
    var dynamicTranslationMessage: String? = null,
    var conversationSyncState: SyncState = SyncState.COMPLETED,
    var historySyncState: SyncState = SyncState.NOT_COMPLETE,
    var isMediaUploadInProgress: Boolean = false,
    var currentChatState: ChatState = ChatState.NO_ACTIVE_CHAT,
    var currentTaskId: String? = null,
    var currentConversationId: String? = null,
    var lastSerialNumber: Int? = null,
    var lastReadSerialNumber: Int? = null,
    var sessionId: String? = null,
    var liveAgentAvatar: String? = null,
    var topButtons: TopButtons? = null,
    var lastUpdated: Long = 0,
    val singleton: Int = 0,
    var latencyResponse: LatencyResponse? = null
)
