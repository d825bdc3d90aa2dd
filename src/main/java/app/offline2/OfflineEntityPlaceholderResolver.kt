/*
 * Rewrites database records that are pending sync so that entity placeholders in their JSON are
 * resolved against the downloaded entity store. replacePlaceholders handles the user client first,
 * then ALP feeds, then documents. Each step parses the stored JSON, passes it with the store to
 * EntityResolver and writes the resolved string back through the DAO. All of it blocks the calling
 * thread.
 */
package app.offline2

import androidx.core.util.Pair
import com.google.gson.JsonElement
import com.google.gson.Gson as f
import com.zennetec.sdk.offline.db.OfflineDatabase
import timber.log.Timber

class OfflineEntityPlaceholderResolver(
    offlineDatabase: OfflineDatabase,
    private val gson: f,
    private val entityProcessor: EntityResolver,
    private val offlineEntityRepository: OfflineDownloadEntityRepository,
) {
    val offlineDao = offlineDatabase.offlineDao()

    fun replacePlaceholders() {
        // With an empty store no entity could be resolved, so the database is left untouched.
        if (offlineEntityRepository.isOfflineDownloadEntityStoreEmpty()) {
            return
        }
        with(Timber) {
            d("Replacing entity placeholders for UserClient")
            replaceUserClientPlaceholders()
            d("Replacing entity placeholders for ALP feeds")
            replaceAlpFeedPlaceholders()
            d("Replacing entity placeholders for Documents")
            replaceDocumentPlaceholders()
        }
    }

    private fun replaceUserClientPlaceholders() {
        // Only a pending-sync user client is handled, and JSON that parses to null leaves the
        // record unchanged.
        offlineDao.getUserClient(pendingSync = true)?.apply {
            val userClientElement = gson.fromJson(userClientJson, JsonElement::class.java)
            userClientElement?.also {
                val entityJsonString = entityProcessor.resolveEntities(it, offlineEntityRepository).toString()
                userClientJson = entityJsonString
                offlineDao.updateUserClient(this)
            }
        }
    }

    private fun replaceDocumentPlaceholders() {
        // blockingForEach runs every update on the calling thread; pairs with a null id or a null
        // JSON element are skipped.
        getPendingJsonEntities().blockingForEach { item ->
            val key = item.first
            val value = item.second
            if (key != null && value != null) {
                val entityJsonString = entityProcessor.resolveEntities(value, offlineEntityRepository).toString()
                offlineDao.updateDocumentJson(key, entityJsonString, pendingSync = true)
            }
        }
    }

    private fun replaceAlpFeedPlaceholders() {
        // Unlike the user client step, a feed whose JSON parses to null is still passed to
        // resolveEntities.
        offlineDao.getOfflineAlps(pendingSync = true).blockingGet().forEach {
            val entity = gson.fromJson(it.feedJson, JsonElement::class.java)
            val entityJsonString = entityProcessor.resolveEntities(entity, offlineEntityRepository).toString()
            it.feedJson = entityJsonString
            offlineDao.updateOfflineAlp(it)
        }
    }

    /**
     * Each document's JSON is loaded inside map, one DAO read per pending id.
     */
    private fun getPendingJsonEntities() =
        offlineDao.getDocumentIds(true)
            .flattenAsObservable { it }
            .map { Pair(it, offlineDao.getDocumentJsonElement(it, gson, pendingSync = true)) }

}
