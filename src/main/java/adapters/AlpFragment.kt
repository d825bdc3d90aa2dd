package adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homepage.sections.HomepageSectionAdapter
import app.homepage.sections.SectionViewTypeResolver
import app.injection2.DebugPreferences
import app.injection3.PerformanceTrackerFacade
import app.resources2.OfflineModeController
import app.safeargs.BaseFragment
import app.servicenow.ServiceNowManager
import app.settings.props.CompactModeSettings
import app.document.model.ChartReportRepository
import app.document.model.VisualizationRepository
import app.chart2.AlpData
import app.chart2.ChartVisualizationUtils
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import app.eventactions.EventActionFactory
import popups.PopupsManagerProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.utils.AttachmentHelper
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ChartAccessibilityRepo
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import theme.ThemeColors
import timber.log.Timber

/**
 * The home page (ALP) screen, a fragment that its dagger-android subcomponent injects
 * (app.injection.AlpSubcomponent): the ALP named in its arguments, fetched from the instance, its
 * sections shown top to bottom by HomepageSectionAdapter.
 */
class AlpFragment : BaseFragment(), ActionHandler {
    // The members DialogMembersInjector names.
    lateinit var pagingHelper: SectionViewTypeResolver
    lateinit var analyticsTrackerProvider: Provider<AnalyticsEventTracker>
    @JvmField var propertiesManager: ChartAccessibilityRepo? = null
    lateinit var lazyLoadConfig: ChartLayoutResolver
    lateinit var reportRepository: CompactModeSettings
    lateinit var deviceInfo: AttachmentHelper
    lateinit var sessionProvider: PerformanceTrackerFacade
    lateinit var themeProvider2: Provider<ThemeColors>

    // What the screen's view model (AlpViewModel, in no file) would hold.
    lateinit var offlineModeController: OfflineModeController
    lateinit var documentRepository: DocumentRepository
    lateinit var debugPreferences: DebugPreferences
    lateinit var isDark: LiveData<Boolean>
    lateinit var serviceNow: ServiceNowManager
    lateinit var chartReports: ChartReportRepository
    internal lateinit var visualizationRepository: VisualizationRepository
    lateinit var serverProperties: Provider<ServerPropertiesPreferences>
    lateinit var eventActions: EventActionFactory

    private val alpId get() = safeArguments.getString(DestinationFragmentFactory.KEY_ALP_ID).orEmpty()
    // Runs the sections' redirections and actions on this screen's tab, as the document screens' do.
    private val actionManager by lazy { ActionManager(this, tag) }

    private var disposable: Disposable? = null
    private val alpData = AlpData(null)
    private val visualizationItems = HashMap<String, VisualizationItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = HomepageSectionAdapter(alpId, offlineModeController, deviceInfo, themeProvider2, requireContext(),
            sessionProvider, analyticsTrackerProvider.get(), propertiesManager, documentRepository, viewLifecycleOwner,
            isDark, reportRepository, debugPreferences, isDark.value == true, pagingHelper, lazyLoadConfig)
        // The section holders take the screen's action handler when they are created.
        adapter.setListener(this)
        disposable = serviceNow.syncComponent.getAppletLauncher(alpId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ alp ->
                val sections = alp.alpBodyModel?.sections.orEmpty().filter { !it.shouldHide() }
                adapter.submitSections(sections)
                // A chart section shows its charts once their reports are fetched (one batch per section).
                sections.filterIsInstance<AlpChartSectionModel>().forEach { section ->
                    chartReports.getReportsLiveData(section.chartIds).observe(viewLifecycleOwner) { reports ->
                        section.chartItems = reports.map { ChartItem(ChartMetadata(chartReportId = it.chartReportId), it) }
                        adapter.notifyDataSetChanged()
                    }
                    chartReports.fetchReports(section.chartIds)
                }
                // A visualization section shows its charts once its visualizations are fetched and built (AlpData).
                sections.filterIsInstance<AlpVisualizationSectionModel>().forEach { section ->
                    visualizationRepository.getVisualizationsLiveData(section.visualizationIds).observe(viewLifecycleOwner) { fetched ->
                        fetched.forEach { visualizationItems[it.visualizationId] = VisualizationItem(ChartMetadata(visualizationId = it.visualizationId),
                            it, it.metadata.properties?.headerTitle, ChartVisualizationUtils.getResultLabel(it, 0).orEmpty()) }
                        alpData.buildCharts(visualizationItems, themeProvider2, serverProperties.get()?.dataVisualizationXAxisThreshold)
                        section.visualizations = section.visualizationIds.mapNotNull { alpData.chartDataSnapshot[it] }
                        adapter.notifyDataSetChanged()
                    }
                    visualizationRepository.fetchVisualizations(section.visualizationIds, TargetDisplayType.ALP).subscribe({}, { Timber.e(it) })
                }
            }, { Timber.e(it, "ALP %s not loaded", alpId) })
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun onEvent(s: String?, map: MutableMap<String, Any>?) {}

    override fun onRedirect(a: com.zennetec.sdk.rest.models.general.Redirection?) {
        actionManager.openRedirection(a, null, alpId)
    }

    // An action runs with its events and popups (ActionHandlingComposition), as the document screens' actions do.
    override fun onAction(a: com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel?, s: String?, s1: String?) {
        ActionHandlingComposition(actionManager, eventActions, (activity as? PopupsManagerProvider)?.getPopupsManager(), Schedulers.io(),
            AndroidSchedulers.mainThread(), offlineModeController, serviceNow)
            .makeActionWithEvents(a, s, null, alpId, null, null, null, null, false, null, s1).subscribe({}, Timber::e)
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
