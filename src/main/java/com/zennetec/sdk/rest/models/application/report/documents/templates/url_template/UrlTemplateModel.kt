package com.zennetec.sdk.rest.models.application.report.documents.templates.url_template

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a browser screen.
 */
open class UrlTemplateModel : BaseTemplateModel()
