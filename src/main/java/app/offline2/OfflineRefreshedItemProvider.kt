package app.offline2

import app.document.DocumentRepository2
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

class OfflineRefreshedItemProvider(
    private val apiVersionProvider: gv.a<ReleaseCodename>,
    private val mobileScriptClient: DocumentRepository2,
    private val offlineRefreshedItemBuilder: OfflineRefreshedItemBuilder
) {
    fun getRefreshedItem(documentContextString: String, redirectedDocumentId: String?, offlineDataSourceDocumentCacheKey: String?): fu.v<RefreshedItem>{
        val releaseCodename = apiVersionProvider.get()
        // When this check passes, the script client builds the item from the cache key and
        // redirectedDocumentId is unused. Otherwise the item is built locally.
        return if (releaseCodename.v()){
            mobileScriptClient.getRefreshedItem2(documentContextString, offlineDataSourceDocumentCacheKey)
        } else {
            // A null local result becomes an IllegalStateException error in the returned single
            // rather than a null value.
            fu.v.y { offlineRefreshedItemBuilder.buildRefreshedItem(documentContextString, redirectedDocumentId)
                ?: throw IllegalStateException("Refreshed item is null")}
        }
    }
}
