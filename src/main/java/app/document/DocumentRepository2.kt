package app.document

import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ListResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/**
 * Documents, groups and parameter lists read from the offline cache of the mobile client
 * scripts, and the changes written into it.
 */
class DocumentRepository2(
    private val mobileScriptApi: MobileScriptApi,
    private val gson: Gson,
    private val documentRequestUtils: OfflineSnackbarBuilder,
) {
    /** Unchanged gives no document. */
    fun getDocument(
        documentId: String?,
        documentRequestParams: List<ParamValue<*>>?,
        queryParameters: Any?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
    ): Maybe<JsonElement> =
        mobileScriptApi.call(
            "getDocument", documentId, documentRequestParams, queryParameters,
            documentRequestUtils.m(documentContext), offlineDataSourceDocumentCacheKey
        ).flatMapMaybe { if (it.resultCode == MobileScriptResultCode.Unchanged) Maybe.empty() else Maybe.just(data(it)) }

    fun getGroup(
        documentId: String,
        groupId: String,
        paginationContext: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters: Any?,
        filterParams: List<ParamValue<*>>?,
    ): Single<JsonElement> =
        mobileScriptApi.call(
            "getGroup", documentId, groupId, paginationContext, documentRequestUtils.m(documentContext),
            offlineDataSourceDocumentCacheKey, queryParameters, filterParams
        ).map { data(it) }

    fun getSearchFilterList(
        documentId: String,
        parameterName: String,
        params: List<ParamValue<*>>,
        searchText: String?,
        paginationContext: String?,
        limit: Int,
    ): Single<ListResponse> =
        mobileScriptApi.call("getParameterList", documentId, parameterName, params, searchText, paginationContext, limit)
            .map { gson.fromJson(data(it), ListResponse::class.java) }

    /** The cached item that a client refresh of [documentContext] asks for, as the scripts rebuild it. */
    fun getRefreshedItem2(documentContext: String?, offlineDataSourceDocumentCacheKey: String?): Single<RefreshedItem> =
        mobileScriptApi.call("getRefreshedItem", documentRequestUtils.m(documentContext), offlineDataSourceDocumentCacheKey)
            .map { gson.fromJson(data(it), RefreshedItem::class.java) }

    /** Lets the scripts rework a cached document; Unchanged gives the document back as it was. */
    fun postProcessDocument(document: JsonElement?): Single<JsonElement> =
        mobileScriptApi.call("postProcessDocument", document)
            .map { if (it.resultCode == MobileScriptResultCode.Unchanged && document != null) document else data(it) }

    /** Ends a round of [postProcessDocument] calls; an Error result is thrown. */
    suspend fun scriptResult() {
        done(mobileScriptApi.call("finishPostProcessing").await())
    }

    fun storeActivityStream(document: JsonElement): Completable =
        mobileScriptApi.call("updateDocument", document).map { done(it) }.ignoreElement()

    fun storeDocuments(document: JsonElement): Completable =
        mobileScriptApi.call("deleteDocument", document).map { done(it) }.ignoreElement()

    /** Brings the cache up to date with the server's answer to the synced write-back actions. */
    fun syncOfflineWriteBackActions(request: PostOfflineWriteBackActionsBody, response: JsonElement): Completable =
        mobileScriptApi.call("syncOfflineWriteBackActions", request, response).map { done(it) }.ignoreElement()

    private fun done(result: MobileScriptResult): MobileScriptResult {
        if (result.resultCode == MobileScriptResultCode.Error) throw failure(result)
        return result
    }

    /** The data of a Success result; any other result, or one without data, is thrown. */
    private fun data(result: MobileScriptResult): JsonElement {
        val data = result.data
        if (result.resultCode != MobileScriptResultCode.Success || data == null || data.isJsonNull) throw failure(result)
        return data
    }

    private fun failure(result: MobileScriptResult) =
        IllegalStateException("Mobile script returned ${result.resultCode}: ${result.errors?.messages.orEmpty()}")
}
