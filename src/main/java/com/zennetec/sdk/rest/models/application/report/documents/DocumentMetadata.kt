package com.zennetec.sdk.rest.models.application.report.documents

import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.responces.AppScopeInfo
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * What the app knows of a document without its content: its id, name, template type (LIST,
 * FORM, CALENDAR ...) and the scope and screen type it reports to analytics.
 */
@Parcelize
data class DocumentMetadata(
    @c_2("Id")
    val id: String? = null,
    @c_2("Name")
    val name: String? = null,
    @c_2("Type")
    val type: String? = null,
    @c_2("AnalyticsScreenType")
    val analyticsScreenType: String? = null,
    @c_2("AppScopeInfo")
    val appScopeInfo: AppScopeInfo? = null,
    @c_2("DataSourceLabel")
    val dataSourceLabel: String? = null,
    /** The document whose parameters have to be asked for before this one opens (JSON key guessed). */
    @c_2("ParameterDocumentId")
    val parameterDocumentId: String? = null,
) : Parcelable {
    /**
     * The template type that [type] names: "Template-" and the template's JSON name, its words
     * joined by hyphens ("Template-List", "Template-Custom-Map"), or a [TemplateType] constant's
     * name; null for any other.
     */
    val templateType: TemplateType?
        get() = type?.let { name ->
            val jsonName = name.removePrefix("Template-").replace("-", "")
            TemplateType.values().firstOrNull {
                it.name == name ||
                    TemplateType::class.java.getField(it.name).getAnnotation(c_2::class.java)?.value == jsonName
            }
        }

    /** The parameter fields the document asks for (not parcelled: ParamFieldModel is not Parcelable). */
    @IgnoredOnParcel
    @c_2("ParamFields")
    val paramFields: List<ParamFieldModel>? = null

    /** The policies and symbols of the document's parameter form (not parcelled). */
    @IgnoredOnParcel
    @c_2("Form")
    val form: ParamFormNetworkModel? = null
}
