package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c_2

/**
 * The kind of charts a chart section of an applet launcher holds.
 */
enum class ChartSectionType {
    @c_2("Report")
    Report,

    @c_2("SingleScore")
    SingleScore,

    @c_2("DataVisualizationChart")
    DataVisualizationChart,

    @c_2("DataVisualizationSingleScore")
    DataVisualizationSingleScore,
}
