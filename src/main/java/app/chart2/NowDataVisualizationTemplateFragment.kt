/*
 * Shows one data visualization document. NowDataVisualizationViewModel loads the template,
 * visualization and favorite, and the fragment hosts a bar, line or pie chart child fragment
 * chosen by the visualization type. Around the chart it shows a header of chart values, category
 * filter chips and a toolbar action. Chart data flows from the visualization LiveData into
 * ChartViewModel.observeVisualization, comes back through getChartDataLive, and is handed to the
 * view model as ChartState.DataReady; the view model's state flow drives handleState, which shows
 * the chart, a loading indicator or an error text. The binding is shared by nearly every method
 * and exists only between onCreateView and onDestroyView, so helpers return early without it.
 * Reload events remove the current chart fragment and clear chart data before the view model
 * reloads.
 */
package app.chart2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.accessibility4.DrawableUtils
import app.accessibility4.makeGone
import app.accessibility4.makeInvisible
import app.accessibility4.makeVisible
import app.accessibility4.runOnGlobalLayout
import app.chart2.ViewState as State
import app.chart2.ChartStrings as DataVisualizationStringProvider
import app.chart2.ChartSpacingItemDecoration as SpacingItemDecoration
import app.databinding.FragmentNowDataVisualizationBinding
import debugging.EnvironmentDebuggingThemeWrapper as DebugPreferencesContainer
import app.document2.BaseFavoritesFragment
import ui.filterchip.BaseFilterChip
import ui.lifecycle.RxDisposeHelper as RxLifecycleBinder
import app.theme.NowTheme
import app.ui.DimensionUtils2
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.sdk.analytics.AnalyticsEventTracker as AppseeTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategoryDiff
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import jaldanix.DocumentFavoritesViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * As a VisualizationCallback, onVisualizationChanged receives a visualization plus an entry config
 * and forwards both to handleVisualizationAction, which may open an action and track a drill-down.
 */
class NowDataVisualizationTemplateFragment : BaseFavoritesFragment(), VisualizationCallback {
    /**
     * The child chart currently hosted, set in showChartForType and removed on reload. It is cast
     * to ChartCallbacks for createLineSet, setCategories and setFormatter, so those calls are
     * skipped whenever it is null or does not implement that interface.
     */
    private var chartFragment: Fragment? = null
    /**
     * The visualization from the latest chart data. In LoadingState it decides between the
     * first-load progress spinner (null) and the swipe refresh indicator (non-null), and it feeds
     * the table menu item and its click.
     */
    private var visualization: Visualization? = null
    private var visualizationType: VisualizationType? = null
    /**
     * Obtained in onCreate and also returned by createViewModel, so the base class and this
     * fragment share one instance.
     */
    lateinit var viewModel: NowDataVisualizationViewModel
    /**
     * Supplies chart data through getChartDataLive and the TalkBack description of the chart.
     */
    private lateinit var baseChartViewModel: ChartViewModel
    /**
     * Non-null only while the view exists; onDestroyView unbinds and clears it, and every helper
     * that touches views guards against null.
     */
    private var binding: FragmentNowDataVisualizationBinding? = null
    /**
     * Must be assigned before a drill-down or write-back happens, since both
     * handleVisualizationAction and onWriteBackTriggered use it and an unset lateinit throws.
     */
    lateinit var dataVisualizationAppseeEventTracker: VisualizationAnalyticsTracker
    /**
     * Built in onAttach so it already exists when onViewCreated installs it on the chart values
     * recycler and observers start updating it.
     */
    private lateinit var chartHeaderAdapter: VisualizationAdapter2
    /**
     * True when the view is created without saved state, set in onCreateView.
     */
    private var isInitialState = true
    /**
     * Read once in onAttach when the header adapter is built; later changes of this LiveData do
     * not reach the adapter.
     */
    lateinit var isDark: LiveData<Boolean>
    /**
     * Supplies the texts shown in the error container for each unresolved state.
     */
    lateinit var dataVisualizationStringProvider: DataVisualizationStringProvider

    /**
     * Uses binding!!, so it throws if read before onCreateView or after onDestroyView; its callers
     * only reach it after renderCategories has checked the binding.
     */
    private val categoriesChipGroup: ChipGroup
        get() = binding!!.categoriesFilterControl.filtersChipGroup

    /******************************************** Render UI states  */
    private fun handleState(state: State) {
        // States collected after the view is gone are dropped here.
        val binding = binding ?: return

        // Every state first releases the touch block; only showErrorState sets it again, so the
        // block lasts exactly as long as an error state is shown.
        binding.swipeToRefresh.enableTouchBlocked = false

        when (state) {
            is State.Ready -> {
                // The chart is shown first, then error, spinner and refresh indicator are cleared
                // and the header made visible again after showErrorState hid it.
                showVisualization(state.visualization)
                binding.errorContainer.makeGone()
                binding.swipeToRefresh.setRefreshing(false)
                binding.progressCircular.makeGone()
                binding.headerLayoutVisualization.headerLayout.makeVisible()
            }

            State.LoadingState -> {
                binding.errorContainer.makeGone()
                // With no visualization yet there is no chart to keep on screen, so the full
                // progress spinner restarts at 0; once a chart exists, only the swipe refresh
                // indicator runs and the chart stays visible.
                if (visualization == null) {
                    binding.progressCircular.setProgress(0)
                    binding.progressCircular.makeVisible()
                } else {
                    binding.swipeToRefresh.setRefreshing(true)
                }
            }

            // Each unresolved state reuses the same error layout and only picks a different
            // provider text; EmptyState uses footer.
            State.UnresolvedState.EmptyState -> {
                showErrorState(binding, dataVisualizationStringProvider.footer)
            }

            // ErrorState shows the provider's subtitle text.
            State.UnresolvedState.ErrorState -> {
                showErrorState(binding, dataVisualizationStringProvider.subtitle)
            }

            // NoDataState and OfflineState share one text.
            State.UnresolvedState.NoDataState,
            State.UnresolvedState.OfflineState -> {
                showErrorState(binding, dataVisualizationStringProvider.title)
            }

            State.UnresolvedState.TimeoutState -> {
                showErrorState(binding, dataVisualizationStringProvider.emptyMessage)
            }

            // RefreshingState is shown as an error screen with errorMessage, unlike LoadingState,
            // which keeps the chart and shows the refresh indicator.
            State.UnresolvedState.RefreshingState -> {
                showErrorState(binding, dataVisualizationStringProvider.errorMessage)
            }

            else -> {
            }
        }
    }

    /**
     * Shared by every unresolved state: blocks touch on the swipe layout, shows the error text,
     * stops both loading indicators and hides the header, so no stale chart values stay visible
     * behind the message.
     */
    private fun showErrorState(binding: FragmentNowDataVisualizationBinding, errorText: CharSequence?) {
        binding.swipeToRefresh.enableTouchBlocked = true
        binding.errorContainer.makeVisible()
        binding.errorTextView.makeVisible()
        binding.errorTextView.setText(errorText)
        binding.swipeToRefresh.setRefreshing(false)
        binding.progressCircular.makeGone()
        binding.headerLayoutVisualization.headerLayout.makeGone()
    }

    /**
     * Does nothing unless the host is an AppCompatActivity; otherwise the toolbar is never
     * installed as the action bar and setupToolbar is not called.
     */
    private fun setupActionBar() {
        val binding = binding ?: return
        val activity: AppCompatActivity = activity as? AppCompatActivity ?: return
        // The toolbar must be the support action bar before supportActionBar can be read and
        // handed to setupToolbar with the title view.
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        val supportActionBar = activity.supportActionBar
        if (supportActionBar != null) {
            setupToolbar(supportActionBar, binding.toolbarLayout.toolbarTitle)
        }
    }

    /**
     * Installs the shared header adapter with a horizontal, non-reversed layout; each new view
     * gets a new recycler, so the decoration is added once per view.
     */
    private fun setupChartValuesRecycler() {
        val binding = binding ?: return
        binding.headerLayoutVisualization.chartValuesRecyclerView.adapter = chartHeaderAdapter
        binding.headerLayoutVisualization.chartValuesRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The spacing decoration is added from a global layout callback rather than at once, so it
        // is attached only after the recycler has been laid out.
        binding.headerLayoutVisualization.chartValuesRecyclerView.runOnGlobalLayout {
            binding.headerLayoutVisualization.chartValuesRecyclerView.addItemDecoration(
                SpacingItemDecoration(binding.root.context)
            )
        }
    }

    private fun setupRefresh() {
        val binding = binding ?: return
        // postValue delivers on the main thread later, so the enabled flag is not yet set when
        // this returns.
        viewModel.getSwipeRefreshEnabled().postValue(true)
        binding.swipeToRefresh.setOnRefreshListener { refreshData() }
    }

    /**
     * True only when the template is a DataVisualizationTemplateModel whose chartHeaderButton
     * exists and carries a RedirectionActionModel; every other template gives false. Drives the
     * header highlight and the table menu decision.
     */
    private fun hasRedirectChartHeaderAction(): Boolean {
        val model = createViewModel().template
        if (model is DataVisualizationTemplateModel) {
            return model.chartHeaderButton != null && (model.chartHeaderButton
                ?: return false).actionModel is RedirectionActionModel
        }
        return false
    }

    /**
     * Renders filter chips for the chart's categories. A non-empty list is compared with the chips
     * already shown and rebuilt only on a difference; an empty list clears at once; null is
     * treated like an empty list in the comparison.
     */
    private fun renderCategories(newCategories: List<ChartCategory>?) {
        val binding = binding ?: return
        if (newCategories != null && newCategories.isEmpty()) {
            clearCategories()
            return
        }
        // Read here because the first RTL fill scrolls the chips to the right edge below.
        val rtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        // Only on the first fill: the group must be empty, the new list non-empty and the layout
        // RTL. Example: RTL, 0 chips, 3 categories gives true; a later update with 3 chips already
        // present gives false, so the user's scroll position is kept.
        val shouldScrollRightToLeftOnLayout =
            categoriesChipGroup.childCount == 0 && newCategories != null && newCategories.isNotEmpty() && rtl

        // The categories currently displayed are read back from the chip tags set below; children
        // without a ChartCategory tag are skipped.
        val viewsCategories = categoriesChipGroup.children.mapNotNull {
            it.tag as? ChartCategory
        }.toList()
        // Equal content keeps the existing chips and their listeners. With a null list and chips
        // present the contents differ, so the group is cleared and, as showFilterChips is false,
        // left empty.
        if (!ChartCategoryDiff().areContentsTheSame(
                viewsCategories,
                newCategories ?: emptyList(),
            )
        ) {
            clearCategories()

            // Chips appear only for two or more categories, matching the chartTools visibility in
            // onViewCreated. Example: one category clears the group and adds nothing.
            val showFilterChips = newCategories != null && newCategories.count() > 1

            if (showFilterChips) {
                // A missing or blank color falls back to a fixed hex color; a malformed non-blank
                // color makes Color.parseColor throw IllegalArgumentException.
                newCategories!!.forEach { chartCategory ->
                    val dataSetIndex = chartCategory.dataSetIndex
                    val chip = createCategoryChip(
                        dataSetIndex,
                        Color.parseColor(chartCategory.color.orEmpty().ifBlank { "#51AE00" }),
                        chartCategory.title,
                        chartCategory.checked
                    )
                    // The chip can be null when the chart fragment cannot create line sets; the
                    // null-safe calls and the return@forEach below then skip this category and go
                    // on with the next one.
                    chip?.setIsChecked(chartCategory.checked)
                    chip?.tag = chartCategory

                    // The new state is the negation of what the view model holds, not of the
                    // chip's own state; a category unknown to the view model yields null and the
                    // click is ignored.
                    chip?.setOnClickListener { view ->
                        val isChecked = viewModel.isCategoryChecked(chartCategory)?.not() ?: return@setOnClickListener

                        // prevent unchecking all chips
                        if (!isChecked) {
                            // Counts checked categories in the view model. Example: 3 categories
                            // with only one checked, tapping that one finds 1 and returns, so at
                            // least one line always stays visible; with 2 checked, the tap
                            // unchecks it.
                            val amountOfCheckedChips = viewModel.getCategories().filter { it.checked }.size
                            if (amountOfCheckedChips == 1) {
                                return@setOnClickListener
                            }
                        }
                        // Chip, view model and chart are updated in this order, and the chart gets
                        // the whole category list, so every line's visibility matches the view
                        // model.
                        chip.setIsChecked(isChecked)

                        viewModel.setCategoryChecked(isChecked, chartCategory)
                        (chartFragment as? ChartCallbacks)?.setCategories(viewModel.getCategories())
                    }
                    addCategoryView(chip ?: return@forEach)
                }
            }

            // Waits for the chips to be laid out, because fullScroll before layout has no width to
            // scroll over.
            if (shouldScrollRightToLeftOnLayout) {
                val scrollView = binding.categoriesFilterControl.filtersScrollview
                categoriesChipGroup.runOnGlobalLayout {
                    scrollView.fullScroll(View.FOCUS_RIGHT)
                }
            }
        }
    }

    /**
     * A null header makes the header invisible, keeping its space, rather than gone. Otherwise it
     * sets description visibility from showXAxisLabel, fills the empty state from emptyStateType
     * and sizes the values recycler to cardsHeight.
     */
    private fun renderHeader(header: UiChartHeaderModel?) {
        val binding = binding ?: return
        if (header != null) {
            binding.headerLayoutVisualization.root.makeVisible()
            if (header.showXAxisLabel) {
                binding.headerLayoutVisualization.description.makeVisible()
            } else {
                binding.headerLayoutVisualization.description.makeGone()
            }
            // Empty shows the default empty state; Label shows its text at the cards height.
            when (val statusText = header.emptyStateType) {
                is StatusText.Empty -> {
                    showDefaultEmptyState()
                }

                is StatusText.Label -> {
                    showInformationalEmptyState(statusText.text, header.cardsHeight)
                }
            }
            setHeaderHeight(header.cardsHeight)
        } else {
            binding.headerLayoutVisualization.root.makeInvisible()
        }
    }

    /**
     * Both arguments are optional: the chart callback passes a visualization and an entry, the
     * menu item only a visualization or nothing. When getChartAction returns null nothing is
     * opened and no drill-down is tracked.
     */
    private fun handleVisualizationAction(
        visualization: Visualization? = null,
        entryInfo: ChartFieldConfig? = null,
    ) {
        viewModel.getChartAction(visualization, entryInfo)?.let {
            openAction(it)
            dataVisualizationAppseeEventTracker.trackDrillDown(visualization)
        }
    }

    /**
     * Used when there are no header values: the description becomes a single space, the chart
     * loses its formatter, and the empty state replaces the recycler, which stays invisible so its
     * space is kept.
     */
    private fun hideHeaderContent() {
        val binding = binding ?: return
        setHeaderDescription(null)
        (chartFragment as? ChartCallbacks)?.setFormatter(null)
        binding.headerLayoutVisualization.emptyState.makeVisible()
        binding.headerLayoutVisualization.chartValuesRecyclerView.makeInvisible()
    }

    /**
     * Writes to the existing layout params only; if the recycler has none yet, the height is not
     * applied.
     */
    private fun setHeaderHeight(height: Int) {
        val binding = binding ?: return
        binding.headerLayoutVisualization.chartValuesRecyclerView.layoutParams?.height = height
    }

    /**
     * Replaces any earlier delegate on the swipe layout. The description is computed each time
     * node info is built, so it reflects baseChartViewModel at that moment for the visualization
     * captured here.
     */
    private fun setAccessibilityDescription(visualization: Visualization) {
        val binding = binding ?: return
        val swipeToRefresh = binding.swipeToRefresh
        ViewCompat.setAccessibilityDelegate(swipeToRefresh, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat,
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = baseChartViewModel
                    .getTalkbackDescription(swipeToRefresh.context, visualization)
            }
        })
    }

    /**
     * Each supported type follows one pattern: reuse a child fragment already registered under the
     * type's tag, else create one and add it with a back stack entry. Types not listed leave
     * chartFragment unchanged and set no accessibility delegate.
     */
    private fun showChartForType(visualization: Visualization) {
        val visualizationId = viewModel.getVisualizationId()
        visualizationType = visualization.type
        when (visualization.type) {
            VisualizationType.VERTICAL_BAR -> {
            val companion = NowBarChartFragment
            val tag = companion.TAG
            // Reusing the tagged fragment with a plain replace keeps repeated Ready states from
            // adding further back stack entries.
            var chartFragment = childFragmentManager.findFragmentByTag(tag)
            this.chartFragment = chartFragment
            if (chartFragment != null) {
                replaceChartFragment(chartFragment, tag)
            } else {
                // A new chart fragment is created from the view model's visualization id.
                chartFragment = visualizationId?.let { companion.newInstance(it) }
                this.chartFragment = chartFragment
                replaceChartFragmentWithBackStack(chartFragment as NowBarChartFragment, tag)
            }
            setAccessibilityDescription(visualization)
        }

            // Single score, spline, step and line all share the line chart fragment.
            VisualizationType.SINGLE_SCORE, VisualizationType.SPLINE, VisualizationType.STEP, VisualizationType.LINE -> {
            val companion2 = NowLineChartFragment
            val tag2 = companion2.getTag()
            var chartFragment2 = childFragmentManager.findFragmentByTag(tag2)
            this.chartFragment = chartFragment2
            if (chartFragment2 != null) {
                replaceChartFragment(chartFragment2, tag2)
            } else {
                // The line chart also receives the view model's line chart config, which the bar
                // and pie charts do not get.
                chartFragment2 = visualizationId?.let { companion2.newInstance(it, viewModel.getLineChartConfig()) }
                this.chartFragment = chartFragment2
                replaceChartFragmentWithBackStack(chartFragment2 as NowLineChartFragment, tag2)
            }
            setAccessibilityDescription(visualization)
        }
            // Pie and donut share the pie chart fragment.
            VisualizationType.PIE, VisualizationType.DONUT -> {
            val companion3 = PieChartFragment
            val tag3 = companion3.getTag()
            var chartFragment3 = childFragmentManager.findFragmentByTag(tag3)
            this.chartFragment = chartFragment3
            if (chartFragment3 != null) {
                replaceChartFragment(chartFragment3, tag3)
            } else {
                chartFragment3 = visualizationId?.let { companion3.newInstance(it) }
                this.chartFragment = chartFragment3
                replaceChartFragmentWithBackStack(chartFragment3 as PieChartFragment, tag3)
            }
            setAccessibilityDescription(visualization)
        }

        else -> {}
        }
    }

    /**
     * The empty state is composed content; it is wrapped in the screen theme from screenStyleData
     * and in DebugPreferencesContainer with documentLoader, as in showInformationalEmptyState.
     */
    private fun showDefaultEmptyState() {
        val binding = binding ?: return
        binding.headerLayoutVisualization.emptyState.setContent {
            NowTheme(screenStyleData) {
                DebugPreferencesContainer(documentLoader) {
                    DefaultEmptyState()
                }
            }
        }
    }

    /**
     * A non-blank header title shows the title row and sets the recycler's gone top margin to the
     * header icon height; a blank or missing title hides the row and resets that margin to 0.
     */
    private fun updateHeaderTitle(visualization: Visualization) {
        val binding = binding ?: return

        val headerTitle = visualization.metadata.properties?.headerTitle
        if (!headerTitle.isNullOrBlank()) {
            // The text is only written once style data is available, while the title view is made
            // visible either way.
            if (screenStyleData.value != null) {
                binding.headerLayoutVisualization.title.text = headerTitle
            }
            val layoutParams =
                (binding.headerLayoutVisualization.chartValuesRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)
            // goneTopMargin is the margin ConstraintLayout applies when the recycler's top
            // constraint target is gone.
            layoutParams?.goneTopMargin =
                resources.getDimensionPixelSize(R.dimen.nuxa_template_icon_header_height)
            binding.headerLayoutVisualization.title.makeVisible()
        } else {
            val layoutParams =
                (binding.headerLayoutVisualization.chartValuesRecyclerView.layoutParams as? ConstraintLayout.LayoutParams)
            layoutParams?.goneTopMargin = 0
            binding.headerLayoutVisualization.title.makeGone()
        }
    }

    /**
     * A null text falls back to the default empty state, so a Label without text looks like Empty.
     */
    private fun showInformationalEmptyState(text: String?, cardsHeight: Int) {
        val binding = binding ?: return
        binding.headerLayoutVisualization.emptyState.setContent {
            NowTheme(screenStyleData) {
                DebugPreferencesContainer(documentLoader) {
                    text?.let { InformationalEmptyState(it, cardsHeight) } ?: DefaultEmptyState()
                }
            }
        }
    }

    /**
     * Null and empty both end as a single space, so the description never holds empty text.
     * Example: null gives " ", "" gives " ", "Q1" stays "Q1".
     */
    private fun setHeaderDescription(description: String?) {
        val binding: FragmentNowDataVisualizationBinding = binding ?: return
        binding.headerLayoutVisualization.description.text = description ?: " "
        if (description != null && description.isEmpty()) {
            binding.headerLayoutVisualization.description.text = " "
        }
    }

    /**
     * Chip creation is delegated to the chart fragment's createLineSet; the result is null when no
     * chart is hosted or it is not a ChartCallbacks. A null title is passed as an empty string.
     */
    private fun createCategoryChip(
        categoryIndex: Int,
        color: Int,
        title: String?,
        isLineVisible: Boolean
    ): BaseFilterChip? {
        val chartCallbacks = chartFragment as? ChartCallbacks
        return chartCallbacks?.createLineSet(categoryIndex, color, title.orEmpty(), isLineVisible)
    }

    private fun addCategoryView(chip: BaseFilterChip) {
        categoriesChipGroup.addView(chip)
    }

    /**
     * Called from onCreateMenu and on every chart data arrival, so the findItem check on id 1
     * keeps the item from being added twice.
     */
    private fun addChartHeaderMenuItem(visualization: Visualization) {
        val binding = binding ?: return
        val menu = binding.toolbarLayout.toolbar.menu
        if (menu.findItem(1) != null) return
        val template = createViewModel().template

        // The item appears only when isSingleTableNavigable agrees for this visualization and
        // redirect flag, and the template has a chartHeaderButton that is not hidden.
        val shouldShow = ChartVisualizationUtils.isSingleTableNavigable(
            hasRedirectChartHeaderAction(),
            visualization
        )

        if (template is DataVisualizationTemplateModel && shouldShow) {
            val actionButtonModel = template.chartHeaderButton
            if (actionButtonModel != null && !actionButtonModel.isHidden) {
                // Group 200 and id 1 are what onMenuItemSelected matches; 18 is the item's order
                // in the menu.
                val menuItem = menu.add(
                    200,
                    1,
                    18,
                    context?.getString(R.string.table_view_see_table_button_title)
                )
                // Without a context the item stays in the menu without the tinted icon.
                val context: Context = this.context ?: return
                val wrappedDrawable = DrawableUtils.createColoredDrawable(
                    context,
                    R.color.toolbar_icon_tint,
                    R.drawable.ic_table_split,
                )
                if (wrappedDrawable != null) {
                    menuItem.icon = wrappedDrawable
                }
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    private fun refreshData() {
        viewModel.refresh()
    }

    /******************************************** Category filters  */
    private fun clearCategories() {
        categoriesChipGroup.removeAllViews()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceChartFragmentWithBackStack(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.chart_fragment_container, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    @SuppressLint("CommitTransaction")
    private fun replaceChartFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.chart_fragment_container, fragment, tag)
            .commit()
    }

    /******************************************** Fragments  */
    @SuppressLint("CommitTransaction")
    private fun removeChartFragment() {
        // Removes the hosted chart on reload. After the state is saved a normal commit or
        // popBackStack would throw IllegalStateException, so it commits now allowing state loss
        // and skips the pop; otherwise it commits and pops the entry added by
        // replaceChartFragmentWithBackStack.
        val currentChartFragment = chartFragment ?: return

        val transaction = childFragmentManager.beginTransaction().remove(currentChartFragment)

        if (childFragmentManager.isStateSaved) {
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commit()
            childFragmentManager.popBackStack()
        }
    }

    /******************************************** State handling  */
    private fun showVisualization(visualization: Visualization) {
        // The title and its margin are set before the chart fragment is placed.
        updateHeaderTitle(visualization)
        showChartForType(visualization)
    }

    override fun onVisualizationChanged(visualization: Visualization, entryInfo: ChartFieldConfig) {
        handleVisualizationAction(visualization, entryInfo)
    }

    /******************************************** Lifecycle  */
    override fun getAnalyticsScreenType(): String = AppseeTracker.ScreenType.CHART_TEMPLATE.value
    /**
     * Forwards write-back results to the tracker together with the current offline flag.
     */
    override fun onWriteBackTriggered(
        errorTitle: String?,
        errorMessage: String?,
        acceptance: String
    ) {
        dataVisualizationAppseeEventTracker.trackChartTemplate(
            errorTitle,
            errorMessage,
            acceptance,
            viewModel.getOfflineModeTracker().isOffline
        )
    }

    fun onReset() {}
    /**
     * The adapter is created here, so appTheme, isDark and documentLoader must be ready at attach
     * time; isDark defaults to false when it has no value yet.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        chartHeaderAdapter = VisualizationAdapter2(
            this,
            appTheme.get(),
            isDark.value ?: false,
            documentLoader.isUnsupported
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the same factory scoped to this fragment.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(
                NowDataVisualizationViewModel::class.java
            )
        baseChartViewModel = ViewModelProvider(this, viewModelFactory).get(ChartViewModel::class.java)
        // Loading starts only on a fresh creation; with saved state initViewModel is not called
        // again.
        if (savedInstanceState == null) {
            initViewModel()
        }
        // Reload events are subscribed on every creation, bound to this fragment's lifecycle.
        subscribeReloadEvents()
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateMenu(menu, inflater)
        // Before chart data arrives there is no visualization; the item is added later from the
        // chart data observer instead.
        visualization?.let { addChartHeaderMenuItem(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isInitialState = savedInstanceState == null

        binding = DataBindingUtil.inflate<FragmentNowDataVisualizationBinding>(
            inflater,
            R.layout.fragment_now_data_visualization,
            container,
            false
        ).apply {
            // vm, theme colors and lifecycle owner let the layout's binding expressions follow
            // LiveData for the view's lifetime.
            vm = viewModel
            themeColors = screenStyleData
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val activity = activity
        // Undoes the fullscreen flag that onViewCreated set under the same phone-in-landscape
        // condition.
        if (activity != null && !DimensionUtils2.isTablet(activity) && DimensionUtils2.isLandscape(activity)) {
            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // After unbinding, binding is cleared, so callbacks still arriving return early.
        binding?.unbind()
        binding = null
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // The table item is matched by group 200 and id 1, as added in addChartHeaderMenuItem.
        // With a visualization it drives the action; the fallback runs only when visualization is
        // null.
        if (item.groupId == 200 && item.itemId == 1) {
            visualization?.let { handleVisualizationAction(it) }
                ?: handleVisualizationAction()
        }
        // The super result is returned even when the table item was handled.
        return super.onMenuItemSelected(item)
    }

    /**
     * Returns the view model from onCreate without creating one; the template is read through it.
     */
    override fun createViewModel(): DocumentFavoritesViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val activity = activity
        // Phones in landscape go fullscreen; tablets and portrait do not.
        if (activity != null && !DimensionUtils2.isTablet(activity) && DimensionUtils2.isLandscape(activity)) {
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Only MAMBlockedException events show a toast; every other error event is ignored here.
        viewModel.getErrorEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is IntentFactory.MAMBlockedException -> {
                    Toast.makeText(
                        context,
                        R.string.mam_blocked_action_message,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {}
            }
        }
        setupChartValuesRecycler()

        // Each layout of the axis label moves the swipe layout's viewport: the start edge on
        // phones in landscape, the bottom edge in every other case.
        if (!DimensionUtils2.isTablet(view.context) && DimensionUtils2.isLandscape(view.context)) {
            binding.axisLabel.addOnLayoutChangeListener { changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                updateStartViewPort(
                    binding,
                    view,
                    changedView,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        } else {
            binding.axisLabel.addOnLayoutChangeListener { changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                updateBottomViewPort(
                    binding,
                    changedView,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }
        }
        // The template title goes to the toolbar title view and the activity title.
        viewModel.getTemplateModelLiveData().observe(viewLifecycleOwner) { templateModel ->
            binding.toolbarLayout.toolbarTitle.text = templateModel.title
            activity?.title = templateModel.title
        }
        // Each loaded visualization moves the chart state to VisualizationLoaded and starts
        // loading its data. That data returns through getChartDataLive below.
        viewModel.getVisualizationLiveData()?.observe(
            viewLifecycleOwner,
        ) { visualization ->
            viewModel.setChartState(ChartState.CheckForDataVisualizationErrors(visualization))
            // The id comes from the view model rather than the emitted visualization; when it is
            // null, chart data is not requested.
            val visualizationId = viewModel.getVisualizationId()
            if (visualizationId != null) {
                baseChartViewModel.observeVisualization(visualizationId)
            }
        }
        viewModel.getCategoriesLiveData()?.observe(viewLifecycleOwner) { list ->
            if (list != null && list.count() > 1) {
                binding.chartTools.makeVisible()
            } else {
                binding.chartTools.makeGone()
            }
            renderCategories(list)
        }
        // The emitted entry itself is unused; any emission refreshes the header highlight and
        // re-reads the description from the view model.
        viewModel.getSelectedEntry()?.observe(viewLifecycleOwner) {
            chartHeaderAdapter.setHighlighted(hasRedirectChartHeaderAction())
            setHeaderDescription(viewModel.getHeaderDescription())
        }
        viewModel.getHeaderValues().observe(viewLifecycleOwner) { headerValues ->
            if (headerValues != null && headerValues.isNotEmpty()) {
                // The recycler replaces the empty state only when there are values; the loading
                // flag comes from the current value of the loading LiveData and defaults to false.
                binding.headerLayoutVisualization.emptyState.makeGone()
                binding.headerLayoutVisualization.chartValuesRecyclerView.makeVisible()
                val headerCategories = viewModel.getHeaderCategories()
                val customLoading = viewModel.getLoadingLiveData()?.value ?: false
                chartHeaderAdapter.updateData(
                    headerValues,
                    headerCategories,
                    binding.headerLayoutVisualization.chartValuesRecyclerView,
                    customLoading,
                )
            } else {
                hideHeaderContent()
            }
        }
        // A null header makes the header invisible; see renderHeader.
        viewModel.getHeaderLiveData().observe(viewLifecycleOwner) { header ->
            renderHeader(header)
        }
        // Collected in the view's lifecycleScope. handleState still checks for a null binding.
        viewModel.getStateFlow().onEach(::handleState).launchIn(viewLifecycleOwner.lifecycleScope)
        // The pair's first element is the visualization and the second its data. The null set
        // during a reload is ignored; otherwise adapter, field and menu item are updated before
        // the view model gets DataReady.
        baseChartViewModel.getChartDataLive().observe(viewLifecycleOwner) { visualizationWithData ->
            if (visualizationWithData != null) {
                val chartVisualization = visualizationWithData.first
                chartHeaderAdapter.setVisualization(chartVisualization)
                visualization = chartVisualization
                addChartHeaderMenuItem(chartVisualization)
                viewModel.setChartState(
                    ChartState.DataReady(
                        chartVisualization,
                        visualizationWithData.second,
                    ),
                )
            }
        }
        // Action bar and refresh are set up after every observer is registered.
        setupActionBar()
        setupRefresh()
    }

    @SuppressLint("CheckResult")
    private fun initViewModel() {
        val vm = viewModel
        vm.initialize(
            getDocumentId(),
            getDocumentParams(),
            getDocumentContext(),
            getFavoriteId(),
            getPreviousDocumentId(),
            false,
            getDocumentParameterData()
        )
        vm.loadTemplate()
        vm.loadVisualization()
        vm.loadFavorite()
    }

    @SuppressLint("CheckResult")
    private fun subscribeReloadEvents() {
        val vm = viewModel
        RxLifecycleBinder.bindToLifecycle(this, vm.getReloadEvents()).subscribeBy(onNext = {
            removeChartFragment()
            baseChartViewModel.getChartDataLive().value = null
            viewModel.resetChartData()
            viewModel.resetHeaderValues()
            viewModel.reload(::showConnectionWarning)
        })
    }

    override fun createUrlModel(name: String): UrlModel? = null

    override fun getDocumentParams(): List<ParamValue<*>?> {
        // Reads the list written under DOCUMENT_PARAMS by newInstance and unwraps it with
        // ParamValue.unwrapParcelList.
        return ParamValue.unwrapParcelList(safeArguments.getParcelable("DOCUMENT_PARAMS"))
    }

    override fun isTopLevel(): Boolean = false

    companion object Factory {
        private val TAG = NowDataVisualizationTemplateFragment::class.java.simpleName

        /**
         * A null bundle becomes an empty one, so safeArguments is always set.
         */
        fun newInstance(args: Bundle?): Fragment {
            return NowDataVisualizationTemplateFragment().apply {
                safeArguments = args ?: Bundle()
            }
        }

        fun newInstance(
            documentId: String?,
            params: List<ParamValue<*>>?,
            requestContext: String?,
            previousDocumentId: String?,
            favoriteId: String?,
        ): NowDataVisualizationTemplateFragment {
            val fragment = NowDataVisualizationTemplateFragment()
            val b = Bundle()
            // Keys are stored as plain strings; DOCUMENT_PARAMS holds the list wrapped by
            // ParamValue.wrapParcelList for getDocumentParams.
            b.putString("DOCUMENT_ID", documentId)
            b.putString("FAVORITE_ID", favoriteId)
            b.putParcelable(
                "DOCUMENT_PARAMS", ParamValue.wrapParcelList(
                    params
                )
            )
            b.putString(
                "DOCUMENT_CONTEXT", requestContext
            )
            b.putString("PREVIOUS_DOCUMENT_ID", previousDocumentId)
            fragment.safeArguments = b
            return fragment
        }

        /**
         * Moves the bottom of the swipe layout's viewport to the top edge of the laid-out view.
         */
        private fun updateBottomViewPort(
            binding: FragmentNowDataVisualizationBinding,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Example: an axis label laid out with top 840 sets bottomViewPort to 840; the other
            // bounds are unused.
            binding.swipeToRefresh.bottomViewPort = top
        }

        /**
         * Moves the start of the swipe layout's viewport to the laid-out view's edge,
         * picking the side from the fragment view's layout direction.
         */
        private fun updateStartViewPort(
            binding: FragmentNowDataVisualizationBinding,
            view: View,
            view1: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // The side comes from the fragment root, not the label. Example: label left 960, right
            // 1080 gives 1080 in LTR and 960 in RTL.
            val viewLayoutDirection: Int = view.layoutDirection
            binding.swipeToRefresh.startViewPort =
                if (viewLayoutDirection == View.LAYOUT_DIRECTION_RTL) left else right
        }
    }
}
