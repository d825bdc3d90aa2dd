/*
 * Feeds the Paging library's page-keyed list of reference choices. Each created data source asks
 * the reference parameter source for one page at a time and turns the response into rows. The
 * first page starts from a key with no pagination context, and each later key comes from the
 * response just loaded, so pages load strictly forward. All requests share [compositeDisposable],
 * so disposing it stops any page still in flight. The constructor's nullable inputs are replaced
 * with empty defaults on every request.
 */
package app.report.documents

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.document.model.ReferenceListItem
import app.misalio.DocumentRulesProcessor
import app.servicenow.ReferenceParameterSource
import app.servicenow.ReferencePagingKey
import app.servicenow.ReleaseCodename
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.zennetec.mobilesky.utils.SgvItemsBuilder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.scripts.MisaLioScriptExecutionException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import livedata.LiveEvent

/**
 * Pages of a reference input's choice list (ReferenceListPager), fetched through the reference
 * parameter source and turned into rows by [referenceListItemFactory]. A page is keyed by the
 * pagination context the previous page's first group returned; a group marked last ends the list.
 * A failed page is reported on [scriptErrorEvents] when a mobile script failed, else on
 * [errorEvents], and the list stops there.
 */
class ReferenceListDataSourceFactory(
    private val searchQuery: String?,
    private val attributes: Attributes?,
    private val dependent: String?,
    private val compositeDisposable: CompositeDisposable,
    private val errorEvents: LiveEvent<Throwable>,
    private val scriptErrorEvents: LiveEvent<MisaLioScriptExecutionException?>,
    private val sysId: String?,
    private val detail: ParameterData?,
    private val buttonId: String?,
    private val apiVersion: ReleaseCodename,
    private val selectedValue: String?,
    private val misaLioRepositoryProvider: Provider<DocumentRulesProcessor>,
    private val referenceQualifiers: List<ParamValue<*>>?,
    private val documentId: String?,
    private val tableName: String?,
    private val referenceListFactoryProvider: Provider<ReferenceParameterSource>,
    private val referenceListItemFactory: SgvItemsBuilder
) : DataSource.Factory<ReferencePagingKey, ReferenceListItem>() {

    /**
     * Returns a new source on each call, because the Paging library calls this again after a
     * source is invalidated and an invalid source cannot be reused.
     */
    override fun create(): DataSource<ReferencePagingKey, ReferenceListItem> = ReferenceListDataSource()

    private inner class ReferenceListDataSource : PageKeyedDataSource<ReferencePagingKey, ReferenceListItem>() {

        // The first page uses a key with no pagination context. Its previous key is null, so no
        // page is ever asked for before it.
        override fun loadInitial(
            params: LoadInitialParams<ReferencePagingKey>,
            callback: LoadInitialCallback<ReferencePagingKey, ReferenceListItem>
        ) = load(ReferencePagingKey(null, tableName)) { items, next -> callback.onResult(items, null, next) }

        override fun loadAfter(
            params: LoadParams<ReferencePagingKey>,
            callback: LoadCallback<ReferencePagingKey, ReferenceListItem>
        ) = load(params.key) { items, next -> callback.onResult(items, next) }

        // Does nothing and never calls back, as the list only grows after the first page.
        override fun loadBefore(
            params: LoadParams<ReferencePagingKey>,
            callback: LoadCallback<ReferencePagingKey, ReferenceListItem>
        ) = Unit

        // Calls [onPage] only when a page arrives. On failure it is never called, so the Paging
        // library gets no next key and asks for nothing further.
        private fun load(key: ReferencePagingKey, onPage: (List<ReferenceListItem>, ReferencePagingKey?) -> Unit) {
            // Each null input is sent as an empty default: empty text, an empty list, new
            // attributes or data, or JSON null for a missing sysId. A present sysId must be JSON
            // text, as it is parsed before the request is made.
            compositeDisposable.add(
                referenceListFactoryProvider.get()
                    .fetchReferenceParameters(
                        key,
                        attributes ?: Attributes(),
                        dependent ?: "",
                        searchQuery ?: "",
                        sysId?.let { JsonParser.parseString(it) } ?: JsonNull.INSTANCE,
                        detail ?: ParameterData(),
                        buttonId ?: "",
                        selectedValue ?: "",
                        referenceQualifiers ?: emptyList(),
                        documentId ?: "",
                        key.groupId
                    )
                    .subscribe({ response ->
                        onPage(referenceListItemFactory.buildSgvItems(response), nextKey(response))
                    }, { error ->
                        if (error is MisaLioScriptExecutionException) {
                            scriptErrorEvents.postValue(error)
                        } else {
                            errorEvents.postValue(error)
                        }
                    })
            )
        }

        // If the first group has isLast false and a pagination context, the next key holds that
        // context parsed as JSON plus the same table name. If isLast is true, the context is null,
        // or the response has no group at all, the result is null and the list ends.
        private fun nextKey(response: ParameterReferenceListResponse): ReferencePagingKey? {
            val group = response.document?.content?.template?.groups?.firstOrNull() ?: return null
            val context = group.paginationContext
            return if (group.isLast || context == null) null else ReferencePagingKey(JsonParser.parseString(context), tableName)
        }
    }
}
