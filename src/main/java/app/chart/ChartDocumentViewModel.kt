/*
 * Loads a document and, when its template is a chart template, fetches the chart report before
 * emitting the document, then publishes the chart and derived flags through LiveData.
 * fetchDocument passes each document to loadChartForDocument, whose fetchChartReport calls
 * setChart; setChart stores chartReport, logs analytics, posts chartLiveData and recomputes the
 * validity and multi-line flags, while chartObserver turns each posted chart into a ChartType.
 * refreshDocument2 stamps lastLoadTimeMillis first, and the 1500 ms check in the loading callbacks
 * measures from that stamp. Touch, sparkline and category state is cleared by resetChartState
 * before reloads, and the observers attached in init are detached in onCleared.
 */
package app.chart

import android.app.Application
import android.content.res.Configuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.accessibility4.NetworkStateMonitor
import app.document.model.ChartReportRepository
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import app.event.RefreshOmissionAdmission
import app.eventactions.EventActionFactory
import attachment.CapabilityChecker as ActionDestinationScreenLoader
import app.injection3.PerformanceTrackerFacade
import app.resources2.OfflineModeController
import app.servicenow.ServiceNowManager
import app.visualization.OfflineSnackbarBuilder as DocumentRequestUtils
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.LinkManager as UrlLinkHandler
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.Redirection
import refresh.ClientRefreshManager
import jaldanix.DocumentFavoritesViewModel
import io.reactivex.rxjava3.core.Single as v
import javax.inject.Provider
import livedata.LiveEvent
import screenevents.ScreenEvent
import callbacks.ActionCallback as LifecycleCallback

/**
 * ViewModel for Document that contains a chart.
 */
internal class ChartDocumentViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowManager,
    val offlineModeTracker: OfflineModeController,
    linkManager: UrlLinkHandler,
    appseeAnalyticsTracker: Provider<AnalyticsEventTracker>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    performanceTraceRepository: PerformanceTrackerFacade,
    private val chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesManager,
    chartAccessibilityPreferences: Provider<ChartAccessibilityRepo>,
    documentRequestUtils: DocumentRequestUtils,
    emptyStateRepositoryProvider: Provider<EmptyStateCache?>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: RefreshOmissionAdmission,
    offlineTransitionFeatureConditionHelper: ActionDestinationScreenLoader,
    connectivityHelper: NetworkStateMonitor,
    eventsRepository: EventActionFactory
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
    val performanceTraceRepo: PerformanceTrackerFacade = performanceTraceRepository
    /**
     * The provider is resolved on each read of chartAccessibilityPrefsEnabled, not once at
     * construction.
     */
    private val chartAccessibilityPrefs: Provider<ChartAccessibilityRepo> =
        chartAccessibilityPreferences

    // current chart model
    var chartReport: ChartReportModel? = null
        /**
         * Only setChart writes this; isChartValid, hasChartError, isMultiLineChart and
         * shouldShowLegend all read it.
         */
        private set

    // current chart step lines
    var categories: List<ChartCategory>? = null
        /**
         * Assigned only by setReport and only from a TimeSeriesReportModel, so other report types
         * leave the previous list in place.
         */
        private set

    // current chart point selected
    var selectedParams: ChartSelectedPoint? = null
    /**
     * touchX, touchY and sparklineX are written together by setSparklinePosition and cleared
     * together by resetChartState.
     */
    var touchX: Float? = null
        private set
    var sparklineX: Float? = null
        private set
    private var touchY: Float? = null

    /**
     * Stays 0 until markLoadTime runs, so before the first refresh the elapsed-time checks see a
     * huge difference and pass the 1500 ms threshold.
     */
    private var lastLoadTimeMillis : Long = 0L

    // LiveData to observe the underlying chart data
    private val chartLiveData: MutableLiveData<ChartReportModel> = MutableLiveData()
    val chartData: LiveData<ChartReportModel>
        get() = chartLiveData

    // Reports errors raised while performing actions
    val errorEvents: LiveEvent<Exception> = LiveEvent()

    // whether the chart report is being loaded
    val refreshingLiveData = MutableLiveData(false)

    // returns whether the chart is valid and has content to be displayed
    val chartValidLiveData = MutableLiveData(false)

    // returns the type of chart currently loaded
    val chartTypeLiveData = MutableLiveData(ChartType.Unknown)

    // returns whether the chart shows multiple series (pie or multi-line)
    val multiLineLiveData = MutableLiveData(false)

    private val connectivityHelper: NetworkStateMonitor = connectivityHelper

    // returns whether a refresh is pending
    val refreshPendingLiveData = MutableLiveData(false)

    /**
     * Null when the provider yields no repository.
     */
    val chartAccessibilityPrefsEnabled: MutableLiveData<Boolean>?
        get() = chartAccessibilityPrefs.get()?.chartAccessibilityLiveData

    // change the state of the valid flag
    private fun updateValidityState(valid: Boolean) {
        // A true argument recomputes both flags from the stored chart; a false argument clears
        // both regardless of chartReport.
        if (valid) {
            if (chartReport == null) {
                multiLineLiveData.postValue(false)
                chartValidLiveData.postValue(false)
            } else {
                // Multi-line is only reported for a valid chart, so an empty pie posts valid=false
                // and multiLine=false.
                val validChart = isChartValid()
                chartValidLiveData.postValue(validChart)
                if (validChart && isMultiLineChart()) {
                    multiLineLiveData.postValue(true)
                } else {
                    multiLineLiveData.postValue(false)
                }
            }
        } else {
            chartValidLiveData.postValue(false)
            multiLineLiveData.postValue(false)
        }
    }

    // set whether the chart report is being fetched from the backend
    private fun setLoading(loading: Boolean) = refreshingLiveData.postValue(loading)

    private fun mapDocumentWithChart(it: FullDocumentNetworkModel): v<FullDocumentNetworkModel> {
        return loadChartForDocument(it)
    }

    private fun getLastLoadTimeMillis() = lastLoadTimeMillis

    private fun applyChart(it: ChartReportModel, showLatest: Boolean) = setChart(it, showLatest)

    private fun updateState(valid: Boolean) = updateValidityState(valid)

    private fun setLoadingState(loading: Boolean) = setLoading(loading)

    /**
     * The title is charTitle for time-series reports and name otherwise; a missing document name
     * is sent as an empty string, and scope properties are added only when the metadata carries
     * app scope info.
     */
    private fun logOpenChartAnalytics(it: ChartReportModel) {
        val values = HashMap<String, Any?>()
        values[AnalyticsEventTracker.EventKey.OFFLINE_MODE.keyString] = offlineModeTracker.isOffline
        values[AnalyticsEventTracker.EventKey.CHART_TITLE.keyString] = if (it is TimeSeriesReportModel) it.charTitle else it.name
        values[AnalyticsEventTracker.EventKey.CHART_TYPE.keyString] = it.type.name
        values[AnalyticsEventTracker.EventKey.APPLET_NAME.keyString] = documentName ?: ""
        val tracker = analyticsProvider.get()
        documentMetadata?.appScopeInfo?.let { appScopeInfo ->
            tracker?.addScopeProperties(appScopeInfo, values)
        }
        tracker?.loadAppScopeInfo(documentId, repository.findDocumentMetadata(documentId))
        tracker?.setDocumentScope(documentMetadata)
        tracker?.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.OPEN_CHART_APPLET.eventString, values)
    }

    /**
     * Chart documents contribute no filter parameters.
     */
    override fun getFilterParams(): List<ParamValue<*>> = emptyList()

    private fun callReload() {
        reloadIfChartTemplate()
    }

    private fun resetLoading() {
        setLoading(false)
    }

    /**
     * Emits the document only after the chart report has loaded; when the template is not a chart,
     * has no relevant id, or the repository returns no Single, the document is emitted at once
     * through just.
     */
    private fun loadChartForDocument(
        fullDocumentNetworkModel: FullDocumentNetworkModel,
    ): v<FullDocumentNetworkModel> {
        // if chart document, load the chart before emitting the document
        return ((fullDocumentNetworkModel.content?.template as? ChartTemplateModel)?.let { chartTemplateModel ->
            chartTemplateModel.relevantIdPerApiType?.let { chartId ->
                fetchChartReport(
                    chartId,
                    chartTemplateModel.showLatest
                )?.map { fullDocumentNetworkModel }
            }
        } ?: v.just(fullDocumentNetworkModel))
    }

    /**
     * True for a pie report or a time-series report flagged multi-line, and false whenever a chart
     * error message is present.
     */
    private fun isMultiLineChart(): Boolean {
        return chartReport?.let { chart ->
            !hasChartError() && (chart.reportType == ReportType.Pie || (chart is TimeSeriesReportModel && chart.isMultiLine))
        } == true
    }

    /**
     * doFinally runs on success, error or disposal, so loading flags settle even when the load
     * fails. Loading stays true only when no chart is stored and at least 1500 ms have passed
     * since markLoadTime; loadingState2 receives the opposite value. Example: no chart, stamp 2000
     * ms ago gives loading=true, loadingState2=false; stamp 500 ms ago gives loading=false,
     * loadingState2=true.
     */
    private fun fetchChartReport(reportId: String, showLatest: Boolean): v<ChartReportModel>? {
        return chartReportRepository?.loadReport(reportId)
            ?.doOnSuccess { chart -> applyChart(chart, showLatest) }
            ?.doFinally {
                val loading = chartReport == null && System.currentTimeMillis() - getLastLoadTimeMillis() >= 1500L
                loadingState2.postValue(!loading)
                setLoadingState(loading)
            }
    }

    /**
     * chartReport is assigned before updateState because the validity check reads it. The !! means
     * a null chart throws before anything is posted.
     */
    private fun setChart(chart: ChartReportModel?, showLatest: Boolean) {
        chartReport = chart
        chart!!.showLatest = showLatest
        logOpenChartAnalytics(chart)
        chartLiveData.postValue(chart)
        updateState(true)
    }

    /**
     * Does nothing unless the current template is a chart template; interaction state is cleared
     * before the refresh so stale touch points are not applied to new data.
     */
    private fun reloadIfChartTemplate() {
        if (currentTemplate !is ChartTemplateModel) return
        resetChartState()
        refreshDocument2()
    }

    /**
     * Registered with observeForever, so it runs for every posted chart independent of any
     * lifecycle until onCleared removes it.
     */
    private val chartObserver = Observer<ChartReportModel> {
        chartTypeLiveData.postValue(ChartType.fromReport(it))
    }

    /**
     * Marks a refresh as pending when the repository announces the id of this document's template;
     * other ids are ignored.
     */
    private val idObserver = Observer<String> {
        if (it == getTemplate()?.id) {
            refreshPendingLiveData.postValue(true)
        }
    }

    /**
     * Passed into submitActionWithParams; its lambda reloads the chart, and it is set to null in
     * onCleared.
     */
    private var appletCallback: LifecycleCallback? = LifecycleCallback { callReload() }

    /**
     * observeForever keeps these observers attached until onCleared removes them.
     */
    init {
        chartLiveData.observeForever(chartObserver)
        chartReportRepository.documentIdLiveData.observeForever(idObserver)
    }

    fun markLoadTime() {
        lastLoadTimeMillis = System.currentTimeMillis()
    }

    /**
     * The base handling runs first, then the document and its chart are fetched again.
     */
    override fun onDocumentUpdated(it: ScreenEvent) {
        super.onDocumentUpdated(it)

        // update due to document event, reload now
        refreshDocument2()
    }

    /**
     * Changing the pending flag also resets the filters.
     */
    fun setPendingRefresh(pending: Boolean) {
        refreshPendingLiveData.postValue(pending)
        resetFilters()
    }

    /**
     * A LiveData holding no value counts as not pending.
     */
    fun isRefreshPending() = refreshPendingLiveData.value ?: false

    /**
     * doFinally sets loading only when at least 1500 ms have passed since the last stamp and marks
     * the chart invalid if none was stored; doAfterTerminate then posts false on success or error.
     */
    override fun fetchDocument(): v<FullDocumentNetworkModel> =
        super.fetchDocument()
            .flatMap({ mapDocumentWithChart(it) })
            .doFinally() {
                setLoadingState(System.currentTimeMillis() - getLastLoadTimeMillis() >= 1500L)
                if (chartReport == null) {
                    updateState(false)
                }
            }
            .doAfterTerminate {
                resetLoading()
            }

    fun setCategoryChecked(line: ChartCategory, checked: Boolean) {
        // No-op when categories is null or no category matches the data set index.
        categories?.findCategoryForDataSet(line.dataSetIndex)?.checked = checked
    }

    fun resetCategories() {
        // Re-checks every category, restoring all series to visible.
        categories?.forEach { it.checked = true }
    }

    fun resetChartState() {
        touchX = null
        touchY = null
        sparklineX = null
        selectedParams = null
        resetCategories()
    }

    /**
     * Determines if the chart is valid and able to be rendered.
     *
     * @return `true` if the chart is valid and able to be rendered.
     */
    fun isChartValid() =
        chartReport?.chartErrorMessage.isNullOrEmpty() &&
            chartReport?.type?.isChartDetailsType() == true &&
            chartReport?.isEmpty() == false

    /**
     * Builds the chart header action, setting the redirection parameter from the given entry.
     *
     * @param dataItmEntry The [DataSeriesEntry] used to build the redirection parameter.
     * @return the header [ActionButtonModel], or `null` if the chart has none.
     */
    fun buildHeaderAction(dataItmEntry: DataSeriesEntry?): ActionButtonModel? {
        // The current template must be a ChartTemplateModel, or the cast throws. The button is
        // returned unchanged unless it redirects to a document whose metadata yields a param field
        // key and a non-null parameter value.
        val chartTemplateModel: ChartTemplateModel = currentTemplate as ChartTemplateModel
        val actionButtonModel: ActionButtonModel? = chartTemplateModel.chartHeaderButton
        val actionModel: ActionModel? = actionButtonModel?.actionModel
        if (actionModel is RedirectionActionModel) {
            // A redirect action with no redirection returns the button untouched.
            val super_redirection: Redirection = actionModel.redirection ?: return actionButtonModel
            if (super_redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                val documentId: String? = super_redirection.destinationDocumentId
                val metadata = repository.findDocumentMetadata(documentId)
                if (metadata != null) {
                    val fieldKey: String? = BarRangeHelper.getParamFieldKey(metadata.paramFields)
                    if (fieldKey != null) {
                        val stringParamValue: StringParamValue? = BarRangeHelper.buildStringParamValue(
                            fieldKey,
                            chartLiveData.value,
                            dataItmEntry
                        )
                        if (stringParamValue != null) {
                            // The redirection is modified in place, so the returned button, and
                            // later reads of the template, carry the parameter built from this
                            // entry until the next call replaces it.
                            super_redirection.param = stringParamValue
                        }
                    }
                }
            }
        }
        return actionButtonModel
    }

    /**
     * True only for a non-null, non-empty error message; a missing chart counts as no error.
     */
    fun hasChartError(): Boolean = chartReport?.chartErrorMessage.let { it != null && it.isNotEmpty() && it.isNotEmpty() }

    public override fun submitAction(actionModel: ActionModel) {
        submitActionWithValues(actionModel, null)
    }

    /**
     * Only MAMBlockedException is caught and posted to errorEvents; any other exception propagates
     * to the caller.
     */
    public override fun submitActionWithValues(actionModel: ActionModel, params: List<ParamValue<*>>?) {
        try {
            super.submitActionWithParams(actionModel, null, title, type, appletCallback, null, params, null, false, null, null)
        } catch (e: IntentFactory.MAMBlockedException) {
            errorEvents.postValue(e)
        }
    }

    /**
     * The callback is dropped and both forever-observers are detached so the LiveData sources stop
     * referencing this view model.
     */
    override fun onCleared() {
        appletCallback = null
        chartLiveData.removeObserver(chartObserver)
        chartReportRepository?.documentIdLiveData?.removeObserver(idObserver)
        super.onCleared()
    }

    fun hasHeaderRedirect(): Boolean {
        // A null template returns false; a non-null template of another type makes the cast throw.
        val chartTemplate = currentTemplate as ChartTemplateModel? ?: return false
        val headerButton = chartTemplate.chartHeaderButton
        return if (headerButton != null) headerButton.actionModel is RedirectionActionModel else false
    }

    fun shouldShowLegend(orientation: Int): Boolean {
        // Landscape, a missing chart or a chart error hide the legend; otherwise a donut never
        // shows one and the listed types need more than one label or data point. Example: a time
        // series with 1 x label gives false, with 3 gives true.
        return if (chartReport == null || orientation == Configuration.ORIENTATION_LANDSCAPE || hasChartError()) {
            false
        } else {
            when (chartReport) {
                is DonutReportModel -> false
                is TimeSeriesReportModel -> (chartReport as TimeSeriesReportModel).xLabels.size > 1
                is BarReportModel -> (chartReport as BarReportModel).xLabels.size > 1
                is LatestScoreModel -> (chartReport as LatestScoreModel).data.size > 1
                else -> true
            }
        }
    }

    override fun refreshDocument2() {
        // The stamp is taken before the request starts, so the 1500 ms window measures from the
        // refresh request.
        markLoadTime()
        super.refreshDocument2()
    }

    fun handleRefresh(presentation: ChartReportBinder, showConnectionAlert: () -> Unit) {

        val hasInternet = connectivityHelper.hasInternetCapability
        // Offline mode proceeds without internet; only online mode with no internet capability
        // shows the alert.
        if (!offlineModeTracker.isOffline && !hasInternet) {
            // No internet connectivity.
            loadingState2.value = false
            showConnectionAlert()
        } else {
            resetChartState()
            presentation.setAnimate(true)
            refreshDocument2()
        }
    }

    fun setReport(data: ChartReportModel) {
        // When the same report arrives and categories already exist, the current checked states
        // are kept; this does not change chartReport.
        if (chartReport != data || categories == null) {
            if (data is TimeSeriesReportModel) {
                categories = data.categories
            }
        }
    }

    /**
     * Stores the raw touch coordinates and the sparkline position together, overwriting any
     * previous selection.
     */
    fun setSparklinePosition(touchX: Float?, touchY: Float?, sparklineX: Float?) {
        this.touchX = touchX
        this.touchY = touchY
        this.sparklineX = sparklineX
    }
}
