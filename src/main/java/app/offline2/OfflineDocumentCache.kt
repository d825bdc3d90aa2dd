/*
 * Stores JSON documents in the offline database under a key taken from the document itself,
 * optionally running mobile script post-processing on them first. cacheDocument runs the optional
 * script, derives the key and then inserts the entity. The other two public methods hand documents
 * to the same DocumentRepository2 client and block until its work completes.
 */
package app.offline2

import app.document.DocumentRepository2
import app.servicenow.ReleaseCodename
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zennetec.sdk.offline.db.OfflineDatabase
import entities.OfflineDocumentEntity
import javax.inject.Provider

class OfflineDocumentCache(offlineDatabase: OfflineDatabase, apiVersionProvider: Provider<ReleaseCodename>, mobileScriptClient: DocumentRepository2) {

    private val database: OfflineDatabase
    private val apiVersionProvider: Provider<ReleaseCodename>
    private val mobileScriptClient: DocumentRepository2

    init {
        this.database = offlineDatabase
        this.apiVersionProvider = apiVersionProvider
        this.mobileScriptClient = mobileScriptClient
    }

    /**
     * Keys are chosen in this order: CacheKey if present, otherwise a string Id, replaced by a
     * string redirectedDocumentId or RedirectedDocumentId. For example,
     * {"Id":"a","RedirectedDocumentId":"b"} gives "b", while a numeric redirect value leaves "a".
     */
    private fun extractCacheKey(o: JsonElement?): String? {
        if (o !is JsonObject) {
            return null
        }
        val json = o
        val cacheKey: String?
        val cacheKeyElement = json.get("CacheKey")
        if (cacheKeyElement != null) {
            cacheKey = cacheKeyElement.asString
        } else {
            val idElement = json.get("Id")
            if (idElement != null && idElement.isJsonPrimitive && (idElement as JsonPrimitive).isString) {
                val id = idElement.asString
                var redirectedDocumentIdElement: JsonElement?
                if (json.get("redirectedDocumentId") != null) {
                    redirectedDocumentIdElement = json.get("redirectedDocumentId")
                } else {
                    redirectedDocumentIdElement = json.get("RedirectedDocumentId")
                }
                val isStringPrimitive = (redirectedDocumentIdElement != null && redirectedDocumentIdElement.isJsonPrimitive &&
                    (redirectedDocumentIdElement as JsonPrimitive).isString)
                cacheKey = if (isStringPrimitive) redirectedDocumentIdElement?.asString else id
            } else {
                // We have no known way to extract a key, document is ignored
                cacheKey = null
            }
        }
        return cacheKey
    }

    /**
     * Blocks on the client's single result. Any exception falls back to the unprocessed document,
     * so a script failure still lets the document be cached as received.
     */
    private fun runMobileScript(document: JsonElement): JsonElement {
        val updatedDoc: JsonElement
        try {
            val post = mobileScriptClient.postProcessDocument(document)
            updatedDoc = post.blockingGet() as JsonElement
        } catch (e: Exception) {
            return document
        }

        return updatedDoc
    }

    private fun storeDocument(key: String, doc: JsonElement?) {
        database.offlineDao().insertDocument(OfflineDocumentEntity(key, doc.toString(), true))
    }

    /**
     * Stores a document in the database
     * @param document The json document to be stored in the database
     * @return The key that was used to identify that document
     */
    public fun cacheDocument(document: JsonElement): String? {
        val processed: JsonElement?
        val apiVersion = apiVersionProvider.get()

        // The script runs only when isUtahOrVancouverGroup() holds; otherwise the document is
        // stored unchanged.
        processed = if (apiVersion.isUtahOrVancouverGroup()) {
            runMobileScript(document)
        } else {
            document
        }

        // The key comes from the document as received, not the processed one. With no usable key
        // nothing is stored and null is returned.
        val cacheKey = extractCacheKey(document) ?: return null

        storeDocument(cacheKey, processed)

        return cacheKey
    }

    public fun updateDocument(document: JsonElement): Unit {
        mobileScriptClient.storeActivityStream(document).blockingAwait()
    }

    public fun deleteDocument(document: JsonElement): Unit {
        mobileScriptClient.storeDocuments(document).blockingAwait()
    }
}
