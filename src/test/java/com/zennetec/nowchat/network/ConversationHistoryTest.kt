/*
 * Uses the REST interface alone to check read state on the ChatServer. Posting one message gives
 * one unread answer. Fetching account-1's history then returns that conversation and resets the
 * count to zero.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.ConversationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chatserver.ChatServer

/** An answered message counts as unread until the conversation history is fetched. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryTest {
    @Test
    fun unreadCountFallsOnceTheHistoryIsRead() {
        ChatServer().use { server ->
            val service = server.platformService()
            service.postMessage(server.channelId(), ChatMessage(data = mapOf("message" to "where is my laptop"))).blockingAwait()
            // One unread message: the answer to the posted message.
            assertEquals(1, service.fetchUnreadMessageCount().blockingGet().result?.count)

            val conversation = service.fetchConversationHistory("account-1").blockingGet().conversations!!.single()
            assertEquals(ConversationStatus.VIRTUAL_AGENT_IN_PROGRESS, conversation.status)
            // Two messages: the posted one and its answer.
            assertEquals(2, conversation.messages?.size)
            // Asked after the history fetch, so reading the history is what brought the count from
            // 1 to 0.
            assertEquals(0, service.fetchUnreadMessageCount().blockingGet().result?.count)
        }
    }
}
