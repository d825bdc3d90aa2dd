/*
 * Declares how a document becomes a Fragment, either from a custom map template or from a document
 * id and parameters, with the outcome wrapped in a Result.
 */
package app.indoormap.ui

import androidx.fragment.app.Fragment
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

interface DocumentRenderer {
    /**
     * The template model is required; every other argument may be null.
     */
    fun renderCustomMap(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment>

    fun renderDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment>
}
