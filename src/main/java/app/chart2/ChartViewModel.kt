/*
 * Holds the state behind a chart screen. It observes one visualization's LiveData from the
 * repository, combines each emitted visualization with the current category list into NowChartData
 * on the computation dispatcher, and posts the pair to chartDataLiveData. observeVisualization
 * must be called first, because selectedId drives the category model, the error fallback and the
 * cleanup in onCleared. Category changes rebuild the chart data from the current visualization
 * value and set the result on the main thread. Builds run one at a time on the shared processor,
 * which also supplies the latest format state and the labels; a failed build writes an error
 * visualization back to the repository.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import app.chart2.FormatValueFormatter as ChartData
import app.chart2.NowChartDataBuilder as ChartDataProcessor
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accessibility4.NetworkStateMonitor
import app.chart.ChartSelectedPoint
import app.chart.description.ChartLabelFormatter
import app.document.model.VisualizationRepository
import app.injection3.PerformanceTrackerFacade
import app.resources2.AppDispatchers
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import attachment.CapabilityChecker
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChartViewModel internal constructor(
    private val offlineModeTracker: OfflineModeController,
    private val appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>,
    private val serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences>,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val dataVisualizationRepository: VisualizationRepository,
    private val offlineTransitionFeatureConditionHelper: CapabilityChecker,
    private val connectivityHelper: NetworkStateMonitor,
    private val coroutineDispatchers: AppDispatchers,
    private val chartAccessibilityPreferences: javax.inject.Provider<ChartAccessibilityRepo>,
    private val chartAccessibilityHelper: ChartLabelFormatter,
) : ViewModel() {
    /**
     * Pairs each visualization with its built chart data; the data half is null when building
     * failed.
     */
    private val chartDataLiveData = MutableLiveData<Pair<Visualization, NowChartData?>>()
    /**
     * Volatile because it is written on the computation dispatcher inside the lock and read by
     * getLatestChartData without it.
     */
    @Volatile
    private var latestChartData: ChartData? = null
    private var selectedId: String? = null
    /**
     * Cached once non-empty; getTalkbackDescription never recomputes it after that.
     */
    private var talkbackDescription: String = ""
    /**
     * One processor for the whole ViewModel, built with the server's x-axis threshold, which is
     * null when the preferences provider returns none.
     */
    private val chartDataProcessor = ChartDataProcessor(serverPropertiesRepo.get()?.dataVisualizationXAxisThreshold)
    /**
     * Runs for every emission; categories missing from the category model become an empty list
     * before building.
     */
    private val visualizationObserver = Observer<Visualization> {
        viewModelScope.launch(coroutineDispatchers.computationContext) {
            val categories = getCategories() ?: emptyList()
            val chartData = computeChartData(it, categories)
            chartDataLiveData.postValue(it to chartData)
        }
    }

    private fun computeChartData(
        visualization: Visualization,
        categories: List<ChartCategory>?,
    ): NowChartData? {
        // Locks on the processor so builds started by the observer and by onCategoriesChanged run
        // one at a time against its shared state.
        return synchronized(chartDataProcessor) {
        val data = try {
            chartDataProcessor.buildChartData(visualization, categories)
        } catch (e: Exception) {
            // We could not show CLP response. Lets show error
            getChartLiveData(selectedId ?: "").postValue(
                Visualization(
                    selectedId ?: "",
                    visualization.metadata,
                    visualization.data,
                    visualization.colors,
                    ResourceIds.chartDataError
                )
            )
            timber.log.Timber.d(e)
            // This return leaves computeChartData itself, out of the synchronized block, so
            // latestChartData keeps its previous value after a failed build.
            return null
        }
        // Only reached on success; the format state is rebuilt from the same visualization.
        latestChartData = chartDataProcessor.buildFormatState(visualization)
        data
        }
    }

    /**
     * Null when no id is selected, the repository has no state for it, or its categories hold no
     * value.
     */
    private fun getCategories() = getCategoryModel()?.categories?.value

    private fun getChartLiveData(id: String) = dataVisualizationRepository.getVisualizationLiveData(id)

    /**
     * Removing before adding keeps the observer registered once if the same id is observed again;
     * observeForever is why onCleared must remove it.
     */
    fun observeVisualization(id: String) {
        selectedId = id
        getChartLiveData(id).run {
            removeObserver(visualizationObserver)
            observeForever(visualizationObserver)
        }
    }

    /**
     * Reads the first element of the entry's data list as an entry info and matches a category by
     * data set index equal to rowIndex and title equal to placeholder. Returns true only when such
     * a category exists and is unchecked; no categories, no entry or no match gives false.
     */
    fun hasUncheckedSelection(selectedPoint: ChartSelectedPoint?): Boolean {
        val categories = getCategories() ?: return false
        val entryInfo = (selectedPoint?.entry?.data as? List<*>)?.firstOrNull() as EntryInfo?
        val category = categories.find { entryInfo != null && entryInfo.rowIndex == it.dataSetIndex && entryInfo.placeholder == it.title }
        return category != null && !category.checked
    }

    /**
     * Stores non-null categories in the category model, then rebuilds from the selected
     * visualization's current value; a null list still triggers a rebuild with null categories.
     */
    fun onCategoriesChanged(categories: List<ChartCategory>?) {
        categories?.let {
            getCategoryModel()?.setCategories(it.toMutableList())
        }
        selectedId?.let { id ->
            getChartLiveData(id).value?.let {
                viewModelScope.launch(coroutineDispatchers.computationContext) {
                    val chartData = computeChartData(it, categories)
                    // Switches to the main thread because LiveData.value may only be assigned
                    // there.
                    withContext(Dispatchers.Main) {
                        chartDataLiveData.value = it to chartData
                    }
                }
            }
        }
    }

    fun updateChartHeader(uiChartHeaderModel: UiChartHeaderModel) {
        dataVisualizationRepository.setResult(uiChartHeaderModel)
    }

    /**
     * Detaches the forever observer; without this, the repository's LiveData would keep holding
     * this ViewModel's observer after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        selectedId?.let {
            getChartLiveData(it).removeObserver(visualizationObserver)
        }
    }
    fun getChartAccessibilityLive(): MutableLiveData<Boolean>? = chartAccessibilityPreferences.get()?.chartAccessibilityLiveData

    /**
     * Null until observeVisualization sets an id.
     */
    fun getCategoryModel() = selectedId?.let {
        dataVisualizationRepository.getStateFor(it)
    }

    fun getLatestChartData(): ChartData? {
        return latestChartData
    }

    /**
     * Computed once from the latest built chart data and then cached. Line, step, spline and
     * single score use the title formatter, vertical bar the subtitle formatter, and pie and donut
     * the value formatter. Missing data returns empty without caching, and other types leave the
     * cache empty, so both cases are retried on the next call.
     */
    fun getTalkbackDescription(context: Context, visualization: Visualization): String {
        if (talkbackDescription.isEmpty()) {
            val chartData = chartDataLiveData.value?.second
            when (visualization.type) {
                VisualizationType.LINE, VisualizationType.STEP, VisualizationType.SPLINE, VisualizationType.SINGLE_SCORE -> {
                    if (chartData == null) return ""
                    talkbackDescription = chartAccessibilityHelper.formatTitle(context, chartData)
                }
                VisualizationType.VERTICAL_BAR -> {
                    if (chartData == null) return ""
                    talkbackDescription = chartAccessibilityHelper.formatSubtitle(context, chartData)
                }
                VisualizationType.PIE, VisualizationType.DONUT -> {
                    if (chartData == null) return ""
                    talkbackDescription = chartAccessibilityHelper.formatValue(context, chartData)
                }
                else -> {}
            }
            timber.log.Timber.d("getTalkbackContentDescription: $talkbackDescription")
        }

        return talkbackDescription
    }

    fun getChartDataLive(): MutableLiveData<Pair<Visualization, NowChartData?>> {
        return chartDataLiveData
    }

    /**
     * Read from the shared processor without taking its lock.
     */
    fun getChartLabels(): List<String> {
        return chartDataProcessor.getLabels()
    }
}
