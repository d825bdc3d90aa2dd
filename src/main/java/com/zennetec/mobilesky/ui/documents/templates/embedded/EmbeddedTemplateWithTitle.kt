package com.zennetec.mobilesky.ui.documents.templates.embedded

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * A segment whose page loads its document from a source: the primary source on the latest API
 * version, the fallback one on older versions (either may be missing).
 */
class EmbeddedTemplateWithTitle(
    val id: String?,
    templateType: TemplateType?,
    title: String?,
    val segmentTitle: String?,
    val primarySource: String?,
    val fallbackSource: String?,
    val tableName: String?,
    /** The params of the stream's document (an activity stream segment). */
    val streamSource: List<ParamValue<*>>?,
    val limit: Int,
    val listConfig: String?,
    val appScopeInfo: AppScopeInfo?
) : BasicEmbeddedTemplateModel(templateType, title)
