/*
 * Renders documents as fragments in two ways. A custom map template is first converted by the
 * injected converter, and the converted model then builds an indoor map fragment. A plain document
 * builds a custom map fragment straight from its id, parameter values, parameter data and context.
 * Both methods return a Result, but only the custom map path can report a failure through it.
 */
package app.indoormap.ui

import androidx.fragment.app.Fragment
import app.custommap.CustomMapFragment
import app.indoormap.template.FentelinTemplateConverter
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import indoormap.fentelin.IndoorMapFentelinFragment

/**
 * The converter is the only dependency, and renderDocument does not use it.
 */
class FentelinDocumentRenderer(
    private val convertLegacyModelToFentelinModel: FentelinTemplateConverter
) : DocumentRenderer {

    /**
     * The incoming paramValues reach the indoor map fragment as its documentList argument.
     */
    override fun renderCustomMap(
        customMapTemplateModel: CustomMapTemplateModel,
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment> {
       // If conversion fails, that failure is returned and no fragment is created. mapCatching
       // also turns an exception thrown by createFragment into a failed Result.
       return convertLegacyModelToFentelinModel.convertFentelin(customMapTemplateModel).mapCatching { fentelinModel ->
            IndoorMapFentelinFragment.createFragment(
                fentelinTemplateModel = fentelinModel,
                documentId = documentId,
                documentList = paramValues,
                parameterData = parameterData,
                documentContext = documentContext
            )
        }
    }

    /**
     * Always returns success: an exception thrown by newInstance propagates to the caller instead
     * of becoming a failed Result.
     */
    override fun renderDocument(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        documentContext: String?
    ): Result<Fragment> {
        val documentFragment = CustomMapFragment.newInstance(
            documentId   = documentId,
            paramValues = paramValues,
            parameterData = parameterData,
            documentContext = documentContext

        )
        return Result.success(documentFragment)
    }
}
