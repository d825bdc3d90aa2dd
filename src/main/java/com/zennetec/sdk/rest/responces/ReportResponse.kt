package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): report response: the report under "result", with the id it was asked for
 * and the status the instance answered it with.
 */
open class ReportResponse {
    @c_2("result")
    val report: ChartReportModel? = null

    @c_2("report_id")
    val reportId: String = ""

    @c_2("status_code")
    val statusCode: Int = 0
}
