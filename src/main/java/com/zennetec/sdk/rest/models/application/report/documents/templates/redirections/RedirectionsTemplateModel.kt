package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a redirections screen.
 */
open class RedirectionsTemplateModel : BaseTemplateModel()
