package com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a data visualization screen: the visualization it shows, whether a line chart
 * shows its latest value, and the chart header's button (e.g. "see table").
 */
open class DataVisualizationTemplateModel : BaseTemplateModel() {

    @c_2("VisualizationId")
    var visualizationId: String? = null

    @c_2("ShowLatest")
    var showLatest: Boolean = false

    @c_2("ChartHeaderButton")
    var chartHeaderButton: ActionButtonModel? = null
}
