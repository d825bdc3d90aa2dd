package app.offline2

import api.mobile.ApiVersion
import app.document.DocumentRepository2
import app.servicenow.DataAdapter
import app.misalio.DocumentRulesProcessor
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

class OfflineDocumentRepository(
    private val documentVersionProvider: gv.a<ApiVersion>,
    private val mobileScriptClient: DocumentRepository2,
    private val offlineRepositoryProvider: gv.a<OfflineRepository>,
    private val mobileMisaLioRepository: DocumentRulesProcessor,
    private val dataAdapter: DataAdapter
) {

    fun getDocument(documentId: String?): fu.m<FullDocumentNetworkModel> {
        return fetchDocument(documentId)
    }

    fun fetchDocument(
        documentId: String? = null,
        documentRequestParams: List<ParamValue<*>>? = null,
        queryParameters: QueryParameters? = null,
        documentRequestContext: String? = null,
        offlineDataSourceDocumentCacheKey: String? = null
    ): fu.m<FullDocumentNetworkModel> {
        val documentMaybe: fu.m<FullDocumentNetworkModel>
        // V1 reads straight from the offline store and ignores the request params, query params,
        // context and cache key. Other versions go through the script client, whose result is
        // turned into a string before the UI rules run.
        if (documentVersionProvider.get() == ApiVersion.V1) {
            // A null id becomes an empty key.
            documentMaybe = getOfflineDocument(documentId.orEmpty())
        } else {
            documentMaybe = mobileScriptClient.getDocument(
                documentId,
                documentRequestParams,
                queryParameters,
                documentRequestContext,
                offlineDataSourceDocumentCacheKey,
            ).v { it.toString() }.o { applyMisaLio(it) }
        }
        return documentMaybe
    }

    /**
     * Both fetch paths end in applyMisaLio, so callers always get documents with UI rules applied.
     */
    fun getOfflineDocument(documentKey: String?): fu.m<FullDocumentNetworkModel> {
        return offlineRepositoryProvider.get().c0(documentKey.orEmpty())
            .r { dataAdapter.convertDocument(it) }
            .o { applyMisaLio(it) }
    }

    private fun applyMisaLio(documentString: String): fu.m<FullDocumentNetworkModel> {
        return mobileMisaLioRepository.q(documentString).Q()
    }

}
