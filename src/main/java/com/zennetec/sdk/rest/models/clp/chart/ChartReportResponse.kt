package com.zennetec.sdk.rest.models.clp.chart

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName as c_2

/** The answer to one chart report request of a batch: the report under "result". */
data class ChartReportResponse(
    @c_2("result")
    val report: ChartReportModel? = null,
) {
    companion object {
        /** Reads a batch element's base64 body; null when it is not a report response. */
        fun fromBase64Json(base64Body: String, gson: Gson): ChartReportResponse? =
            try {
                gson.fromJson(String(Base64.decode(base64Body, Base64.DEFAULT)), ChartReportResponse::class.java)
            } catch (e: JsonParseException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
