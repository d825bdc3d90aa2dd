/*
 * Shows a chart document in a fragment. onAttach obtains the ChartDocumentViewModel and starts
 * loading; onCreateView builds the data-bound layout and a ChartReportBinder; onViewCreated
 * observes the view model's template, chart data, refresh and accessibility LiveData to update the
 * toolbar title, redraw the chart and toggle the overlay. Taps on the chart come back through
 * chartListener, which stores the selected point, toggles categories and opens the header action
 * for an entry. The order of these calls matters: viewModel must be set before the binding
 * receives it, and presentation must exist before renderChart or a swipe refresh can run.
 */
package app.chart

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.accessibility4.DrawableUtils
import app.databinding.ChartLayoutBinding
import app.document2.BaseFavoritesFragment
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import theme.ThemeColors
import app.ui.DimensionUtils2
import jaldanix.DocumentFavoritesViewModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.ScreenType
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.UrlModel
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class ChartFragment : BaseFavoritesFragment() {

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeTracker>

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Set in initViewModel on every onAttach; almost every other method reads it, so none of them
     * may run before attach.
     */
    internal lateinit var viewModel: ChartDocumentViewModel
    /**
     * Created in onCreateView; onAttach checks isInitialized because the retained instance can
     * still hold the binder from an earlier view.
     */
    lateinit var presentation: ChartReportBinder

    /**
     * Set in onCreateView and cleared in onDestroyView; methods that need views return early while
     * it is null.
     */
    private var binding: ChartLayoutBinding? = null
    /**
     * Orientation captured in onResume; onPause compares it with currentOrientation, which only
     * onConfigurationChanged updates.
     */
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED
    private var currentOrientation = Configuration.ORIENTATION_UNDEFINED
    private var firstLoad = true

    private val chartListener = object : ChartTooltipListener {
        override fun setExpanded(expand: Boolean) {}

        override fun showEntry(entry: Entry?, highlight: Highlight?) {
            // The selection is kept in the view model so that renderChart can restore it through
            // setSelectedPoint on the next bind.
            viewModel.selectedParams = ChartSelectedPoint(entry, highlight)
        }

        override fun setCategoryChecked(line: ChartCategory, checked: Boolean) {
            viewModel.setCategoryChecked(
                line,
                checked
            )
        }

        override fun isShowing(): Boolean = viewModel.hasHeaderRedirect()

        override fun showSeriesDetails(report: TimeSeriesReportModel, data: DataSeriesEntry) {
            // A series-detail tap opens the header action built for that entry, the same path the
            // toolbar item uses with no entry.
            openEntryAction(data)
        }
    }

    private fun initViewModel() {
        // The provider returns the same instance for this fragment, so each attach repeats the
        // load call on that instance.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ChartDocumentViewModel::class.java)
        viewModel.loadWithFavoriteParams(
            documentId,
            documentParams,
            documentParameterData,
            documentContext,
            previousDocumentId,
            false,
            favoriteId
        )

        // A fetch starts only when no report is held yet, so re-attaching with data already loaded
        // does not request it again.
        if (viewModel.chartReport == null) {
            viewModel.refreshDocument2()
        }

        // initViewModel runs on every attach with the fragment as owner; removing earlier
        // observers first stops one error from showing several toasts.
        viewModel.errorEvents.removeObservers(this)
        viewModel.errorEvents.observe(this, Observer {
            // Only the MAM-blocked error is surfaced here; other error events are ignored by this
            // observer.
            if (it is IntentFactory.MAMBlockedException) {
                Toast.makeText(context, ResourceIds.mamBlockedMessage, Toast.LENGTH_LONG)
                    .show()
            }
        })
        // The fragment instance outlives configuration changes, so fields such as lastOrientation
        // keep their values across a rotation.
        retainInstance = true
    }

    /**
     * Needs both an activity, which is cast to AppCompatActivity, and a live binding; it returns
     * silently if either is missing.
     */
    private fun configureToolbar() {
        if (activity == null) return
        val binding = binding ?: return

        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbarInclude.toolbar)
            supportActionBar?.let {
                setupToolbar(it, binding.toolbarInclude.title)
            }
        }
    }

    private fun renderChart(chart: ChartReportModel, highlightsEnabled: Boolean) {
        (chart as? TimeSeriesReportModel)?.let {
            // Time-series reports are also handed to the view model before binding; other report
            // types go straight to the binder.
            viewModel.setReport(it)
        }
        // The binder is configured from the view model's saved state (selection, categories,
        // scale) before bind, so a redraw keeps what the user had.
        presentation
            .setChartListener(chartListener)
            .setSelectedPoint(viewModel.selectedParams)
            .setCategories(viewModel.categories)
            .setScale(viewModel.touchX, viewModel.sparklineX)
            .setHighlightEnabled(highlightsEnabled)
            .bind(chart, viewModel.performanceTraceRepo, viewLifecycleOwner)
    }

    private fun setupSwipeRefresh() {
        // With no report yet, the refreshing flag is set to true up front; the observer in
        // onViewCreated then hides the overlay until loading ends.
        if (viewModel.chartReport == null) viewModel.refreshingLiveData.postValue(true)
        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.handleRefresh(presentation, ::showConnectionWarning)
        }
    }

    private fun openEntryAction(facade: DataSeriesEntry? = null) {
        // A null action from the view model means nothing is opened.
        viewModel.buildHeaderAction(facade)?.let { openAction(it.actionModel) }
    }

    override fun createUrlModel(name: String?): UrlModel? {
        return null
    }

    override fun getAnalyticsScreenType(): String = ScreenType.CHART_TEMPLATE.value

    /**
     * Hands back the instance made in initViewModel instead of creating one, so callers must come
     * after onAttach.
     */
    override fun createViewModel(): DocumentFavoritesViewModel = viewModel

    override fun onWriteBackTriggered(
        sysId: String?,
        tableName: String?,
        acceptance: String
    ) {
        appseeAnalyticsTracker.get()?.trackActionConfirmation(
            sysId,
            tableName,
            acceptance,
            viewModel.offlineModeTracker.isOffline,
            ScreenType.CHART_TEMPLATE
        )
    }

    override fun getDocumentParams(): List<ParamValue<*>>? {
        val safeArgs = safeArguments
        // Reads back the list that newInstance wrapped and stored under this key.
        return ParamValue.unwrapParcelList(safeArgs.getParcelable("DOCUMENT_PARAMS"))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On a re-attach the chart animates only if no report has been loaded yet.
        if (::presentation.isInitialized) presentation.setAnimate(viewModel.chartReport == null)
        initViewModel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        currentOrientation = newConfig.orientation
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)

        val chartModel = createViewModel().template as? ChartTemplateModel
        val chartHeaderModel = chartModel?.chartHeaderButton
        // The item is added only when the template is a ChartTemplateModel with a header button
        // that is not hidden.
        if (chartHeaderModel != null && !chartHeaderModel.isHidden) {
            val title = context?.getString(ResourceIds.chartHeaderActionTitle)

            // Group 200 and id 1 are the pair onMenuItemSelected checks; 18 is the item's order
            // within the menu.
            val createAction =
                menu.add(200, 1, 18, title)
            // Without a context the item has no icon and keeps its default show-as-action setting;
            // a null drawable leaves it without an icon.
            context?.let { context ->
                DrawableUtils.createColoredDrawable(
                    context,
                    DimenIds.chartHeaderIconTint,
                    DrawableIds.chartHeaderIcon
                )?.let { createAction.icon = it }
                createAction.setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ChartLayoutBinding>(
            inflater,
            ResourceIdsPrimary.layoutChart,
            container,
            false
        )
        binding?.let {
            this.binding = it
            firstLoad = savedInstanceState == null

            it.root.tag = tabTag
            // viewModel was set in onAttach, which runs before onCreateView, so it can be bound
            // here.
            it.viewModel = viewModel
            it.themeColors = themeColorsLiveData
            it.lifecycleOwner = viewLifecycleOwner
            it.progressBar.progress = 0
            // Dark mode follows the first active theme variant
            presentation = ChartReportBinder(
                it,
                savedInstanceState == null,
                themeColorsLiveData,
                favoritesHandler.variantsProvider.get().firstOrNull { variant -> variant.isActive }?.isDark == true
            )
            return it.root
        }
        // Reached only if inflation gives no binding; the fragment then has no view and
        // onViewCreated is never called.
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and dropping the reference stops the retained fragment from holding the
        // destroyed view hierarchy.
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Matches the group and id given in onCreateMenu; the call still falls through to super
        // either way.
        if (item.groupId == 200 && item.itemId == 1) {
            openEntryAction()
        }
        return super.onMenuItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The orientation changed since the last resume, so the next load is skipped
        if (lastOrientation != currentOrientation && lastOrientation != Configuration.ORIENTATION_UNDEFINED && currentOrientation != Configuration.ORIENTATION_UNDEFINED) {
            // Example: resumed in portrait, so lastOrientation is portrait; rotating to landscape
            // sets currentOrientation, and the next pause sets the skip flag. If either value is
            // still undefined, nothing is set.
            viewModel.setSkipNextLoad(true)
        }
    }

    override fun onResume() {
        super.onResume()
        lastOrientation = resources.configuration.orientation
    }

    override fun onStop() {
        super.onStop()

        // On phones the chart view's current scale and the sparkline scale are kept in the view
        // model when the fragment stops.
        if (!DimensionUtils2.isTablet(context)) {
            viewModel.chartReport?.let {
                val chartView = presentation.getChartView(it)
                val sparklineView = presentation.getSparklineScale(it)

                chartView?.let {
                    viewModel.setSparklinePosition(it.scaleX, it.scaleY, sparklineView)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        viewModel.templateLiveData.observe(viewLifecycleOwner) { template ->
            binding.toolbarInclude.title.text = template.title
            setHomeDescription(template.title)
        }

        // Each new report is redrawn; highlights default to off when the accessibility LiveData or
        // its value is null.
        viewModel.chartData.observe(viewLifecycleOwner) { report ->
            renderChart(
                report,
                viewModel.chartAccessibilityPrefsEnabled?.value ?: false
            )
        }

        viewModel.refreshingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // The overlay is hidden while loading, and shown again only when the chart is
                // valid and the legend applies to the current orientation.
                binding.loadingOverlay?.visibility = View.GONE
            } else if (viewModel.isChartValid() && viewModel.shouldShowLegend(resources.configuration.orientation)) {
                binding.loadingOverlay?.visibility = View.VISIBLE
            }
        }

        configureToolbar()
        // When the accessibility preference changes, the report already held is redrawn with the
        // new highlight setting; with no LiveData nothing is observed.
        viewModel.chartAccessibilityPrefsEnabled?.observe(viewLifecycleOwner) { isEnabled ->
            viewModel.chartReport?.let {
                renderChart(it, isEnabled)
            }
        }
        // Runs after the refreshing observer is registered, so the flag it may post is seen by
        // that observer.
        setupSwipeRefresh()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Timber.v("setUserVisibleHint: $isVisibleToUser")
    }

    fun onRefreshStarted() {
        // Nothing to do here
    }

    override fun isTopLevel(): Boolean = false

    override fun onSessionRefreshed() {
        super.onSessionRefreshed()
        // A refresh left pending is run once the session is refreshed, and the flag is then
        // cleared so it does not run again.
        if (viewModel.isRefreshPending()) {
            viewModel.handleRefresh(presentation, ::showConnectionWarning)
            viewModel.setPendingRefresh(false)
        }
    }

    companion object ChartFragmentFactory {

        fun newInstance(
            documentId: String?,
            params: List<ParamValue<*>>?,
            requestContext: String?,
            previousDocumentId: String?,
            favoriteId: String?
        ): ChartFragment {
            val fragment = ChartFragment()
            val args = Bundle()
            args.putString("DOCUMENT_ID", documentId)
            args.putString("FAVORITE_ID", favoriteId)
            // The parameter list is stored as one wrapped parcel, which getDocumentParams unwraps.
            args.putParcelable(
                "DOCUMENT_PARAMS",
                ParamValue.wrapParcelList(params)
            )
            args.putString("DOCUMENT_CONTEXT", requestContext)
            args.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            fragment.safeArguments = args
            return fragment
        }

        fun newInstanceFromArgs(args: Bundle?): Fragment {
            val fragment =
                ChartFragment()
            // A null bundle becomes an empty one, so safeArguments is never null.
            fragment.safeArguments = if (args == null) {
                Bundle()
            } else {
                args
            }

            return fragment
        }
    }
}
