package app.offline2

import androidx.core.util.Pair
import com.google.gson.JsonElement
import com.google.gson.f
import com.zennetec.sdk.offline.db.OfflineDatabase

class OfflineEntityPlaceholderResolver(
    offlineDatabase: OfflineDatabase,
    private val gson: f,
    private val entityProcessor: EntityResolver,
    private val offlineEntityRepository: OfflineDownloadEntityRepository,
) {
    val offlineDao = offlineDatabase.offlineDao()

    fun replacePlaceholders() {
        // With no stored entity files there is nothing to substitute, so every pass is skipped.
        if (offlineEntityRepository.isOfflineDownloadEntityStoreEmpty()) {
            return
        }
        // Only records flagged pendingSync are rewritten, each with its placeholders resolved
        // against the downloaded entity store.
        with(p20.a.a_6) {
            a("Replacing entity placeholders for UserClient")
            replaceUserClientPlaceholders()
            a("Replacing entity placeholders for ALP feeds")
            replaceAlpFeedPlaceholders()
            a("Replacing entity placeholders for Documents")
            replaceDocumentPlaceholders()
        }
    }

    private fun replaceUserClientPlaceholders() {
        // A null result means there is no pending user client, so nothing is updated.
        offlineDao.getUserClient(pendingSync = true)?.apply {
            val userClientElement = gson.j(userClientJson, JsonElement::class.java)
            // A null parse result leaves the stored user client unchanged.
            userClientElement?.also {
                val entityJsonString = entityProcessor.resolveEntities(it, offlineEntityRepository).toString()
                userClientJson = entityJsonString
                offlineDao.updateUserClient(this)
            }
        }
    }

    private fun replaceDocumentPlaceholders() {
        getPendingJsonEntities().b { item ->
            val key = item.first
            val value = item.second
            // Documents whose id or JSON element came back null are skipped.
            if (key != null && value != null) {
                val entityJsonString = entityProcessor.resolveEntities(value, offlineEntityRepository).toString()
                // The rewritten JSON is saved with pendingSync still set.
                offlineDao.updateDocumentJson(key, entityJsonString, pendingSync = true)
            }
        }
    }

    private fun replaceAlpFeedPlaceholders() {
        offlineDao.getOfflineAlps(pendingSync = true).d().forEach {
            val entity = gson.j(it.feedJson, JsonElement::class.java)
            val entityJsonString = entityProcessor.resolveEntities(entity, offlineEntityRepository).toString()
            it.feedJson = entityJsonString
            offlineDao.updateOfflineAlp(it)
        }
    }

    /**
     * Pairs each pending document id with its parsed JSON element.
     */
    private fun getPendingJsonEntities() =
        offlineDao.getDocumentIds(true)
            .x { it }
            .Z { Pair(it, offlineDao.getDocumentJsonElement(it, gson, pendingSync = true)) }

}
