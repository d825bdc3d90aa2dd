package com.zennetec.sdk.rest.models.application.report.documents.templates.map

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a map screen.
 */
open class MapTemplateModel : BaseTemplateModel()
