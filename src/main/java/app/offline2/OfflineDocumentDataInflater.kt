/*
 * Re-processes stored offline documents when deduplication is enabled. It reads the offline
 * document IDs, loads each document's JSON, passes it through the mobile script client's
 * post-processing and writes the result back under the same ID. A single scriptResult call follows
 * the loop, and the Completable variant runs the same work for Rx callers.
 */
package app.offline2

import app.document.DocumentRepository2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.db.OfflineDao
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import entities.OfflineDocumentEntity
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import logging.Logger

/**
 * A helper that inflates document data for offline documents
 */
class OfflineDocumentDataInflater(
    private val offlineDao: OfflineDao,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val gson: Gson,
    private val mobileScriptClient: DocumentRepository2
) {

    private fun loadDocumentJson(docId: String): JsonElement? {
        return offlineDao.getDocumentJsonElement(docId, gson, true)
    }

    /**
     * A failed ID lookup is logged and treated as no documents, so the loop is skipped but
     * scriptResult still runs.
     */
    private suspend fun fetchOfflineDocumentIds(): List<String> {
        try {
            return offlineDao.getDocumentIds(true).await()
        } catch (e: Exception) {
            Logger.error(e, "An error occurred while attempting to fetch offline document IDs.")
            return emptyList()
        }
    }

    private suspend fun processDocument(offlineDoc: JsonElement?): JsonElement? {
        return mobileScriptClient.postProcessDocument(offlineDoc).await()
    }

    private fun saveProcessedDocument(docId: String, processedDoc: JsonElement?) {
        // A null processing result saves nothing, leaving the stored document as it was.
        if (processedDoc != null) {
            offlineDao.insertDocument(OfflineDocumentEntity(docId, "$processedDoc", true))
        }
    }

    /**
     * Runs every stored offline document through the mobile script client
     * and saves the processed result
     */
    suspend fun inflatePendingDocuments() {
        // When deduplication is disabled, nothing is read or processed and scriptResult is not
        // called.
        if (!serverPropertiesRepo.isOfflineDataDeduplicationEnabled()) {
            return
        }

        val offlineDocumentIds = fetchOfflineDocumentIds()
        for (docId in offlineDocumentIds) {
            // Failures are caught per document, so one bad document is logged and the rest are
            // still processed.
            try {
                val offlineDoc = loadDocumentJson(docId)
                val processedDoc = processDocument(offlineDoc)
                saveProcessedDocument(docId, processedDoc)
            } catch (e: Exception) {
                Logger.error(e, "An error occurred while attempting to inflate document: $docId.")
            }
        }

        mobileScriptClient.scriptResult()
    }

    /**
     * Errors not caught inside, such as one from scriptResult, surface as a Completable error.
     */
    fun inflatePendingDocumentsAsCompletable(): Completable {
        return rxCompletable { inflatePendingDocuments() }
    }
}
