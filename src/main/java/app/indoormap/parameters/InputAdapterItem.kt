/*
 * Groups a parameter template adapter with its optional bound inputs and optional id.
 */
package app.indoormap.parameters

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

data class InputAdapterItem(
    val parameterInputAdapter: ParameterTemplateAdapter,
    val boundInputs: List<Input>?,
    val id: String?,
)
