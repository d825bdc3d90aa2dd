package com.zennetec.sdk.rest.models.application.report.documents.templates.chart

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a chart screen.
 */
open class ChartTemplateModel : BaseTemplateModel()
