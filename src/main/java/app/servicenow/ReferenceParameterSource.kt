/*
 * Defines one asynchronous call that returns a ParameterReferenceListResponse as a Single. The
 * ReferencePagingKey carries the pagination context and an optional group ID. The other arguments
 * describe the parameter, the search text, the current value and the filter values.
 */
package app.servicenow

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import io.reactivex.rxjava3.core.Single as v

interface ReferenceParameterSource {

    fun fetchReferenceParameters(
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
    ): v<ParameterReferenceListResponse>
}
