package com.zennetec.sdk.rest.models.application.report.documents.templates.homepage_resource

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a search screen.
 */
open class SearchTemplateModel : BaseTemplateModel()
