package app.document.model

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import app.servicenow.ServiceNowManager
import io.reactivex.rxjava3.core.Single

/**
 * Repository for performing work related to full (rendered) documents
 */
class FullDocumentRepository(
    private val serviceNow: ServiceNowManager
) {

    /**
     * Creates a request to get the full document from the underlying service
     * @param tableName the name of the table of the document.
     * @param recordId the sys_id of the full document.
     * @return a Single emitting a [FullDocumentNetworkModel] object on response
     */
    fun getFullDocument(tableName: String?, recordId: String?): Single<FullDocumentNetworkModel> =
        if (tableName != null && recordId != null) {
            // A missing REST client yields an unlogged error; request errors are logged and still
            // passed to the subscriber.
            serviceNow.syncComponent?.getFullDocument(tableName, recordId)?.doOnError(LogErrorConsumer)
                ?: Single.error(Throwable("Unable to get rest client"))
        } else {
            // A null table name or record id fails before any request is made.
            Single.error(Throwable("Invalid table name or record id"))
        }
}
