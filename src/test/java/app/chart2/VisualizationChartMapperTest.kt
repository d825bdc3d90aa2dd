/*
 * Checks two parts of VisualizationChartMapper: the default colours it gives a group's elements,
 * and the y of a bar built from a result that has no value column.
 */
package app.chart2

import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.visualization.DataGroupBy
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataResponse
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationColors
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bar chart's elements take their colors and its bars their values from the visualization's data. */
@RunWith(RobolectricTestRunner::class)
class VisualizationChartMapperTest {
    @Test
    fun elementsWithoutThemeColorsTakeSuccessivePaletteColors() {
        // The two elements come with no colours of their own, and the test expects them to take
        // the palette's first two colours in order.
        val points = VisualizationChartMapper().buildElementPoints(
            "Priority", listOf(Element("1"), Element("2")), null, emptyList(), "DEFAULT")

        assertEquals(ColorPalette2.defaultColors().take(2), points.map { it.defaultColor })
    }

    @Test
    fun aResultWithoutAValueColumnReadsItsSecondColumn() {
        // The group-by metadata names the priority column and its element 1, labelled Critical.
        val metadata = VisualizationDataMetadata(groupBy = listOf(
            DataGroupBy(id = "priority", label = "Priority", elements = listOf(Element("1", "Critical")))))
        // The data's first row names the columns priority and count, and the second row is
        // priority 1 with count 5.
        val visualization = Visualization("v1",
            VisualizationMetadata(type = VisualizationType.VERTICAL_BAR, properties = VisualizationProperties(
                metrics = listOf(JsonParser.parseString("""{"id":"m1"}""")))),
            GetVisualizationDataResponse(listOf(Result(Result.Response(
                data = listOf(listOf("priority", "count"), listOf("1", "5")), metadata = metadata)))),
            VisualizationColors(), null)

        val bars = VisualizationChartMapper().buildDataSets(visualization)

        // The single bar's y is 5, read from count, the second column; the delta of 0 demands an
        // exact match.
        assertEquals(5f, bars.single().getEntryForIndex(0).y, 0f)
    }
}
