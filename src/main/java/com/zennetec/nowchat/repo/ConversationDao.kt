/*
 * Room DAO for Conversation rows. All three inserts use REPLACE, so a row whose conversationId
 * already exists is replaced whole; update changes existing rows only.
 */
package com.zennetec.nowchat.repo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ConversationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: Conversation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: Conversation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(conversations: List<Conversation>)

    @Delete
    fun delete(user: Conversation)

    @Update
    fun update(vararg users: Conversation)

    @Query("DELETE FROM Conversation")
    fun deleteAll()

    @Query("SELECT * FROM Conversation")
    fun getAll(): List<Conversation>

    /**
     * Null when no conversation has that id or when its topicName is NULL.
     */
    @Query("SELECT topicName FROM Conversation where conversationId = :conversationId LIMIT 1")
    fun getTopicNameForConversation(conversationId: String): String?
}
