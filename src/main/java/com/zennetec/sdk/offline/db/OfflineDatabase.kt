package com.zennetec.sdk.offline.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.attachments.AttachmentEntry
import app.entities.OfflineAlpFeed
import app.entities.OfflineItemSection
import app.entities.OfflineUserClient
import app.offline2.OfflineRecordAttachment
import entities.OfflineDocumentEntity

/**
 * The offline cache of one instance (schema version 5, see OfflineMigrations), opened through
 * RoomDatabaseFactory and so encrypted with SQLCipher.
 */
@Database(
    entities = [OfflineDocumentEntity::class, OfflineAlpFeed::class, OfflineUserClient::class, OfflineItemSection::class, AttachmentEntry::class, OfflineRecordAttachment::class],
    version = 5,
    exportSchema = false
)
abstract class OfflineDatabase : RoomDatabase() {
    abstract fun offlineDao(): OfflineDao

    /** Saves an incremental payload whole: its pending rows become the cache in one transaction. */
    fun saveIncrementalPayload(feedIds: Collection<String>, documentIds: Collection<String>) {
        runInTransaction { offlineDao().commitPending(feedIds, documentIds) }
    }
}
