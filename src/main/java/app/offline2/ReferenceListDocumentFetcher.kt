/*
 * Builds reference-list data for a report parameter by sending a request body to the mobile script
 * API and converting the returned data with the data adapter. A missing API or adapter, or an
 * Error result code, becomes a ReferenceListGenerationException. The coroutine work is exposed to
 * Rx callers as a Single.
 */
package app.offline2

import app.document.MobileScriptApi
import app.document.MobileScriptResultCode
import app.servicenow.DataAdapter
import app.servicenow.ReferenceParameterSource
import app.servicenow.ReferencePagingKey
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.ReferenceListGenerationException
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.asSingle
import kotlinx.coroutines.rx3.await

/**
 * A helper class that generates reference list documents
 * through the mobile script api
 */
class ReferenceListDocumentFetcher(
    private val mobileScriptApi: MobileScriptApi?,
    private val dataAdapter: DataAdapter?
): ReferenceParameterSource {

    override fun fetchReferenceParameters(
        pagingKey: ReferencePagingKey,
        attributes: Attributes,
        referenceTable: String,
        referenceField: String,
        dataSource: JsonElement,
        parameterData: ParameterData,
        parameterName: String,
        parameterId: String,
        filterValues: List<ParamValue<*>>,
        previousDocumentId: String,
        selectedGroupId: String?
    ): Single<ParameterReferenceListResponse> {
        // async starts on the IO dispatcher as soon as this method is called, not when the Single
        // is subscribed; asSingle then delivers its result or exception.
        return CoroutineScope(Dispatchers.IO).async {
            // Both dependencies are nullable constructor arguments, so they are checked before any
            // request is built.
            if (mobileScriptApi == null) {
                throw ReferenceListGenerationException(listOf("No mobile script api available"))
            }
            if (dataAdapter == null) {
                throw ReferenceListGenerationException(listOf("No mobile script api available"))
            }

            val referenceListDocumentContext = ParameterReferenceListBody(
                paginationContext = pagingKey?.paginationContext,
                attributes = attributes,
                referenceTableName = referenceTable,
                referenceFieldName = referenceField,
                dataSource = dataSource,
                parentParameter = parameterData,
                parameterControlName = parameterName,
                parentDocumentId = parameterId
            )

            val referenceListMSR = mobileScriptApi.generateReferenceListDocument(
                referenceListDocumentContext
            )

            // Only the Error code throws; any other code goes on to convert the data, and the
            // exception's message list may be null.
            if (referenceListMSR.resultCode == MobileScriptResultCode.Error) {
                throw ReferenceListGenerationException(referenceListMSR.errors?.messages)
            }

            // The adapter's Single is awaited here, so its value or error becomes this coroutine's
            // result.
            dataAdapter.convertParameterReferenceList(referenceListMSR.data).await()
        }.asSingle(Dispatchers.IO)
    }
}
