/*
 * Checks how DonutChartDataSet turns report rows into donut slices and what total and colours
 * follow. The cases cover capping the slices with a merged "More" slice, dropping an unchecked
 * slice and dropping an unchecked series.
 */
package app.chart.donut

import android.graphics.Color
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A donut keeps seven slices and merges the rest into "More"; each slice's pattern follows its label. */
@RunWith(RobolectricTestRunner::class)
class DonutChartDataSetTest {
    /**
     * Nine rows, s1 to s9, whose count is the row number, negated for even rows: 1, -2, 3, … -8,
     * 9.
     */
    private val rows = (1..9).joinToString(",") { """{"x":"s$it","count":"${if (it % 2 == 0) -it else it}"}""" }
    private val report = Gson().fromJson(
        """{"series_config":{"count":{"y":"count","color":"#FF0000"}},"series_data":[$rows]}""",
        DonutReportModel::class.java,
    )

    @Test
    fun restOfTheSlicesMergeIntoMore() {
        val builder = DonutChartDataSet(report, 0, 0, emptyList(), 0x123456, toCreateOther = true)
        val donut = builder.createDataSets(false).single() as ChartDonutData

        // Rows s1 to s7 keep their own slices; s8 and s9 merge into More, whose value is -8 + 9 =
        // 1.
        assertEquals((1..7).map { "s$it" } + "More", donut.entries.map { it.label })
        assertEquals(1f, donut.entries.last().value)
        assertEquals(8, donut.getPatternIndex("More"))
        assertEquals(3, donut.getPatternIndex("s3"))
        // The total of 29 matches the sizes 1 to 7 of the kept slices plus More's 1, so negative
        // counts add by their magnitude.
        assertEquals(29f, builder.total)
    }

    @Test
    fun uncheckedSliceIsLeftOut() {
        val hidden = listOf(ChartCategory(0, "s2", "s2", null, false))
        val donut = DonutChartDataSet(report, 0, 0, hidden, 0).createDataSets(false).single() as ChartDonutData

        // The 8 entries match the nine rows less the unchecked s2.
        assertEquals(8, donut.entryCount)
        assertEquals(-1, donut.entries.map { it.label }.indexOf("s2"))
    }

    @Test
    fun anUncheckedSeriesCountsNeitherInTheTotalNorInTheColours() {
        val twoSeries = Gson().fromJson(
            """{"series_config":{"open":{"y":"open","color":"#FF0000"},"closed":{"y":"closed","color":"#0000FF"}},""" +
                """"series_data":[{"x":"P1","open":"3","closed":"10"},{"x":"P2","open":"5","closed":"20"}]}""",
            DonutReportModel::class.java,
        )
        val builder = DonutChartDataSet(twoSeries, 0, 0, listOf(ChartCategory(1, "closed", "closed", null, false)), 0)
        val donut = builder.createDataSets(false).single() as ChartDonutData

        // Only the checked open series supplies values, so the slices are 3 and 5, the total is 3
        // + 5 = 8, and both slices take open's red.
        assertEquals(listOf(3f, 5f), donut.entries.map { it.value })
        assertEquals(8f, builder.total)
        assertEquals(listOf(Color.RED, Color.RED), donut.colors)
    }
}
