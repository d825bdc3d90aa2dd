/*
 * Rates a bot answer through postFeedback, a suspend call run with runBlocking, and reads the
 * server's record of the rating. The answer's id is taken from the server's history after a
 * message is posted. A rating for that id is recorded with its card index and value, while a
 * rating for an unknown id comes back with success false.
 */
package com.zennetec.nowchat.ui.menu.feedback

import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.platformService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chatserver.ChatServer

/** A bot answer is rated through the feedback mutation; a refused rating reads as failure. */
@RunWith(RobolectricTestRunner::class)
class FeedbackRequestTest {
    @Test
    fun ratesABotAnswerAndReportsARefusal() {
        ChatServer().use { server ->
            val service = server.platformService()
            service.postMessage(server.channelId(), ChatMessage(data = mapOf("message" to "reset my password"))).blockingAwait()
            @Suppress("UNCHECKED_CAST")
            val answerId = (server.history().last()["data"] as Map<String, Any?>)["messageId"] as String
            // Any FeedbackType serves; the first is used.
            val rating = FeedbackType.values().first()

            val accepted = runBlocking { service.postFeedback(FeedbackRequestBody.build(answerId, cardIndex = 2, value = rating)) }
            assertTrue(accepted.body()!!.getSuccess())
            // The server stored the card index as the string "2" and the value as the enum's name.
            assertEquals("2", server.feedback().single()["cardIndex"])
            assertEquals(rating.name, server.feedback().single()["value"])

            // cardIndex is left at its default, and the id matches no message.
            val refused = runBlocking { service.postFeedback(FeedbackRequestBody.build("unknown", value = rating)) }
            // The refusal still arrives with a body, and getSuccess reads false rather than the
            // call failing.
            assertFalse(refused.body()!!.getSuccess())
        }
    }
}
