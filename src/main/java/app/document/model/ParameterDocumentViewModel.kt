package app.document.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accessibility4.Clock
import app.injection.app.PerformanceTraceController
import app.misalio.DocumentRulesProcessor
import app.report.documents.GpsDocumentGate
import app.report.documents.PaginationBuilder
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import app.util.LocationHelper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDocumentProperties
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import javax.inject.Provider

/**
 * Holds the parameter documents (the forms a write-back asks the user to fill) by their key, the
 * raw parameter documents that templates embed, and the properties and alert listener of the
 * write-back that opened the form.
 */
class ParameterDocumentViewModel(
    private val documentRulesProcessor: Provider<DocumentRulesProcessor>,
    private val serviceNow: ServiceNowManager,
    private val clock: Clock,
    private val locationHelper: LocationHelper,
    private val gpsDocumentGate: GpsDocumentGate,
    private val deserializer: FullDocumentNetworkModelJsonDeserializer,
    private val performanceTraceController: PerformanceTraceController,
    private val paginationBuilder: PaginationBuilder,
    private val offlineModeController: OfflineModeController,
) {
    private val documents = HashMap<DocumentKey, MutableLiveData<FullDocumentNetworkModel?>>()

    /** Parameter documents embedded in templates, as the instance sent them. */
    private var rawParameterDocuments: JsonElement? = null

    var parameterDocumentProperties: ParameterDocumentProperties? = null
        private set

    /** The screen that waits for the alerts of the write-back whose form is shown. */
    var actionManagerRef: WeakReference<ActionManager.AlertListener>? = null

    @Synchronized
    fun getDocumentLiveData(documentKey: DocumentKey): LiveData<FullDocumentNetworkModel?> =
        documents.getOrPut(documentKey) { MutableLiveData() }

    fun updateDocument(documentKey: DocumentKey, model: FullDocumentNetworkModel?) {
        (getDocumentLiveData(documentKey) as MutableLiveData).postValue(model)
    }

    /** A null value keeps the documents stored before. */
    fun putRawParameterDocuments(parameterDocuments: JsonElement?) {
        if (parameterDocuments != null) {
            rawParameterDocuments = parameterDocuments
        }
    }

    /** Null keeps the properties set before. */
    fun setParameterDocumentPropertiesIfPresent(properties: ParameterDocumentProperties?) {
        if (properties != null) {
            parameterDocumentProperties = properties
        }
    }

    /**
     * The parameter document [documentId]: the one the templates embedded, read from the JSON they
     * brought, else the instance's, asked in the [redirection]'s context.
     */
    fun fetchDocumentById(documentId: String?, redirection: Redirection): Single<FullDocumentNetworkModel> {
        val embedded = (rawParameterDocuments as? JsonObject)?.get(documentId)
        return if (embedded != null) {
            Single.fromCallable { deserializer.deserialize(embedded, FullDocumentNetworkModel::class.java, null) }
        } else {
            serviceNow.syncComponent.fetchDocument(documentId, emptyList<ParamValue<*>>(), redirection.requestContext)
        }
    }

    /** The document the [redirection] leads to, as [fetchDocumentById] gets it. */
    fun fetchRedirectedDocumentAsync(redirection: Redirection): Single<FullDocumentNetworkModel> =
        fetchDocumentById(redirection.destinationDocumentId, redirection)

    /** Runs the document's UI rules on a parameter document that has no key (no form is shown for it). */
    fun processDocumentWithoutKey(document: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> =
        documentRulesProcessor.get().q(serviceNow.gson.toJson(document))
}
