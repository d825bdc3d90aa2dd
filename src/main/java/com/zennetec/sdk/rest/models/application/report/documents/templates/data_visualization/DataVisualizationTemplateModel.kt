package com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a data visualization screen.
 */
open class DataVisualizationTemplateModel : BaseTemplateModel()
