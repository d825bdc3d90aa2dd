/*
 * Talks to the ChatServer's AMB endpoint with BayeuxClient directly, with no SDK in between. The
 * calls follow Bayeux order: handshake obtains a client id, subscribe and publish use the server's
 * channel, and connect returns the delivered messages as raw maps. The first test reads the bot's
 * reply out of those maps. The second shows that a connect after disconnect throws IOException and
 * leaves clientId null.
 */
package com.zennetec.nowchat.amb

import com.squareup.moshi.Moshi
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.chatserver.ChatServer
import java.io.IOException

/** A message typed into the chat goes out on the AMB channel; the bot's reply comes back live. */
@RunWith(RobolectricTestRunner::class)
class LiveChannelTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun publishedMessageIsAnsweredOnTheChannel() {
        ChatServer().use { server ->
            val client = BayeuxClient(server.url() + "/amb", OkHttpClient(), moshi)
            client.handshake()
            client.subscribe(server.channelId())
            client.publish(server.channelId(), ChatMessage(data = mapOf("message" to "hello")))

            val received = client.connect()
            // Every received message came on the subscribed channel, so distinct collapses the
            // list to that one id.
            assertEquals(listOf(server.channelId()), received.map { it.channel }.distinct())
            @Suppress("UNCHECKED_CAST")
            val actions = received.mapNotNull { (it.data?.get("actionMessage") as? Map<String, Any?>)?.get("type") }
                .map { MessageType.fromActionMessageTypeString(it as String) }
            // The echo reply carries no action message, so no received message yields an action
            // type.
            assertEquals(emptyList<MessageType?>(), actions)
            @Suppress("UNCHECKED_CAST")
            val control = received.mapNotNull { ((it.data?.get("data") as? Map<String, Any?>)?.get("richControl") as? Map<String, Any?>) }.last()
            assertEquals(MessageType.OUTPUT_TEXT_CONTROL_MESSAGE, MessageType.fromUiTypeString(control["uiType"] as String))
            assertEquals("You said: hello", control["value"])
        }
    }

    @Test
    fun refusedConnectDropsTheClientId() {
        ChatServer().use { server ->
            val client = BayeuxClient(server.url() + "/amb", OkHttpClient(), moshi)
            client.handshake()
            client.disconnect()
            try {
                // After disconnect there is no valid client id, so connect must throw rather than
                // return.
                client.connect()
                fail("connect without a handshake must fail")
            } catch (expected: IOException) {
                // The failed connect leaves clientId null.
                assertNull(client.clientId)
            }
        }
    }
}
