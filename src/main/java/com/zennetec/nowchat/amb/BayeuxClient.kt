package com.zennetec.nowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * A client of the instance's AMB endpoint, which speaks the Bayeux protocol over HTTP long
 * polling: a handshake gives the client id; then each connect request is held by the server until
 * it has messages for the channels that the client subscribed to.
 * Every call blocks the calling thread.
 */
class BayeuxClient(
    private val url: String,
    private val okHttpClient: OkHttpClient,
    moshi: Moshi
) {
    private val adapter: JsonAdapter<List<Map<String, Any?>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        )
    )

    @Volatile
    var clientId: String? = null
        private set

    val isHandshaken: Boolean
        get() = clientId != null

    @Throws(IOException::class)
    fun handshake() {
        val reply = send(
            mapOf(
                "channel" to META_HANDSHAKE,
                "version" to "1.0",
                "supportedConnectionTypes" to listOf(LONG_POLLING)
            )
        ).firstOrNull { it["channel"] == META_HANDSHAKE }
        if (reply?.get("successful") != true) throw IOException("AMB handshake failed: $reply")
        clientId = reply["clientId"] as? String ?: throw IOException("AMB handshake gave no client id")
    }

    /**
     * Waits for the next messages of the subscribed channels; the meta replies are left out.
     */
    @Throws(IOException::class)
    fun connect(): List<Message> {
        val replies = send(mapOf("channel" to META_CONNECT, "clientId" to requireClientId(), "connectionType" to LONG_POLLING))
        val connectReply = replies.firstOrNull { it["channel"] == META_CONNECT }
        if (connectReply != null && connectReply["successful"] == false) {
            clientId = null
            throw IOException("AMB connect refused: $connectReply")
        }
        @Suppress("UNCHECKED_CAST")
        return replies.filter { (it["channel"] as? String)?.startsWith("/meta/") == false }
            .map { Message(it["channel"] as? String, it["data"] as? Map<String, Any?>) }
    }

    @Throws(IOException::class)
    fun subscribe(channel: String) = meta(META_SUBSCRIBE, channel)

    @Throws(IOException::class)
    fun unsubscribe(channel: String) = meta(META_UNSUBSCRIBE, channel)

    @Throws(IOException::class)
    fun publish(channel: String, data: Any) {
        val reply = send(mapOf("channel" to channel, "clientId" to requireClientId(), "data" to data))
            .firstOrNull { it["channel"] == channel && it.containsKey("successful") }
        if (reply?.get("successful") == false) throw IOException("AMB publish to $channel failed: $reply")
    }

    @Throws(IOException::class)
    fun disconnect() {
        val id = clientId ?: return
        clientId = null
        send(mapOf("channel" to META_DISCONNECT, "clientId" to id))
    }

    private fun meta(metaChannel: String, channel: String) {
        val reply = send(mapOf("channel" to metaChannel, "clientId" to requireClientId(), "subscription" to channel))
            .firstOrNull { it["channel"] == metaChannel }
        if (reply?.get("successful") != true) throw IOException("AMB $metaChannel of $channel failed: $reply")
    }

    private fun requireClientId() = clientId ?: throw IOException("AMB client is not handshaken")

    private fun send(message: Map<String, Any?>): List<Map<String, Any?>> {
        val request = Request.Builder()
            .url(url)
            .post(adapter.toJson(listOf(message)).toRequestBody(JSON))
            .build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("AMB request failed with HTTP ${response.code}")
            val body = response.body?.string().orEmpty()
            return adapter.fromJson(body).orEmpty()
        }
    }

    companion object {
        const val META_HANDSHAKE = "/meta/handshake"
        const val META_CONNECT = "/meta/connect"
        const val META_SUBSCRIBE = "/meta/subscribe"
        const val META_UNSUBSCRIBE = "/meta/unsubscribe"
        const val META_DISCONNECT = "/meta/disconnect"
        private const val LONG_POLLING = "long-polling"
        private val JSON = "application/json".toMediaType()
    }
}
