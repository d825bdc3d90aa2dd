package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): stripped report response: the report's data as one data configuration asked
 * for it (ReportConfigurationBody), under "result".
 */
open class StrippedReportResponse {
    @c_2("result")
    val report: ChartReportModel? = null
}
