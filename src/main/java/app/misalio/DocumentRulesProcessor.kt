package app.misalio

import app.servicenow.RestClient
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import io.reactivex.rxjava3.core.Single

/**
 * Turns a document's JSON, as the instance or the offline store gives it, into the document model
 * the screens show.
 */
class DocumentRulesProcessor(private val gson: Gson) : RestClient.DocumentRulesApi {

    override fun q(documentJson: String): Single<FullDocumentNetworkModel> =
        Single.fromCallable { gson.fromJson(documentJson, FullDocumentNetworkModel::class.java) }
}
