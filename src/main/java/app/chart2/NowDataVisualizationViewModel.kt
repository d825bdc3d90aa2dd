/*
 * Callers first pass the screen's arguments to initialize, which only stores them; loadTemplate
 * and loadFavorite then load the document, and loadVisualization attaches a permanent observer to
 * the template LiveData. When a template names a new visualization id, setVisualizationId wires
 * the repository's visualization, category and selection LiveData into this model's mediators and
 * starts a fetch whose failures set stateFlow to ErrorState. The chart's outcome comes back
 * through setChartState, which maps it to a ViewState and stores the chart data that
 * updateHeaderValues reads. onCleared detaches the template observer and disposes pending fetches.
 */
package app.chart2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.accessibility4.NetworkStateMonitor
import app.chart2.ChartVisualizationUtils.wrapColumns
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import app.document.model.VisualizationRepository
import app.event.RefreshOmissionAdmission as ScreenRefreshOmissionAdmission
import app.eventactions.EventActionFactory
import app.resources2.OfflineModeController
import app.servicenow.R
import app.servicenow.ServiceNowManager as InstanceManager
import app.visualization.OfflineSnackbarBuilder as DocumentRequestUtils
import attachment.CapabilityChecker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import jaldanix.DocumentFavoritesViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livedata.LiveEvent
import refresh.ClientRefreshManager
import ui.lifecycle.ErrorReporter
import javax.inject.Provider

/**
 * The data visualization screen: loads the screen's document (its DataVisualizationTemplateModel
 * names the visualization), fetches the visualization, and turns the chart's states into the
 * screen's [ViewState]. Categories and the selected entry are the visualization's selection state
 * in [VisualizationRepository], which the chart fragments share through ChartViewModel; the header
 * cards are the selected entry's values (the latest point when nothing is selected).
 */
class NowDataVisualizationViewModel internal constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: InstanceManager,
    offlineModeTracker: OfflineModeController,
    linkManager: UrlLinkHandler,
    appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    documentRequestUtils: DocumentRequestUtils,
    emptyStateRepositoryProvider: Provider<EmptyStateCache?>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: ScreenRefreshOmissionAdmission,
    offlineTransitionFeatureConditionHelper: CapabilityChecker,
    eventsRepository: EventActionFactory,
    private val dataVisualizationRepository: VisualizationRepository,
    private val chartAccessibilityPreferences: Provider<ChartAccessibilityRepo>,
    private val connectivityHelper: NetworkStateMonitor,
) : DocumentFavoritesViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    eventsRepository
) {
    /**
     * The constructor parameter is not a property, so it is kept here for unresolvedState, reload
     * and getOfflineModeTracker.
     */
    private val offlineModeController: OfflineModeController = offlineModeTracker
    private val swipeRefreshEnabled = MutableLiveData(false)
    private val errorEvents = LiveEvent<Exception>()
    /**
     * A PublishSubject buffers nothing, so only subscribers present when refresh is called receive
     * the event.
     */
    private val reloadEvents = PublishSubject.create<Unit>()
    /**
     * Starts as LoadingState and changes only through fetchVisualization's error path or
     * setChartState.
     */
    private val stateFlow = MutableStateFlow<ViewState>(ViewState.LoadingState)
    /**
     * Each of these three mediators mirrors a source that setVisualizationId adds for the current
     * visualization id.
     */
    private val visualizationLiveData = MediatorLiveData<Visualization>()
    private val categoriesLiveData = MediatorLiveData<List<ChartCategory>>()
    /**
     * The entry and highlight of the chart's selection; a null value means nothing is selected,
     * which updateHeaderValues turns into the latest point.
     */
    private val selectedEntry = MediatorLiveData<Pair<Entry?, Highlight?>?>()
    private val headerValues = MutableLiveData<List<CategoryEntryLabel>?>()
    /**
     * Holds every fetch subscription so onCleared can dispose them together.
     */
    private val visualizationDisposables = CompositeDisposable()

    /**
     * The id whose sources are already wired; setVisualizationId compares against it to skip
     * repeats.
     */
    private var visualizationId: String? = null
    private var visualization: Visualization? = null
    /**
     * Set by a DataReady state and cleared by resetChartData; while it is null updateHeaderValues
     * does nothing.
     */
    private var chartData: NowChartData? = null

    // The screen's arguments, kept by initialize for the loads.
    private var screenDocumentId: String? = null
    private var screenParams: List<ParamValue<*>>? = null
    private var screenContext: String? = null
    private var screenFavoriteId: String? = null
    private var screenForceReload = false
    private var screenParameterData: ParameterData? = null

    /** The template names the visualization; a new id is fetched once. */
    private val templateObserver = Observer<TemplateModel> { template ->
        (template as? DataVisualizationTemplateModel)?.visualizationId?.let { setVisualizationId(it) }
    }

    /**
     * Only stores the arguments and starts no load, so it must run before loadTemplate,
     * loadFavorite or reload for them to use these values.
     */
    fun initialize(
        documentId: String?,
        params: List<ParamValue<*>?>?,
        requestContext: String?,
        favoriteId: String?,
        previousDocumentId: String?,
        forceReload: Boolean,
        parameterData: ParameterData?,
    ) {
        screenDocumentId = documentId
        // Null entries are dropped here, so getFilterParams and the loads only ever see non-null
        // parameters.
        screenParams = params?.filterNotNull()
        screenContext = requestContext
        screenFavoriteId = favoriteId
        screenForceReload = forceReload
        screenParameterData = parameterData
    }

    /** Loads the screen's document; its template arrives through the template LiveData. */
    fun loadTemplate() {
        // Uses whatever initialize stored; called before initialize, every argument is null and
        // forceReload is false.
        loadWithFavoriteParams(screenDocumentId, screenParams, screenParameterData, screenContext, null, screenForceReload, screenFavoriteId)
    }

    /** Fetches the visualization the template names, as soon as the template is there. */
    fun loadVisualization() {
        // observeForever ties the observer to no lifecycle, so it keeps firing until onCleared
        // removes it; every template emission goes through templateObserver.
        templateLiveData.observeForever(templateObserver)
    }

    fun loadFavorite() {
        loadFavoriteDocument(screenForceReload)
    }

    private fun setVisualizationId(id: String) {
        // Template emissions that repeat the current id return here, so no source is added a
        // second time (MediatorLiveData rejects one source with a different observer) and no
        // second fetch starts.
        if (id == visualizationId) return
        visualizationId = id
        // The selection state is shared with the chart fragments, so categories and selections
        // they change arrive here too.
        val selection = dataVisualizationRepository.getStateFor(id)
        visualizationLiveData.addSource(dataVisualizationRepository.getVisualizationLiveData(id)) { visualizationLiveData.value = it }
        categoriesLiveData.addSource(selection.categories) { categoriesLiveData.value = it }
        selectedEntry.addSource(selection.selection) {
            // selectedEntry must hold the new value before updateHeaderValues runs, because that
            // method reads selectedEntry.value rather than the emitted value.
            selectedEntry.value = it
            updateHeaderValues()
        }
        // Runs after the sources are wired, so whatever the repository publishes for this id
        // reaches visualizationLiveData.
        fetchVisualization()
    }

    private fun fetchVisualization() {
        // Without a known id, for example a reload before any template arrived, nothing is fetched
        // and the state is left as it is.
        val id = visualizationId ?: return
        // The success callback is empty, so after this the state leaves LoadingState only through
        // setChartState or the error callback.
        stateFlow.value = ViewState.LoadingState
        visualizationDisposables.add(
            dataVisualizationRepository.fetchVisualizations(listOf(id), TargetDisplayType.TEMPLATE)
                .subscribe({ }, { error ->
                    ErrorReporter.report(error)
                    // Every fetch error is reported and shown as the generic error state, whatever
                    // its cause.
                    stateFlow.value = ViewState.UnresolvedState.ErrorState
                })
        )
    }

    /**
     * A visualization with an error (set by the repository or by a failed chart build) resolves
     * to the state whose text names it; ready data shows the chart.
     */
    fun setChartState(chartState: ChartState) {
        stateFlow.value = when (chartState) {
            is ChartState.CheckForDataVisualizationErrors -> {
                // A visualization without an error message keeps the screen loading; only
                // DataReady can show the chart.
                visualization = chartState.visualization
                unresolvedState(chartState.visualization) ?: ViewState.LoadingState
            }
            is ChartState.DataReady -> {
                // chartData is stored before updateHeaderValues runs, since that method reads the
                // field; with nowChartData null it reads the previous value.
                visualization = chartState.visualization
                chartData = chartState.nowChartData
                updateHeaderValues()
                // Null chart data falls back to the visualization's error state and, with no error
                // message, to EmptyState; non-null data always shows the chart, even when an error
                // message is set.
                chartState.nowChartData?.let { ViewState.Ready(chartState.visualization, it) }
                    ?: unresolvedState(chartState.visualization) ?: ViewState.UnresolvedState.EmptyState
            }
        }
    }

    /**
     * Returns null only when beErrorMessage is null; any message id not matched below maps to
     * EmptyState.
     */
    private fun unresolvedState(visualization: Visualization): ViewState.UnresolvedState? =
        when (visualization.beErrorMessage) {
            null -> null
            R.string.noReadPermission -> ViewState.UnresolvedState.TimeoutState
            R.string.loadFailed ->
                if (offlineModeController.isOffline) ViewState.UnresolvedState.OfflineState else ViewState.UnresolvedState.NoDataState
            R.string.nonPrimaryMetric -> ViewState.UnresolvedState.ErrorState
            R.string.unknownType -> ViewState.UnresolvedState.RefreshingState
            else -> ViewState.UnresolvedState.EmptyState
        }

    /**
     * The header shows the selected entry's values; with nothing selected, the latest entry of the
     * first data set.
     */
    private fun updateHeaderValues() {
        val data = chartData ?: return
        // A selected entry wins; otherwise the last entry of the first data set, e.g. index 4 for
        // 5 entries, and null for an empty data set or no data sets.
        val entry = selectedEntry.value?.first ?: data.dataSetList.firstOrNull()?.let { dataSet ->
            if (dataSet.entryCount > 0) dataSet.getEntryForIndex(dataSet.entryCount - 1) else null
        }
        // The entry's data must be a list; items that are not ChartFieldConfig are dropped, and
        // any other data returns early, leaving the previous header values in place.
        val entryInfos = (entry?.data as? List<*>)?.filterIsInstance<ChartFieldConfig>() ?: return
        // visualization may still be null here if no chart state has arrived yet.
        headerValues.value = entryInfos.wrapColumns(visualization)
    }

    /**
     * The header button's action. A redirection to a document with a relative URL field gets the
     * list of the visualization's records (filtered by the selected entry) as that field's value.
     */
    fun getChartAction(visualization: Visualization?, entryInfo: ChartFieldConfig?): ActionModel? {
        // Without a data visualization template or a header button action there is no action at
        // all.
        val action = (template as? DataVisualizationTemplateModel)?.chartHeaderButton?.actionModel ?: return null
        if (action is RedirectionActionModel && visualization != null) {
            // A redirection action without a redirection is returned as it is.
            val redirection = action.redirection ?: return action
            if (redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                // No metadata for the destination document, or no relative URL field in its
                // parameter fields, leaves the action unchanged.
                val fieldId = repository.getDocumentMetadata(redirection.destinationDocumentId)
                    ?.let { ChartVisualizationUtils.findRelativeUrlFieldId(it.paramFields.orEmpty()) }
                if (fieldId != null) {
                    // This sets the parameter on the template's own redirection object, so each
                    // call replaces the value the previous call set.
                    redirection.param = ChartVisualizationUtils.toListParamValue(fieldId, visualization, entryInfo)
                }
            }
        }
        return action
    }

    /**
     * A category matches only on both dataSetIndex and title; null means no current category
     * matches.
     */
    fun isCategoryChecked(category: ChartCategory): Boolean? =
        getCategories().find { it.dataSetIndex == category.dataSetIndex && it.title == category.title }?.checked

    fun setCategoryChecked(isChecked: Boolean, category: ChartCategory) {
        // The flags change on the category objects in place; categoriesLiveData gets no new value,
        // so its observers are not notified.
        getCategories().filter { it.dataSetIndex == category.dataSetIndex && it.title == category.title }
            .forEach { it.checked = isChecked }
    }

    fun getCategories(): List<ChartCategory> = categoriesLiveData.value.orEmpty()

    /**
     * Only the checked categories are shown in the header.
     */
    fun getHeaderCategories(): List<ChartCategory> = getCategories().filter { it.checked }

    /**
     * Null until a visualization id is known.
     */
    fun getHeaderDescription(): String? = visualizationId?.let { dataVisualizationRepository.getStateFor(it).selectedLabel }

    /** With no connection outside offline mode the alert is shown; otherwise the screen reloads. */
    fun reload(showConnectionAlert: () -> Unit) {
        // Offline mode counts as able to reload; only an online-mode device without internet
        // capability gets the alert instead.
        if (!offlineModeController.isOffline && !connectivityHelper.hasInternetCapability) {
            showConnectionAlert()
        } else {
            // Both the document and the visualization reload; the fetch is skipped when no id is
            // known yet.
            loadTemplate()
            fetchVisualization()
        }
    }

    /** A pull to refresh: the screen clears its chart and reloads (getReloadEvents). */
    fun refresh() {
        // Only emits the event; clearing the chart and reloading are left to the subscribers of
        // getReloadEvents.
        reloadEvents.onNext(Unit)
    }

    fun resetChartData() {
        chartData = null
    }

    fun resetHeaderValues() {
        headerValues.value = null
    }

    /** Only the line chart takes a configuration: whether it shows the latest value. */
    fun getLineChartConfig(): Boolean = (template as? DataVisualizationTemplateModel)?.showLatest ?: false

    fun getVisualizationId(): String? = visualizationId

    fun getVisualizationLiveData(): LiveData<Visualization>? = visualizationLiveData

    fun getCategoriesLiveData(): LiveData<List<ChartCategory>>? = categoriesLiveData

    fun getSelectedEntry(): LiveData<Pair<Entry?, Highlight?>?>? = selectedEntry

    fun getHeaderValues(): LiveData<List<CategoryEntryLabel>?> = headerValues

    fun getHeaderLiveData(): LiveData<UiChartHeaderModel> = dataVisualizationRepository.getResult()

    /** Whether the charts are drawn with patterns, which the header cards follow. */
    fun getLoadingLiveData(): LiveData<Boolean>? = chartAccessibilityPreferences.get()?.chartAccessibilityLiveData

    fun getStateFlow(): StateFlow<ViewState> = stateFlow

    fun getTemplateModelLiveData(): LiveData<TemplateModel> = templateLiveData

    fun getSwipeRefreshEnabled(): MutableLiveData<Boolean> = swipeRefreshEnabled

    fun getErrorEvents(): LiveEvent<Exception> = errorEvents

    fun getReloadEvents(): Observable<Unit> = reloadEvents

    fun getOfflineModeTracker(): OfflineModeController = offlineModeController

    /** The screen's filters are its document's parameters. */
    override fun getFilterParams(): List<ParamValue<*>> = screenParams.orEmpty()

    override fun onCleared() {
        // The observer goes first so no later template emission starts a fetch; clearing the
        // disposables then stops pending fetches from writing an error state after the model is
        // cleared.
        templateLiveData.removeObserver(templateObserver)
        visualizationDisposables.clear()
        super.onCleared()
    }
}
