/*
 * Produces the refreshed item for a document context, choosing the source by release codename on
 * each call. The Utah/Vancouver group asks DocumentRepository2 with the context and cache key, and
 * every other release builds the item locally from stored documents.
 */
package app.offline2

import app.document.DocumentRepository2
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

class OfflineRefreshedItemProvider(
    private val apiVersionProvider: Provider<ReleaseCodename>,
    private val mobileScriptClient: DocumentRepository2,
    private val offlineRefreshedItemBuilder: OfflineRefreshedItemBuilder
) {
    fun getRefreshedItem(documentContextString: String, redirectedDocumentId: String?, offlineDataSourceDocumentCacheKey: String?): Single<RefreshedItem>{
        val releaseCodename = apiVersionProvider.get()
        return if (releaseCodename.isUtahOrVancouverGroup()){
            mobileScriptClient.getRefreshedItem2(documentContextString, offlineDataSourceDocumentCacheKey)
        } else {
            // fromCallable delays the blocking local build until subscription; because a Single
            // cannot emit null, a null result becomes an IllegalStateException error.
            Single.fromCallable { offlineRefreshedItemBuilder.buildRefreshedItem(documentContextString, redirectedDocumentId)
                ?: throw IllegalStateException("Refreshed item is null")}
        }
    }
}
