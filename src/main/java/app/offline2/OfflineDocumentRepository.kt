/*
 * Loads a document and returns it as a FullDocumentNetworkModel after it has passed through the
 * rules processor. The ApiVersion provider decides the source: V1 reads stored JSON from the
 * OfflineRepository and converts it with the DataAdapter, while any other version asks
 * DocumentRepository2 with the full set of request options. The processor's q returns a Single,
 * which is turned into a Maybe, so a missing document gives an empty Maybe rather than an error.
 */
package app.offline2

import api.mobile.ApiVersion
import app.document.DocumentRepository2
import app.servicenow.DataAdapter
import app.misalio.DocumentRulesProcessor
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Provider

class OfflineDocumentRepository(
    private val documentVersionProvider: Provider<ApiVersion>,
    private val mobileScriptClient: DocumentRepository2,
    private val offlineRepositoryProvider: Provider<OfflineRepository>,
    private val mobileMisaLioRepository: DocumentRulesProcessor,
    private val dataAdapter: DataAdapter
) {

    fun getDocument(documentId: String?): Maybe<FullDocumentNetworkModel> {
        return fetchDocument(documentId)
    }

    fun fetchDocument(
        documentId: String? = null,
        documentRequestParams: List<ParamValue<*>>? = null,
        queryParameters: QueryParameters? = null,
        documentRequestContext: String? = null,
        offlineDataSourceDocumentCacheKey: String? = null
    ): Maybe<FullDocumentNetworkModel> {
        val documentMaybe: Maybe<FullDocumentNetworkModel>
        // The version is read from the provider on each fetch, not once at construction.
        if (documentVersionProvider.get() == ApiVersion.V1) {
            // On V1 only the id is used; the params, query parameters, context and cache key are
            // ignored, and a null id becomes an empty string.
            documentMaybe = getOfflineDocument(documentId.orEmpty())
        } else {
            // The remote model is turned into text with toString, so the rules processor receives
            // whatever that method produces.
            documentMaybe = mobileScriptClient.getDocument(
                documentId,
                documentRequestParams,
                queryParameters,
                documentRequestContext,
                offlineDataSourceDocumentCacheKey,
            ).map { it.toString() }.flatMap { applyMisaLio(it) }
        }
        return documentMaybe
    }

    /**
     * Both fetch paths end in applyMisaLio, so callers always get documents with UI rules applied.
     */
    fun getOfflineDocument(documentKey: String?): Maybe<FullDocumentNetworkModel> {
        // A null key becomes an empty string; convertDocument returns a Single, so flatMapSingle
        // keeps the result a Maybe, and a missing stored document completes empty.
        return offlineRepositoryProvider.get().getOfflineDocumentJson(documentKey.orEmpty())
            .flatMapSingle { dataAdapter.convertDocument(it) }
            .flatMap { applyMisaLio(it) }
    }

    private fun applyMisaLio(documentString: String): Maybe<FullDocumentNetworkModel> {
        return mobileMisaLioRepository.q(documentString).toMaybe()
    }

}
