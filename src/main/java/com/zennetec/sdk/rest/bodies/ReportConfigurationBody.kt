package com.zennetec.sdk.rest.bodies

import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): report configuration body: the report and the data configuration its
 * data is asked for with.
 */
class ReportConfigurationBody(
    @c_2("report_id")
    val reportId: String,
    @c_2("data_configuration")
    val dataConfiguration: ChartDataConfiguration,
)
