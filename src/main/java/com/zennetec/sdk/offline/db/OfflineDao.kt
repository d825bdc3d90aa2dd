/*
 * Keeps the offline cache's documents, feeds, user client, item sections and attachment records in
 * Room, each row marked by isPending; the loaders write new data as pending rows next to the saved
 * ones and read with pendingSync false. When a payload is complete, commitPending promotes its
 * pending rows by deleting each saved row that has a pending twin, then clearing the pending flag.
 * Each statement commits in its own transaction.
 */
package com.zennetec.sdk.offline.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.attachments.AttachmentEntry
import app.entities.OfflineAlpFeed
import app.entities.OfflineItemSection
import app.entities.OfflineUserClient
import app.offline2.OfflineRecordAttachment
import com.google.gson.Gson
import com.google.gson.JsonElement
import entities.OfflineDocumentEntity
import io.reactivex.rxjava3.core.Single

/**
 * The offline cache. Rows written with pendingSync belong to an incremental payload that is not
 * saved yet: readers of the cache ask for pendingSync false.
 */
@Dao
abstract class OfflineDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDocument(document: OfflineDocumentEntity)

    /**
     * Changes only the copy whose flag matches pendingSync; no matching row means no change.
     */
    @Query("UPDATE OfflineDocument SET documentJson = :documentJson WHERE id = :id AND isPending = :pendingSync")
    abstract fun updateDocumentJson(id: String, documentJson: String, pendingSync: Boolean)

    @Query("SELECT id FROM OfflineDocument WHERE isPending = :pendingSync")
    abstract fun getDocumentIds(pendingSync: Boolean): Single<List<String>>

    /**
     * Null both when no row matches and when its stored JSON is null, so the parser in
     * getDocumentJsonElement runs only on a present string.
     */
    @Query("SELECT documentJson FROM OfflineDocument WHERE id = :id AND isPending = :pendingSync")
    protected abstract fun getDocumentJsonString(id: String, pendingSync: Boolean): String?

    fun getDocumentJsonElement(id: String, gson: Gson, pendingSync: Boolean): JsonElement? =
        getDocumentJsonString(id, pendingSync)?.let { gson.fromJson(it, JsonElement::class.java) }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAlpFeed(feed: OfflineAlpFeed)

    @Query("SELECT * FROM OfflineAlpFeed WHERE isPending = :pendingSync")
    abstract fun getOfflineAlps(pendingSync: Boolean): Single<List<OfflineAlpFeed>>

    /**
     * The update matches on id and isPending together, so it rewrites just the copy with the
     * feed's own flag.
     */
    @Update
    abstract fun updateOfflineAlp(feed: OfflineAlpFeed)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserClient(userClient: OfflineUserClient)

    /**
     * Several rows can share a flag, so this takes the one with the highest id; an id of 0 on
     * insert lets SQLite assign a new one.
     */
    @Query("SELECT * FROM OfflineUserClient WHERE isPending = :pendingSync ORDER BY id DESC LIMIT 1")
    abstract fun getUserClient(pendingSync: Boolean): OfflineUserClient?

    @Update
    abstract fun updateUserClient(userClient: OfflineUserClient)

    /**
     * Item sections have no pending flag and no reader here; a row with the same id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItemSection(itemSection: OfflineItemSection)

    /** Records a downloaded attachment; a new download of the same URL replaces the row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveAttachment(attachment: AttachmentEntry)

    @Query("SELECT * FROM OfflineAttachment WHERE url = :url")
    abstract fun getAttachment(url: String): AttachmentEntry?

    @Query("SELECT fileName FROM OfflineAttachment WHERE url = :url")
    abstract fun getFileName(url: String): String?

    @Query("SELECT url FROM OfflineAttachment")
    abstract fun getAttachmentUrls(): Single<List<String>>

    @Query("SELECT fileName FROM OfflineAttachment")
    abstract fun getAttachmentFileNames(): List<String>

    @Query("DELETE FROM OfflineAttachment WHERE url = :url")
    abstract fun deleteAttachment(url: String)

    /** Records files attached to a record while offline; a file saved again under its id replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveRecordAttachments(attachments: List<OfflineRecordAttachment>)

    /**
     * Counts pending rows too; item sections and attachments don't make the cache non-empty.
     */
    @Query("SELECT NOT EXISTS (SELECT 1 FROM OfflineDocument) AND NOT EXISTS (SELECT 1 FROM OfflineAlpFeed) AND NOT EXISTS (SELECT 1 FROM OfflineUserClient)")
    abstract fun isEmpty(): Boolean

    /**
     * Removes the saved row only when a pending row of the same id exists, so an id without new
     * data keeps its saved copy.
     */
    @Query("DELETE FROM OfflineDocument WHERE id = :id AND isPending = 0 AND EXISTS (SELECT 1 FROM OfflineDocument WHERE id = :id AND isPending = 1)")
    protected abstract fun deleteReplacedDocument(id: String)

    /**
     * Must run after the delete: done first, the promoted row would sit beside the old saved row
     * of the same id.
     */
    @Query("UPDATE OfflineDocument SET isPending = 0 WHERE id = :id AND isPending = 1")
    protected abstract fun commitDocument(id: String)

    @Query("DELETE FROM OfflineAlpFeed WHERE id = :id AND isPending = 0 AND EXISTS (SELECT 1 FROM OfflineAlpFeed WHERE id = :id AND isPending = 1)")
    protected abstract fun deleteReplacedAlpFeed(id: String)

    @Query("UPDATE OfflineAlpFeed SET isPending = 0 WHERE id = :id AND isPending = 1")
    protected abstract fun commitAlpFeed(id: String)

    /**
     * No id filter: any pending user client drops every saved one.
     */
    @Query("DELETE FROM OfflineUserClient WHERE isPending = 0 AND EXISTS (SELECT 1 FROM OfflineUserClient WHERE isPending = 1)")
    protected abstract fun deleteReplacedUserClient()

    @Query("UPDATE OfflineUserClient SET isPending = 0 WHERE isPending = 1")
    protected abstract fun commitUserClient()

    /** The pending rows of the given feeds and documents, and a pending user client, replace the saved ones. */
    fun commitPending(feedIds: Collection<String>, documentIds: Collection<String>) {
        // For feed "a" with saved and pending rows, the saved row is deleted and the pending one
        // becomes saved; with only a saved row, both steps change nothing.
        feedIds.forEach { deleteReplacedAlpFeed(it); commitAlpFeed(it) }
        documentIds.forEach { deleteReplacedDocument(it); commitDocument(it) }
        // Runs even when no ids are passed, so a pending user client is always promoted.
        deleteReplacedUserClient()
        commitUserClient()
    }
}
