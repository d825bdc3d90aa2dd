/*
 * Builds an inbound rich-control message for an answer and posts it through PlatformService on the
 * channel id read from its provider. publishResponse saves the item as pending before posting,
 * then saves it again as delivered when the post completes or as failed when any step errors. The
 * session and channel ids are read from providers inside Completable.defer, so they are the ones
 * current when the Completable is subscribed, not when publishResponse is called.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.models.Option
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import java.util.Date
import java.util.UUID
import javax.inject.Provider

/**
 * Sends what the user answers or types to the instance, which posts it on the chat's AMB channel.
 * An answer is kept on its conversation item: pending while it is sent, failed when that fails.
 */
class ChatMessagePublisher(
    private val platformService: PlatformService,
    private val moshi: Moshi,
    private val chatRepo: ChatRepo,
    private val channelIdProvider: Provider<String?>,
    private val sessionIdProvider: Provider<String?>
) {
    /**
     * Answers the input control of [item] with [option], sent as the message [messageId].
     */
    fun publishResponse(item: ConversationItem, option: Option<*>, messageId: String = UUID.randomUUID().toString()): Completable = Completable.defer {
        // The option is written to JSON through an adapter for Option<Any>, so the option's value
        // type need not be known here.
        item.responseData = moshi.adapter<Option<*>>(
            Types.newParameterizedType(Option::class.java, Any::class.java)
        ).toJson(option)
        // Saved as pending before the post starts, so the stored item already carries its answer
        // while the post is in flight.
        item.responseDeliveredStatus = ResponseDeliveredStatus.PENDING
        chatRepo.updateConversationItem(item)
        @Suppress("UNCHECKED_CAST")
        val richControl = (item.data?.get(RICH_CONTROL) as? Map<String, Any?>).orEmpty() + ("value" to option.value)
        post(message(item.conversationId, item.taskId, richControl, messageId))
    }.doOnComplete {
        item.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
        chatRepo.updateConversationItem(item)
    }.doOnError {
        item.responseDeliveredStatus = ResponseDeliveredStatus.FAILED
        chatRepo.updateConversationItem(item)
    }

    /**
     * sendTime is the current clock in milliseconds when this map is built, which happens at
     * subscription time.
     */
    private fun message(conversationId: String?, taskId: String?, richControl: Map<String, Any?>, messageId: String): Map<String, Any?> = mapOf(
        "sessionId" to sessionIdProvider.get(),
        "conversationId" to conversationId,
        "taskId" to taskId,
        "messageId" to messageId,
        "direction" to "inbound",
        "sendTime" to Date().time,
        "isAgent" to false,
        RICH_CONTROL to richControl
    )

    private fun post(data: Map<String, Any?>): Completable {
        // Without a channel id nothing is posted, and the error reaches doOnError in
        // publishResponse, which marks the item failed.
        val channel = channelIdProvider.get() ?: return Completable.error(IllegalStateException("No chat channel"))
        return platformService.postMessage(channel, ChatMessage(data))
    }

    companion object {
        private const val RICH_CONTROL = "richControl"
    }
}
