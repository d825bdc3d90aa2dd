package com.zennetec.mobilesky.ui.documents.templates.embedded

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * A segment whose template came with the screen, so its page is built from the template itself;
 * its tab shows the template's title.
 */
class StaticEmbeddedTemplateModel(
    val id: String?,
    templateType: TemplateType?,
    val template: BaseTemplateModel,
    val appScopeInfo: AppScopeInfo?
) : BasicEmbeddedTemplateModel(templateType, template.title)
