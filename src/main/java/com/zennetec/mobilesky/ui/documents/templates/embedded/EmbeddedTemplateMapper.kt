package com.zennetec.mobilesky.ui.documents.templates.embedded

import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * Turns a form screen's embedded templates into the pager's segment models: each template that
 * came with the screen becomes a static page of its template type, scoped by the document metadata
 * of the same id (else by the given scope).
 */
object EmbeddedTemplateMapper {

    @JvmStatic
    fun map(
        embeddedTemplates: List<EmbeddedTemplate>,
        documentMetadata: List<DocumentMetadata>?,
        appScopeInfo: AppScopeInfo?
    ): List<BasicEmbeddedTemplateModel> = embeddedTemplates.mapNotNull { embedded ->
        val template = embedded.template as? BaseTemplateModel ?: return@mapNotNull null
        val templateType = TemplateType.values().firstOrNull { it.classOf == template.javaClass }
        val scope = documentMetadata?.firstOrNull { it.id == template.id }?.appScopeInfo ?: appScopeInfo
        StaticEmbeddedTemplateModel(template.id, templateType, template, scope)
    }
}
