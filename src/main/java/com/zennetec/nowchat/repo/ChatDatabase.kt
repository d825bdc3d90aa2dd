/*
 * Declares the Room database for the chat: five entity tables at schema version 1, one DAO
 * accessor per table, and the Converters class for column types Room cannot store directly.
 */
package com.zennetec.nowchat.repo

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.StartSessionInformation

/**
 * The chat's store on the device (kept in memory): the conversation, the session and its state.
 */
@Database(
    entities = [
        ConversationItem::class,
        Conversation::class,
        BrandingSettings::class,
        StartSessionInformation::class,
        SessionContext::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class ChatDatabase : RoomDatabase() {
    abstract val conversationDao: ConversationDao
    abstract val conversationItemDao: ConversationItemDao
    abstract val brandingSettingsDao: BrandingSettingsDao
    abstract val sessionInformationDao: SessionInformationDao
    abstract val sessionContextDao: SessionContextDao

    /**
     * Empties all five tables in one transaction through clearAllTables; it must run off the main
     * thread.
     */
    fun deleteAllTables() = clearAllTables()
}
