/*
 * Checks how VisualizationDataConfigBuilder turns a visualization's metadata and one metric into
 * the JSON config the metric is fetched with. Each test parses metadata with a single data source,
 * ds1, which is indicator ind1 on table incident with color blue. Chart-specific properties are
 * spliced in after it, and the test asserts fields of createMetricConfig's result. A line chart
 * yields a trend config and a donut yields a group config. A metric whose dataSource matches no
 * listed source still gets a config.
 */
package app.visualization

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The data configuration that a visualization's metric is fetched with. */
class VisualizationDataConfigBuilderTest {
    private val gson = Gson()

    /**
     * The extra text lands after the dataSources array's trailing comma inside properties, so it
     * must be bare JSON members with no leading comma.
     */
    private fun metadata(type: String, extra: String) = gson.fromJson(
        """{"type":"$type","properties":{"scoreType":"latest",
           "dataSources":[{"id":"ds1","sourceType":"indicator","uuid":{"id":"ind1"},"filterQuery":"active=true",
                           "tableOrViewName":"incident","color":"blue"}],
           $extra}}""",
        com.zennetec.sdk.rest.models.visualization.VisualizationMetadata::class.java
    )

    private val metric = JsonParser.parseString(
        """{"id":"m1","dataSource":"ds1","aggregateIndicator":"SUM","valueType":"count","label":"Open"}"""
    )

    @Test
    fun lineMetricOfAnIndicatorTrendsByMinute() {
        val builder = VisualizationDataConfigBuilder(gson, metadata("line",
            """"trendBy":{"trendByFrequency":"minute","trendMinuteInterval":15,
               "trendByFields":[{"metric":"m1","field":"opened_at"}]},
               "numberOfPeriods":"30","period":"m","showTrend":true"""))

        // The second argument comes back as order, so 2 here reads back as 2.
        val spec = builder.createMetricConfig(metric, 2).asJsonObject

        assertEquals("trend", spec["dataCategory"].asString)
        assertEquals("SUM", spec["uuid"].asJsonObject["aggregate"].asString)
        assertEquals("incident", spec["tableOrViewName"].asString)
        // trendBy is the field of the trendByFields entry whose metric is m1.
        assertEquals("opened_at", spec["trendBy"].asString)
        assertEquals(15, spec["trendMinuteInterval"].asInt)
        // Thirty periods of "m" become PT30M, while seven of "d" become P7d, so minutes get the
        // time designator.
        assertEquals("PT30M", spec["startTime"].asString)
        assertEquals(2, spec["order"].asInt)
        // Keys that neither model declares are carried over from the source and the metric.
        assertEquals("blue", spec["color"].asString)
        assertEquals("Open", spec["label"].asString)
    }

    @Test
    fun donutGroupsOnlyByFieldsOfItsSourceAndMetric() {
        val builder = VisualizationDataConfigBuilder(gson, metadata("donut",
            """"groupBy":[{"showOthers":true,"maxNumberOfGroups":5,"groupBy":[
                 {"groupByField":"priority","dataSource":"ds2","metric":"m1"},
                 {"groupByField":"state","dataSource":"ds1","metric":""}]}],
               "numberOfPeriods":"7","period":"d""""))

        val spec = builder.createMetricConfig(metric, 0).asJsonObject

        assertEquals("group", spec["dataCategory"].asString)
        // Entry priority names ds2 and is dropped. Entry state names ds1 with an empty metric and
        // is kept.
        assertEquals("[\"state\"]", spec["groupBy"].toString())
        // maxNumberOfGroups 5 becomes numberOfGroups.
        assertEquals(5, spec["numberOfGroups"].asInt)
        assertEquals("P7d", spec["startTime"].asString)
        assertFalse(spec.has("trendBy"))
    }

    @Test
    fun metricOfAnUnlistedSourceStillGetsAConfig() {
        val builder = VisualizationDataConfigBuilder(gson, metadata("line", """"numberOfPeriods":"7","period":"d""""))

        val spec = builder.createMetricConfig(
            JsonParser.parseString("""{"id":"m2","dataSource":"ds9","label":"Closed"}"""), 0).asJsonObject

        // ds9 matches no source, so no source fields are copied, yet the metric's own label still
        // is.
        assertFalse(spec.has("tableOrViewName"))
        assertEquals("Closed", spec["label"].asString)
    }
}
