/*
 * Checks what SingleScoreMapper.toSingleScore reads from a single score visualization. It covers
 * the title, the score and its colour, the change and its direction, the target, and when the
 * empty state shows.
 */
package app.chart2

import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataResponse
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationColors
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import theme.ThemeColors

/** A single score visualization becomes its score, its change from the last period and its target. */
@RunWith(RobolectricTestRunner::class)
class SingleScoreMapperTest {
    /**
     * The data's first row names the columns value, change and changePercent, and the second row
     * holds the score with a change of -3 and -6.7. The visualization also carries a down arrow
     * and one target of 50 with gap 8 and 16 percent.
     */
    private fun visualization(score: String, showZero: Boolean?) = Visualization("v1",
        VisualizationMetadata(type = VisualizationType.SINGLE_SCORE, properties = VisualizationProperties(
            headerTitle = "Open incidents", showZero = showZero,
            metrics = listOf(JsonParser.parseString("""{"id":"m1"}""")))),
        GetVisualizationDataResponse(listOf(Result(Result.Response(
            data = listOf(listOf("value", "change", "changePercent"), listOf(score, "-3", "-6.7")),
            metadata = SingleScoreDataMetadata(changeArrow = "down"),
            targets = listOf(Target(value = 50f, gap = 8f, gapPercentage = 16f, type = "max")))))),
        VisualizationColors(), null)

    /**
     * The mapper is handed a function that gives it the theme colours.
     */
    private val mapper = SingleScoreMapper { ThemeColors() }

    @Test
    fun scoreChangeAndTargetAreRead() {
        val single = mapper.toSingleScore(visualization("42", showZero = false))

        assertEquals("Open incidents", single.chartTitle)
        assertEquals(42f, single.score.value)
        // The metadata's changeArrow "down" becomes TrendDirection.DOWN.
        assertEquals(Change.TrendDirection.DOWN, single.change?.trend)
        // The change's value and percent stay the strings of the data row.
        assertEquals(listOf("-3", "-6.7"), listOf(single.change?.value, single.change?.percent))
        assertEquals(listOf(50f, 8f, 16f), listOf(single.target?.value, single.target?.gap, single.target?.gapPercentage))
        assertEquals(ThemeColors().textColor, single.score.color)
        assertFalse(single.shouldShowEmptyState)
    }

    @Test
    fun aZeroScoreThatHidesZeroShowsTheEmptyState() {
        // A score of 0 shows the empty state when showZero is false, and not when showZero is
        // null.
        assertTrue(mapper.toSingleScore(visualization("0", showZero = false)).shouldShowEmptyState)
        assertFalse(mapper.toSingleScore(visualization("0", showZero = null)).shouldShowEmptyState)
    }
}
