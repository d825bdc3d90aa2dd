/*
 * Inflates the data visualization fragment's layout and puts two header entries into a
 * VisualizationAdapter2 on its values list. It then lays the list out and reads back each card's
 * texts. The list must be measured and laid out before it has child views. The test also runs each
 * card's pending bindings before reading its texts.
 */
package app.chart2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentNowDataVisualizationBinding
import app.resources2.R
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import theme.ThemeColors

/**
 * Job: the data visualization screen shows the selected point's values as header cards, one card
 * per series, each with its value.
 */
@RunWith(RobolectricTestRunner::class)
class NowDataVisualizationHeaderTest {

    /**
     * The value goes into the config's textScale, and the expected card text 12.0 shows it printed
     * as a Float.
     */
    private fun entry(headerStyle: HeaderStyle, value: Float) =
        CategoryEntryLabel(ChartFieldConfig(headerStyle, FieldType.Numeric, null, VisualizationType.VERTICAL_BAR).apply { textScale = value })

    /**
     * Collects the non-empty texts of every TextView in a view tree, depth first in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun headerShowsACardPerSelectedValue() {
        // A Material Components theme is needed for the layout's Material widgets to inflate.
        val activity = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val binding = DataBindingUtil.inflate<FragmentNowDataVisualizationBinding>(
            LayoutInflater.from(activity), R.layout.fragment_now_data_visualization, null, false)
        val cards = binding.headerLayoutVisualization.chartValuesRecyclerView
        val adapter = VisualizationAdapter2(object : VisualizationCallback {
            override fun onVisualizationChanged(visualization: Visualization, chartFieldConfig: ChartFieldConfig) {}
        }, ThemeColors(), false, false)
        cards.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        cards.adapter = adapter

        // Two entries are given, so two cards are expected; the duration header gets 30 and is
        // expected to show plain 30.0 as well.
        adapter.updateData(listOf(entry(HeaderStyle.NUMERIC_HEADER, 12f), entry(HeaderStyle.DURATION_HEADER, 30f)), emptyList(), cards, false)
        // Runs any work the update posted to the main looper before the list is laid out.
        ShadowLooper.idleMainLooper()
        // A RecyclerView creates and binds its children only during layout, so the list is
        // measured at 1080 wide and laid out before its children are counted.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        cards.layout(0, 0, 1080, 400)

        assertEquals(2, cards.childCount)
        (0 until cards.childCount).forEach { DataBindingUtil.getBinding<ViewDataBinding>(cards.getChildAt(it))!!.executePendingBindings() }
        assertEquals(listOf("12.0"), texts(cards.getChildAt(0)))
        assertEquals(listOf("30.0"), texts(cards.getChildAt(1)))
    }
}
