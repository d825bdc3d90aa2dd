/*
 * Loads chart visualizations for a list of ids in two network stages, metadata then data, and
 * publishes each result to LiveData kept per id or per id list. fetchVisualizations chains
 * fetchMetadata, which clears cached entries, maps the response and stores its colors, and turns
 * any failure into error metadata. That result feeds buildVisualizations, which turns error
 * metadata straight into error visualizations and requests data only for the rest. Each data
 * element is matched back to its metadata by id and given a string-resource error state, or null
 * when it can be shown. Selection state and a header result are held alongside, independent of
 * fetching.
 */
package app.document.model

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chart2.ChartSelectionViewModel
import app.chart2.UiChartHeaderModel
import app.injection3.PerformanceTrackerFacade
import app.servicenow.ServiceNowManager
import app.servicenow.R
import theme.ThemeColors
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.visualization.DefaultColor
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataResponse
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationColors
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import io.reactivex.rxjava3.core.Single as v
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import timber.log.Timber
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer

internal class VisualizationRepository(
    private val serviceNow: ServiceNowManager,
    resources: Resources,
    private val gson: Gson,
    private val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTrackerFacade,
) {
    // Chart selection state, kept in memory per id
    private val stateById: ConcurrentHashMap<String, ChartSelectionViewModel> = ConcurrentHashMap()

    private val resultLiveData = MutableLiveData<UiChartHeaderModel>()

    internal companion object

    private val visualizationsById: ConcurrentHashMap<String, Visualization> = ConcurrentHashMap()

    /**
     * Keyed by the exact list, so ["a","b"] and ["b","a"] are separate entries with separate
     * LiveData.
     */
    private val visualizationIdsToLiveData: ConcurrentHashMap<List<String>, MutableLiveData<List<Visualization>>> = ConcurrentHashMap()

    /**
     * For display types other than ALP, only ids whose LiveData was created through
     * getVisualizationLiveData receive results; other ids are skipped.
     */
    private val liveDataById = ConcurrentHashMap<String, MutableLiveData<Visualization>>()
    private val resolvedColorsById = ConcurrentHashMap<String, Map<String, ResolvedColor>>()
    /**
     * Replaced as a whole by each metadata response that carries them and shared by every later
     * buildColors call.
     */
    private var fixedColors: List<FixedColor> = ArrayList()
    private var defaultColors: List<DefaultColor> = ArrayList()
    private val metadataById = ConcurrentHashMap<String, VisualizationMetadata>()
    /**
     * These resource ids become the Visualization error state; a null state means the chart can be
     * shown.
     */
    private val noReadPermissionState = R.string.noReadPermission
    private val errorState = R.string.loadError
    private val failedState = R.string.loadFailed
    private val metricState = R.string.nonPrimaryMetric
    private val unknownTypeState = R.string.unknownType
    /**
     * Compared with each batch element's statusCode in mapBatchResponses.
     */
    private val okStatusCode = resources.getInteger(R.integer.HTTP_SUCCESS)
    private val partialStatusCode = resources.getInteger(R.integer.HTTP_PARTIAL)

    /**
     * The instance is created on first request and reused until removeVisualizationState;
     * clearCaches does not touch this map.
     */
    fun getStateFor(id: String): ChartSelectionViewModel {
        return stateById.getOrPut(id) {
            ChartSelectionViewModel()
        }
    }

    fun removeVisualizationState(id: String) {
        stateById.remove(id)
    }

    fun getVisualizationLiveData(visualizationId: String): MutableLiveData<Visualization> {
        return liveDataById.getOrPut(visualizationId) {
            MutableLiveData()
        }
    }

    fun getVisualizationsLiveData(visualizationIds: List<String>): MutableLiveData<List<Visualization>> {
        return visualizationIdsToLiveData.getOrPut(visualizationIds) {
            MutableLiveData()
        }
    }

    fun removeLiveData(id: String) {
        liveDataById.remove(id)
    }

    fun setResult(model: UiChartHeaderModel) {
        resultLiveData.value = model
    }

    fun getResult(): LiveData<UiChartHeaderModel> = resultLiveData

    fun getThemeColors(): Provider<ThemeColors> = themeColors

    /**
     * Colors and selection state stay. LiveData already handed out stays with its observers but is
     * no longer in the maps, so later dispatches do not reach it.
     */
    fun clearCaches() {
        metadataById.clear()
        liveDataById.clear()
        visualizationsById.clear()
        visualizationIdsToLiveData.clear()
    }

    /**
     * Metadata failures are turned into error entries rather than errors, and a null syncComponent
     * yields an empty list instead of a request.
     */
    fun fetchVisualizations(visualizationIds: List<String>, targetDisplayType: TargetDisplayType): v<List<Visualization>> {
        return fetchMetadata(visualizationIds)
            .flatMap { metadataResponses ->
                buildVisualizations(metadataResponses, targetDisplayType)
            }
    }

    private fun cacheMetadata(visualizationId: String, model: VisualizationMetadata) {
        metadataById[visualizationId] = model
    }

    private fun dispatchVisualizations(visualizations: List<Visualization>, targetDisplayType: TargetDisplayType) {
        if (visualizations.isEmpty()) {
            return
        }
        visualizations.forEach { visualization ->
            when (targetDisplayType) {
                // This runs for each visualization, so with three results a matching list is
                // posted three times, and only the last post sees all three cached.
                TargetDisplayType.ALP -> {
                    visualizationsById[visualization.visualizationId] = visualization
                    dispatchVisualizationLists(visualizations.map { v -> v.visualizationId })
                }
                else -> liveDataById[visualization.visualizationId]?.postValue(visualization)
            }
        }
    }

    private fun dispatchVisualizationLists(visualizationIds: List<String>) {
        if (visualizationIds.isEmpty()) return
        // Every registered list sharing at least one id with the batch is posted in its own order,
        // without ids not yet cached; for [a,b,c] with only a and c cached it gets [a,c].
        visualizationIdsToLiveData.onEach {
            if (it.key.any { key ->  visualizationIds.contains(key)}) {
                it.value.postValue(it.key.mapNotNull { key -> visualizationsById[key] })
            }
        }
    }

    /*
     * True when any metric of the visualization is not on the primary axis
     */
    private fun hasNonPrimaryMetric(visMetadata: VisualizationMetadata): Boolean {
        // A metric with no axisId counts as primary, and entries that are not JSON objects are
        // ignored.
        val properties = visMetadata.properties ?: return false
        val metrics = properties.metrics ?: return false
        return metrics.any {
            it.isJsonObject && (it.asJsonObject.get("axisId")?.asString ?: "primary") != "primary"
        }
    }

    private fun toMetadataList(response: VisualizationsMetadataResponse): List<VisualizationMetadata> {
        val list = ArrayList<VisualizationMetadata>()
        // Resolved colors are merged per id, so entries stored from earlier responses for other
        // ids remain.
        response.visualizationColors?.resolvedColors?.let { r ->
            r.forEach {
                resolvedColorsById[it.key] = it.value
            }
        }
        response.visualizationColors?.fixedColors?.let { f -> fixedColors = f }
        response.visualizationColors?.defaultColors?.let { d -> defaultColors = d }
        // An entry without visualizationId is rebuilt from its map key and errorCode; an entry
        // without properties gets an explicit error code; any other entry is kept as returned.
        val v = response.visualizations.map {
            if (it.value.visualizationId == null) VisualizationMetadata(it.key, it.value.errorCode)
            else if (it.value.properties == null) VisualizationMetadata(null, it.key, errorCode = "Properties object is null")
            else it.value
        }
        list.addAll(v)
        return list
    }

    private fun toErrorMetadata(visualizationIds: List<String>): List<VisualizationMetadata> {
        // Every id gets a non-null errorCode, so buildVisualizations turns each into an error
        // visualization without requesting data.
        return visualizationIds.map { VisualizationMetadata("", it, null, null, "Failed to fetch metadata") }
    }

    private fun fetchMetadata(visualizationIds: List<String>): v<List<VisualizationMetadata>> {
        val metadataFetch = serviceNow.syncComponent?.run {
            // Clears cached entries before the network call
            Completable.fromAction {
                // This runs at subscription, before the request, so after a failed call these ids
                // are left uncached.
                visualizationIds.forEach {
                    metadataById.remove(it)
                    visualizationsById.remove(it)
                }
            }
                .andThen(fetchVisualizationsMetadata(visualizationIds))
                .map { toMetadataList(it) }
                .doOnSuccess { visualizationMetadataModels ->
                    visualizationMetadataModels.forEach { cacheMetadata(it.visualizationId, it) }
                }.onErrorReturn {
                    Timber.e(it, "Failed to fetch visualizations metadata")
                    // Failure is swallowed here, so the Single returned to fetchVisualizations
                    // still succeeds.
                    toErrorMetadata(visualizationIds)
                }
                .doOnSubscribe {
                    // Trace metadata is sent when subscribed, and the performance trace is sent in
                    // doFinally on success or error.
                    performanceTraceRepository.sendMetadataBundle(TraceMetadataFactory.createVisualizationListTrace(visualizationIds))
                }
                .subscribeOn(Schedulers.io())
                .doFinally {
                    performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.LoadVisualizationsForAlp)
                }
        }
        return metadataFetch ?: v.just(emptyList())
    }

    private fun buildVisualizations(metadataResponses: List<VisualizationMetadata>, targetDisplayType: TargetDisplayType): v<List<Visualization>> {
        if (metadataResponses.isEmpty()) {
            return v.just(emptyList())
        }
        val visualizations = ArrayList<Visualization>()
        // Keyed by id, so data is requested in sorted id order and a repeated id keeps only its
        // last metadata.
        val successfulMetadataResponses: TreeMap<String, VisualizationMetadata> = TreeMap()
        metadataResponses.forEach {
            if (it.errorCode != null) {
                // for errors like NO_READ_PERMISSION, display an error state to the user
                val errorState = if (it.errorCode == "NO_READ_PERMISSION") {
                    noReadPermissionState
                } else {
                    errorState
                }
                visualizations.add(
                    Visualization(
                        it.visualizationId,
                        it,
                        null,
                        buildColors(it.visualizationId),
                        errorState,
                    )
                )
            } else {
                successfulMetadataResponses[it.visualizationId] = it
            }
        }
        // For example, if all three ids failed, the three error entries are dispatched and
        // returned, and no data call is made.
        if (successfulMetadataResponses.isEmpty()) {
            // All metadata fetches failed, publishes result error to UI without performing data fetches
            dispatchVisualizations(visualizations, targetDisplayType)
            return v.just(visualizations)
        }
        // successful metadata, ordered by id
        val metadataFetch = successfulMetadataResponses.values.toList()
        return serviceNow.syncComponent
            ?.run {
                // One batch request covers all successful metadata, in the TreeMap's id order.
                fetchVisualizationsData(metadataFetch, targetDisplayType)
                    .map {
                        mapBatchResponses(it, successfulMetadataResponses)
                    }
                    .doOnSuccess(ResultConsumer(visualizations, this@VisualizationRepository, targetDisplayType))
                    .map<List<Visualization>> { visualizations }
                    .onErrorReturn {
                        Timber.e(it, "Failed to fetch visualizations data")
                        // Every id that had good metadata is marked failed and appended, keeping
                        // the earlier error entries in the result.
                        visualizations.addAll(toFailedVisualizations(metadataFetch))
                        dispatchVisualizations(visualizations, targetDisplayType)
                        visualizations
                    }
                    .subscribeOn(Schedulers.io())
            } ?: v.just(emptyList())
    }

    private class ResultConsumer(private val collected: MutableList<Visualization>, private val repository: VisualizationRepository, private val displayType: TargetDisplayType) : Consumer<List<Visualization>> {
        override fun accept(visualizations: List<Visualization>) {
            // Mutates the caller's list in place, so the map step that follows emits the combined
            // contents.
            collected.addAll(visualizations)
            repository.dispatchVisualizations(collected, displayType)
        }
    }

    private fun toFailedVisualizations(metadataResponses: List<VisualizationMetadata>): List<Visualization> {
        val visualizations = ArrayList<Visualization>()
        metadataResponses.forEach {
            visualizations.add(
                Visualization(
                    it.visualizationId,
                    it,
                    null,
                    buildColors(it.visualizationId),
                    failedState,
                ),
            )
        }
        return visualizations
    }

    // Making sure each batchRequestElement match to visualizationMetadata by id. ordering might be different since we put them into a tree map
    private fun mapBatchResponses(elements: List<BatchResponseElement>, successfulMetadataResponses: TreeMap<String, VisualizationMetadata>): List<Visualization> {
        val visualizations = ArrayList<Visualization>()
        for (element in elements) {
            // An element with no body, no id or no matching metadata yields no visualization, so
            // that id gets no entry at all; the body is decoded before the id check and may decode
            // to null.
            val base64Body = element.base64Body ?: continue
            val response = GetVisualizationDataResponse.Companion.fromBase64Json(base64Body, gson)
            val id = element.id ?: continue
            val visualizationMetadata: VisualizationMetadata = successfulMetadataResponses[element.id] ?: continue
            // check visualization error
            val errorState = if (element.statusCode == okStatusCode) {
                // Check for type mismatch
                if (visualizationMetadata.type == null) {
                    // For an OK status the checks run in order and the first match wins: a missing
                    // type or single-score data on a non-single-score type is an error, then empty
                    // data, then non-primary metrics, then unknown type.
                    errorState
                } else if (response?.resultList?.firstOrNull()?.response?.metadata is SingleScoreDataMetadata && visualizationMetadata.type != VisualizationType.SINGLE_SCORE) {
                    errorState
                } else if (response?.resultList?.none { !it.response.data.isNullOrEmpty() } == true) {
                    // none() is true for an empty result list, so an OK response with no results
                    // is failed; a null response or resultList skips this check.
                    failedState
                } else if (hasNonPrimaryMetric(visualizationMetadata)) {
                    metricState
                } else if (visualizationMetadata.type === VisualizationType.UNKNOWN) {
                    unknownTypeState
                } else {
                    null
                }
            } else if (element.statusCode == partialStatusCode) {
                // The partial status code is shown as missing read permission; any other non-OK
                // code is failed.
                noReadPermissionState
            } else {
                failedState
            }

            visualizations.add(Visualization(id, visualizationMetadata, response, buildColors(id), errorState))
        }
        return visualizations
    }

    private fun buildColors(visualizationId: String): VisualizationColors {
        // The fixed and default lists are the latest shared values, and an id without resolved
        // colors gets an empty map.
        return VisualizationColors(fixedColors, resolvedColorsById[visualizationId] ?: emptyMap(), defaultColors)
    }
}
