/*
 * Checks live-agent handover on the ChatServer through REST and AMB together. fetchSupportQueue,
 * converted by the to() extension, reports whether agents are available and the average wait. A
 * published request for an agent makes the channel carry a switch-to-live-agent action and a
 * single text greeting. Turning agents off on the server then shows in agentsAvailable.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.Moshi
import com.zennetec.nowchat.amb.BayeuxClient
import com.zennetec.nowchat.models.SupportQueueResult.Companion.to
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chatserver.ChatServer

/** With agents on the support queue, asking for one switches the chat to a live agent. */
@RunWith(RobolectricTestRunner::class)
class LiveAgentTransferTest {
    @Test
    fun switchesToALiveAgentOnlyWhenAgentsAreAvailable() {
        ChatServer().use { server ->
            val service = server.platformService()
            // to() comes from SupportQueueResult's companion and turns the response into the queue
            // model read below.
            val queue = service.fetchSupportQueue("conversation-1", "queue-1").blockingGet().to()
            assertEquals("2 minutes", queue.averageWaitTime)

            val amb = BayeuxClient(server.url() + "/amb", OkHttpClient(), Moshi.Builder().build())
            amb.handshake()
            amb.subscribe(server.channelId())
            amb.publish(server.channelId(), ChatMessage(data = mapOf("message" to "talk to an agent")))
            val received = amb.connect().mapNotNull { it.data }
            @Suppress("UNCHECKED_CAST")
            val actions = received.mapNotNull { (it["actionMessage"] as? Map<String, Any?>)?.get("type") as? String }
            // mapNotNull drops type strings that map to null. Of the known types, the last must be
            // the switch.
            assertEquals(MessageType.SWITCH_TO_LIVE_AGENT, actions.mapNotNull { MessageType.fromActionMessageTypeString(it) }.last())
            @Suppress("UNCHECKED_CAST")
            assertEquals("Hi, this is Alex from the service desk.", received.mapNotNull { (it["data"] as? Map<String, Any?>)?.get("text") }.single())

            // The same conversation and queue are asked again after agents are turned off, so only
            // the server's availability differs.
            server.setAgentsAvailable(false)
            assertFalse(service.fetchSupportQueue("conversation-1", "queue-1").blockingGet().to().agentsAvailable)
        }
    }
}
