/*
 * Answers reference parameter list requests online. Each fetch hands its arguments to the
 * session's REST client and returns the client's Single as it is, so the list pages come from the
 * instance.
 */
package app.servicenow

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single

/**
 * The reference list pages asked of the instance (online), through the session's REST client.
 */
class ServerSource(private val restClient: RestClient) : ReferenceParameterSource {

    /**
     * Only the pagination context of the paging key goes to the client. Every other argument
     * passes through unchanged and in the same order, including a null selected group id.
     */
    override fun fetchReferenceParameters(
        referencePagingKey: ReferencePagingKey,
        attributes: Attributes,
        dependentValue: String,
        searchQueryString: String,
        context: JsonElement,
        parameterScreenData: ParameterData,
        buttonId: String,
        currentValue: String,
        filterValues: List<ParamValue<*>>,
        previousDocumentId: String,
        selectedGroupId: String?,
    ): Single<ParameterReferenceListResponse> = restClient.getReferenceList(referencePagingKey.paginationContext, attributes, dependentValue,
        searchQueryString, context, parameterScreenData, buttonId, currentValue, filterValues, previousDocumentId, selectedGroupId)
}
