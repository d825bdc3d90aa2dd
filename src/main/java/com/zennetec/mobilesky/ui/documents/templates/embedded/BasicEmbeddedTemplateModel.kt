package com.zennetec.mobilesky.ui.documents.templates.embedded

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType

/**
 * A page (segment) of a screen's embedded templates: the kind of template it shows and its tab
 * title. EmbeddedTemplatePagerAdapter builds one fragment per model.
 */
abstract class BasicEmbeddedTemplateModel(
    val templateType: TemplateType?,
    val title: String?
)
