/*
 * Chooses the style configuration subclass from the "chart_type" member, read as a ScoreType. It
 * then decodes the whole element into that type's classOfChartStyleConfiguration.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ScoreType

class ChartStyleConfigurationDeserializer : JsonDeserializer<ChartStyleConfiguration> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: java.lang.reflect.Type,
        context: JsonDeserializationContext,
    ): ChartStyleConfiguration? {
        var chartStyleConfig: ChartStyleConfiguration? = null
        // When chart_type is missing or decodes to null, the let block is skipped and null is
        // returned.
        chartStyleConfig = context.deserialize<ScoreType?>(json.asJsonObject.get("chart_type"), ScoreType::class.java)?.let { reportType ->
            context.deserialize<ChartStyleConfiguration>(json, reportType.classOfChartStyleConfiguration)
        }
        return chartStyleConfig
    }
}
