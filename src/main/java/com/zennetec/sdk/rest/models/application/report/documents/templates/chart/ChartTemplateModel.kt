package com.zennetec.sdk.rest.models.application.report.documents.templates.chart

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a chart screen: the chart report it shows (JSON keys as the data
 * visualization template's and ChartMetadata's), whether the chart shows its latest value, and the
 * chart header's button.
 */
open class ChartTemplateModel : BaseTemplateModel() {

    @c_2("ChartReportId")
    var chartReportId: String? = null

    @c_2("ShowLatest")
    var showLatest: Boolean = false

    @c_2("ChartHeaderButton")
    var chartHeaderButton: ActionButtonModel? = null

    /** The id the chart's report is fetched by. */
    val relevantIdPerApiType: String?
        get() = chartReportId
}
