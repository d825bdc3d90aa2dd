/*
 * Base fragment for charts that all read one ChartViewModel, which belongs to the parent fragment.
 * onViewCreated blanks the no-data text and then calls observeViewModel. Each chart-data emission
 * runs renderChartData and then restoreHighlight. Each selection change goes through setFormatter
 * to chart.highlightValue. The methods that use viewModel need observeViewModel to have run first.
 * isHighlightEnabled is the only member that checks for that itself. setupRestoreZoomButton shows
 * a card while the chart is zoomed in and hides it when the chart is fully zoomed out.
 */
package app.chart2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.MaterialCardView
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import app.chart.ChartSelectedPoint
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.resources2.R
import app.safeargs.BaseFragment
import ui.filterchip.BaseFilterChip
import theme.ThemeColors
import javax.inject.Inject
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis

/**
 * Subclasses provide the chart view and isChartReady. T fixes the chart type that chart returns.
 */
abstract class BasicNowChartFragment<T : Chart<*>> : BaseFragment(), ChartCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var dataVisualizationAppseeEventTracker: VisualizationAnalyticsTracker

    @Inject
    lateinit var isDark : LiveData<Boolean>

    /**
     * Assigned in observeViewModel. Reading it earlier throws, except through isHighlightEnabled.
     */
    lateinit var viewModel : ChartViewModel

    abstract val chart: T

    /**
     * True only when viewModel is initialized and the accessibility live value is exactly true. A
     * null LiveData or a null value gives false.
     */
    val isHighlightEnabled: Boolean
        get() = if (::viewModel.isInitialized) {
            viewModel.getChartAccessibilityLive()?.value == true
        } else {
            false
        }

    /**
     * Runs after each data emission so a stored selection survives the new data. Categories are
     * pushed at the end of the same pass.
     */
    open fun restoreHighlight(nowChartData: NowChartData) {
        chart.invalidate()
        viewModel.getCategoryModel()?.let { model ->
            val selectedValue = model.selection.value
            val selectedHighlight = selectedValue?.second
            if (selectedValue != null && chart.data != null && selectedHighlight != null) {
                // If the stored highlight no longer matches an entry in the new data, this returns
                // null and the selection is not re-sent.
                chart.data.getEntryForHighlight(selectedHighlight)?.let {
                    // Re-send the selection to apply the highlight
                    model.onValueSelected(it, selectedHighlight)
                    // Force text to restore
                    setFormatter(ChartSelectedPoint(selectedValue.first, selectedHighlight))
                }
            }

            // A ready chart gets the real categories and an unready one gets an empty list. When
            // the metadata or its categories are null, the model's categories are left as they
            // were.
            nowChartData.nowMetadata?.categories?.let {
                if (isChartReady) {
                    model.setCategories(it)
                } else {
                    model.setCategories(emptyList())
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no context, for example when it is detached.
     */
    override fun createLineSet(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseFilterChip? {
        return this.context?.run {
            ThemedChip(
                this,
                color,
                title,
                isLineVisible,
                R.array.chart_line_colors,
                themeColorsLiveData)
        }
    }

    /**
     * Overrides should call super first. This attaches the selection listener and calls the
     * tracker on every emission, not only on the first load.
     */
    open fun renderChartData(nowChartData: NowChartData, isFirstLoad: Boolean) {
        attachChartListener()
        dataVisualizationAppseeEventTracker.trackOpen(nowChartData)
    }

    abstract val isChartReady: Boolean

    /**
     * Scoping the view model to the parent means requireParentFragment throws if this fragment has
     * no parent. Observers are bound to viewLifecycleOwner, so this must run after the view
     * exists.
     */
    open fun observeViewModel(savedInstanceState: Bundle?) {
        viewModel = requireParentFragment().run  {
            // Get the ChartViewModel from the parent fragment so every chart fragment shares the same data
            ViewModelProvider(this, viewModelFactory).get(ChartViewModel::class.java)
        }

        // If the category model is null at this moment, no selection observer is ever registered.
        viewModel.getCategoryModel()?.selection?.observe(this.viewLifecycleOwner) { pair ->
            setFormatter(ChartSelectedPoint(pair?.first, pair?.second))
        }
        // Listen for data set changes
        viewModel.getChartDataLive().observe(this.viewLifecycleOwner) { nowPair ->
            nowPair?.second?.let { driver ->
                // First load only when the chart has no data yet and no savedInstanceState was passed
                renderChartData(driver, (chart.data == null && savedInstanceState == null))
                // Called after rendering so the highlight is applied to the data just set.
                // Example: after a rotation savedInstanceState is non-null, so isFirstLoad is
                // false even when chart.data is null.
                restoreHighlight(driver)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty text keeps the chart blank until data arrives.
        chart.setNoDataText("")
        observeViewModel(savedInstanceState)
    }

    /**
     * If there is no category model, whatever listener the chart already had stays in place.
     */
    open fun attachChartListener() {
        viewModel.getCategoryModel()?.let {
            chart.setOnChartValueSelectedListener(it)
        }
    }

    /**
     * A null point passes null, which clears the current highlight.
     */
    override fun setFormatter(point: ChartSelectedPoint?) {
        chart.highlightValue(point?.h)
    }

    override fun setCategories(newCategories: List<ChartCategory>) {
        viewModel.onCategoriesChanged(newCategories)
    }

    companion object {
        private val TAG: String = BasicNowChartFragment::class.java.simpleName
    }

    fun setupRestoreZoomButton(
        restoreZoomButtonLayout: MaterialCardView,
        restoreZoomButton: View,
        chart: BarLineChartBase<*>
    ) {
        // Both theme reads use !!, so themeColorsLiveData must already hold a value or this
        // throws.
        restoreZoomButtonLayout.setCardBackgroundColor(ColorStateList.valueOf(themeColorsLiveData.value!!.cardBackgroundColor))
        restoreZoomButton.backgroundTintList = ColorStateList.valueOf(themeColorsLiveData.value!!.buttonTintColor)
        // The reset animation runs over 500 ms.
        restoreZoomButtonLayout.setOnClickListener {
            // Restore the default zoom
            chart.zoomAndCenterAnimated(0f, 0f, 0f, 0f, YAxis.AxisDependency.LEFT, 500L)
        }
        // Checked on every draw, so the card follows pinch and scroll zooms without extra
        // callbacks.
        val drawListener = ViewTreeObserver.OnDrawListener {
            if (!chart.isFullyZoomedOut()) {
                restoreZoomButtonLayout.makeVisible()
            } else {
                restoreZoomButtonLayout.makeGone()
            }
        }
        // When the chart is already attached, the attach callback below will not fire for the
        // current attachment, so the listener is added here.
        if (chart.isAttachedToWindow) chart.viewTreeObserver.addOnDrawListener(drawListener)
        // Adding the listener on attach and removing it on detach keeps it on the current
        // ViewTreeObserver instead of leaving it on a detached one.
        chart.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnDrawListener(drawListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnDrawListener(drawListener)
            }
        })
    }
}
