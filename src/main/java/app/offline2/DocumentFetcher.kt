/*
 * Loads one group of a document as JSON from one of two sources, chosen on every call by the
 * release that the injected provider returns. When isUtahOrVancouverGroup is true, the mobile
 * script repository receives every argument. Otherwise the offline repository, also fetched from
 * its provider per call, receives only the document id, group id and pagination context.
 */
package app.offline2

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import app.document.DocumentRepository2
import app.servicenow.ReleaseCodename
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider

/**
 * Gets the document group from the mobile scripts or from the [OfflineRepository],
 * depending on the api version
 */
class DocumentFetcher(
    private val apiVersionProvider: Provider<ReleaseCodename>,
    private val offlineRepositoryProvider: Provider<OfflineRepository>,
    private val mobileScriptClient: DocumentRepository2
) {

    fun fetchDocument(
        documentId: String,
        groupId: String,
        paginationContext: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: QueryParameters?,
        filterParams: List<ParamValue<*>>?
    ): Single<JsonElement> {
        // The release is read on each call rather than stored, so a change in the provided release
        // applies to the next fetch.
        return if (apiVersionProvider.get().isUtahOrVancouverGroup()) {
            mobileScriptClient.getGroup(
                documentId,
                groupId,
                paginationContext,
                documentContext,
                offlineDataSourceDocumentCacheKey,
                queryParameters,
                filterParams
            )
        } else {
            offlineRepositoryProvider.get()
                .getGroup(documentId, groupId, paginationContext)
        }
    }
}
