package com.zennetec.nowchat.repo

import androidx.room.Room
import com.zennetec.nowchat.network.MessageType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 9: the conversation is kept in the local database and paged back in the server's order. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryStoreTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChatDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun historyPagesBackBySequenceAndKeepsItsData() {
        val dao = db.conversationItemDao
        dao.insertList(listOf(item("m3", "003", 3), item("m1", "001", 1), item("m2", "002", 2)))

        assertEquals(listOf("m1", "m2", "m3"), dao.getAll().map { it.messageId })
        assertEquals(listOf("m2", "m1"), dao.getBeforeSequence("003", 3, 10)!!.map { it.messageId })
        assertEquals(mapOf("text" to "hi m2"), dao.loadById("m2")!!.data)

        dao.update(dao.loadById("m2")!!) { responseDeliveredStatus = ResponseDeliveredStatus.PENDING }
        assertEquals(listOf("m2"), dao.getPending()!!.map { it.messageId })

        dao.deleteAfter("m1")
        assertEquals(listOf("m1"), dao.getAll().map { it.messageId })
        dao.deleteAll()
        assertNull(dao.getMostRecent())
    }

    private fun item(id: String, sequence: String, localSequence: Int) = ConversationItem(
        conversationId = "c1", messageId = id, taskId = null, sessionId = null, data = mapOf("text" to "hi $id"),
        responseType = null, responseData = null, responseDataMessageId = null, date = 0L,
        responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA, type = MessageType.LIVE_AGENT_MESSAGE,
        sequence = sequence, localSequence = localSequence, inputMode = null, messageInfoMessageId = null
    )
}
