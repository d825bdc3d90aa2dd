package com.zennetec.nowchat.ui.menu

import androidx.room.Room
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.ChatMessage
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.PlatformService
import com.zennetec.nowchat.repo.ChatDatabase
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.ui.menu.feedback.FeedbackService
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.amb.BayeuxClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.chatserver.ChatServer

/** Job 7: a bot answer is rated through the feedback mutation, and long-pressed messages are copied in order. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAndCopyTest {
    @Test
    fun ratesABotAnswerAndRefusesAnUnknownMessage() {
        ChatServer().use { server ->
            val moshi = NetModule.moshiBuilder.build()
            val amb = BayeuxClient(server.url() + "/amb", OkHttpClient(), moshi)
            amb.handshake()
            amb.publish(server.channelId(), ChatMessage(data = mapOf("message" to "reset my password")))
            @Suppress("UNCHECKED_CAST")
            val botMessageId = (server.history().last()["data"] as Map<String, Any?>)["messageId"] as String

            val platformService = Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(OkHttpClient()).build().create(PlatformService::class.java)
            val feedbackService = FeedbackService(platformService, Dispatchers.IO)

            assertTrue(runBlocking { feedbackService.postFeedback(botMessageId, 2, FeedbackType.values().first(), null) })
            assertEquals("2", server.feedback().single()["cardIndex"])
            assertFalse(runBlocking { feedbackService.postFeedback("no-such-message", null, FeedbackType.values().first(), null) })
        }
    }

    @Test
    fun copiesSelectedMessagesInConversationOrder() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatDatabase::class.java)
            .allowMainThreadQueries().build()
        listOf("a" to "001", "b" to "002").forEach { (id, seq) ->
            db.conversationItemDao.insert(ConversationItem(
                conversationId = "c", messageId = id, taskId = null, sessionId = null, data = null, responseType = null,
                responseData = null, responseDataMessageId = null, date = 0L,
                responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA, type = MessageType.LIVE_AGENT_MESSAGE,
                sequence = seq, inputMode = null, messageInfoMessageId = null))
        }
        val selected = listOf(selection("b", "second"), selection("a", "first"), selection("a", null))
            .associateBy { it.feedbackId }
        val text = runBlocking { ClipboardConversationStringBuilder(db.conversationItemDao).buildString(selected) }
        assertEquals("first\nsecond", text)
        db.close()
    }

    private data class Key(val messageId: String, val part: String?) : FeedbackId {
        override fun compareTo(other: FeedbackId) = compareValuesBy(this, other as Key, { it.messageId }, { it.part })
    }

    private fun selection(messageId: String, text: String?) = object : FeedbackItem {
        override val feedbackId: FeedbackId = Key(messageId, text)
        override val messageId: String = messageId
        override val feedbackState: FeedbackState = FeedbackState.FeedbackDisabled()
        override val stringRepresentation: String? = text
    }
}
