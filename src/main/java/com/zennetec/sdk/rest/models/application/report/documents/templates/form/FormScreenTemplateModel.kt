package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.ScreenAlertRedirectionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a form screen.
 */
open class FormScreenTemplateModel : BaseTemplateModel() {
    @c_2("RecordInfo")
    val recordInfo: RecordInfo? = null

    /** The context the screen's refresh requests carry. */
    @c_2("RequestContext")
    val requestContext: String? = null

    /** The segments' look; the screen shows segments only when the template has one. */
    @c_2("SegmentedControl")
    val segmentedControl: SegmentedControl? = null

    /** The templates the segments show. */
    @c_2("EmbeddedTemplates")
    var embeddedTemplates: List<EmbeddedTemplate>? = null

    /** The metadata of the embedded templates' documents (their scopes). */
    @c_2("EmbeddedTemplatesDocumentMetadata")
    var embeddedTemplatesDocumentMetadata: List<DocumentMetadata>? = null

    /** The header drawn above the segments. */
    @c_2("ActionHeader")
    val actionHeader: ActionHeader? = null

    /** The action of the icon in the top bar. */
    @c_2("TopNavBarAction")
    val topNavBarAction: ActionButtonModel? = null

    /** The alert shown as the screen opens, when it can be shown offline. */
    @c_2("ScreenAlert")
    val screenAlertModel: ScreenAlertModel? = null

    /** The request that asks the instance for the screen's alert. */
    @c_2("ScreenAlertRedirection")
    val screenAlertRedirectionModel: ScreenAlertRedirectionModel? = null
}
