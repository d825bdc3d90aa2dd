package app.misalio

import app.servicenow.RestClient
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import io.reactivex.rxjava3.core.Single

/**
 * Turns a document's JSON, as the instance or the offline store gives it, into the document model
 * the screens show.
 */
class DocumentRulesProcessor(private val gson: Gson) : RestClient.DocumentRulesApi {

    override fun q(documentJson: String): Single<FullDocumentNetworkModel> =
        Single.fromCallable { gson.fromJson(documentJson, FullDocumentNetworkModel::class.java) }

    /**
     * The groups of a page of global search results with the rules of their item views applied;
     * as for documents, the groups come through as the instance sent them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun processSearchGroups(
        itemViews: List<ItemView>?,
        groups: List<SearchGroup<ListTemplateItem>>
    ): Single<List<SearchGroup<ListTemplateItem>>> = Single.just(groups)
}
