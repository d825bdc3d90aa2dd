/*
 * Binds a pie report parsed from JSON through ChartReportBinder and checks the donut's slices, the
 * header title and the centre text after a slice is selected. The owner stays RESUMED for the
 * whole test, and the listener records each entry passed to showEntry in selected, so the test can
 * read the latest selection.
 */
package app.chart

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.databinding.ChartLayoutBinding
import app.injection3.DebugDrawerRepository
import app.injection3.PerformanceTrackerFacade
import app.injection3.TraceRouter
import app.resources2.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import dagger.Lazy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/**
 * Job: a chart report is drawn into the chart report's layout by the renderer its type picks; a pie report
 * becomes the donut with the report's slices, and a selected slice shows its share of the total in the centre.
 */
@RunWith(RobolectricTestRunner::class)
class ChartReportBinderTest {

    /**
     * The registry is set to RESUMED at construction, so anything observing LiveData through this
     * owner is active immediately.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Entries are stored in the order showEntry receives them, and nulls are stored too.
     */
    private val selected = mutableListOf<Entry?>()
    /**
     * Only showEntry records anything; every other callback does nothing, and isShowing reports
     * false.
     */
    private val listener = object : ChartTooltipListener {
        override fun showEntry(e: Entry?, highlight: Highlight?) { selected.add(e) }
        override fun setExpanded(expand: Boolean) {}
        override fun setCategoryChecked(category: ChartCategory, isChecked: Boolean) {}
        override fun isShowing(): Boolean = false
        override fun showSeriesDetails(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {}
    }

    @Test
    fun pieReportIsDrawnAsADonutAndASliceShowsItsShare() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding: ChartLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_layout, null, false)
        // There are two rows: "Open" with count 30 and "Closed" with count 90. Their total of 120
        // is the base for the share checked below.
        val report = Gson().fromJson(
            """{"name":"Incidents","chart_title":"By state","series_config":{"count":{"y":"count","color":"#FF0000"}},
               "series_data":[{"x":"Open","count":"30"},{"x":"Closed","count":"90"}]}""",
            DonutReportModel::class.java,
        )
        val tracker = PerformanceTrackerFacade(Lazy { null } as Lazy<TraceRouter>, DebugDrawerRepository(Provider { null }, Provider { false }))

        // The listener is chained onto the binder before bind, with every boolean flag false.
        ChartReportBinder(binding, false, MutableLiveData(ThemeColors()), false)
            .setChartListener(listener)
            .bind(report, tracker, owner)

        val donut = binding.donutChart
        // Reads the label of each entry from the donut's single data set by index; the expected
        // order is the order of series_data.
        assertEquals(listOf("Open", "Closed"), donut.data.dataSet.let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).label } })
        assertEquals("By state", binding.headerLayoutTimeSeries.title.text.toString())

        // Highlights x 0 in data set 0, which is the "Open" slice.
        donut.highlightValue(0f, 0)

        // 30 out of a total of 30 + 90 = 120 gives 0.25, shown as "25%".
        assertEquals("25%", donut.centerText.toString())
        assertEquals("Open", (selected.last()?.data as DataSeriesEntry).xDisplayValue)
    }
}
