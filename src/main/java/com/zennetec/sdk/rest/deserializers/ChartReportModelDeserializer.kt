/*
 * Picks the concrete chart report class for a response and decodes its "payload" member into it.
 * ChartReportModel.CREATOR.getType reads the report type from the whole element. Single-score
 * reports need a second lookup, BaseScoreReportModel.getType, on the payload itself.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel

class ChartReportModelDeserializer : JsonDeserializer<ChartReportModel> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): ChartReportModel? {
        var reportType = ChartReportModel.CREATOR.getType(json)
        // Only the payload member is passed on; the enclosing element is used just to find the
        // report type.
        val jobject = json.asJsonObject.get("payload")
        if (reportType != null) {
            return when (reportType) {
                // The payload's own fields choose among the single-score classes, and an
                // unrecognised score type yields null.
                ReportType.SingleScore -> {
                    val singleScoreType = BaseScoreReportModel.getType(jobject)
                    if (singleScoreType != null) {
                        context.deserialize<ChartReportModel>(jobject, singleScoreType.classOfSingleScoreReportModel)
                    } else {
                        null
                    }
                }
                // Pie, Bar and TimeSeries map directly onto classOfChartReportModel. Every other
                // report type, and a type that getType cannot find, yields null.
                ReportType.Pie, ReportType.Bar, ReportType.TimeSeries -> {
                    context.deserialize<ChartReportModel>(jobject, reportType.classOfChartReportModel)
                }
                else -> null
            }
        } else {
            return null
        }
    }
}
