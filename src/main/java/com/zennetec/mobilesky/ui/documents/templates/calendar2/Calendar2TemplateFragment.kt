/*
 * Shows a calendar document as a Compose date picker and header over a RecyclerView agenda, inside
 * a drawer whose behaviour maps MONTH to expanded and WEEK to collapsed. setupArguments creates
 * the view model and initViewModel loads the document. onCreateView inflates the binding and wires
 * the toolbar, quick action button, drawer and Compose content, and onViewCreated builds the
 * agenda adapter. observeFavoriteState feeds list items, titles, templates, errors and date
 * selections from the view model into those views. The binding exists only between onCreateView
 * and onDestroyView, so handlers check it, and scrollToDate needs the adapter that onViewCreated
 * assigns.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import adapters.ActionHandler
import calendar.CalendarViewMode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.compose.CrossFadeAnimation
import app.databinding.CalendarTemplateBinding
import calendar2.AgendaDateUtils
import calendar2.DividerItemDecoration2 as AgendaItemDecoration
import calendar2.Calendar2ViewModel
import calendar2.CalendarAgendaAdapter
import app.calendar.DayViewHolder as StickyDateTitleBinder
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import app.resources2.DrawableIds
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsSecondary
import app.resources2.ViewIds
import app.injection2.DebugPreferences
import app.ui.DimensionUtils
import app.filters.ui.BaseItemStreamFragment
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.metadata.ComponentSlot
import app.metadata.MetadataRepository
import app.trace.MetricCategory
import org.parceler.Parcels
import app.injection3.PerformanceTrackerFacade
import app.settings.props.CompactModeSettings
import sgv.viewholder.ResultsAdapter as SGVAdapter
import app.ui.common.Severity as SnackbarType
import streams.StreamBinder
import app.theme.NowThemeFromColors
import app.util.ToolbarFocusHelper
import documents.ItemStreamViewModel as BaseItemStreamViewModel
import app.accessibility4.AccessibilityUtils as ViewUtils
import app.accessibility4.makeInvisible
import viewutils.runOnGlobalLayout

class Calendar2TemplateFragment : BaseItemStreamFragment<Calendar2ListItem>(), SGVAdapter.ItemActionCallback<Calendar2ListItem>, ActionHandler {

    /**
     * Two factories: one takes a ready argument bundle, the other builds the bundle from document
     * values.
     */
    companion object {
        fun newInstance(args: Bundle?): Calendar2TemplateFragment {
            val fragment = Calendar2TemplateFragment()
            // A null bundle becomes an empty one, so safeArguments is never null for the argument
            // getters.
            fragment.safeArguments = args ?: Bundle()
            return fragment
        }

        fun newInstance(
            documentId: String?,
            params: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            filters: List<ListParamFilterValue>?,
            documentContext: String?,
            favoriteId: String?,
            autoRedirectionItemId: String?,
            offlineDataSourceDocumentCacheKey: String?,
        ): Calendar2TemplateFragment {
            val fragment = Calendar2TemplateFragment()
            // Keys must match the ones the getters read; getDocumentParams below reads
            // DOCUMENT_PARAMS back with unwrapParcelList.
            val bundle = Bundle()
            bundle.putString("DOCUMENT_ID", documentId)
            bundle.putString("FAVORITE_ID", favoriteId)
            // Param and filter lists are wrapped as a Parcelable so the bundle can carry them.
            bundle.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(params))
            bundle.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData))
            bundle.putString("DOCUMENT_CONTEXT", documentContext)
            bundle.putParcelable("ARG_DOCUMENT_FILTERS", ParamValue.wrapParcelList(filters))
            bundle.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionItemId)
            // Only this factory sets it to true; the bundle-taking factory leaves it to whatever
            // the caller passed.
            bundle.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", true)
            bundle.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey)
            fragment.safeArguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var performanceTraceRepository: PerformanceTrackerFacade
    @Inject
    lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>
    @Inject
    lateinit var offlineModeTracker: OfflineModeController
    @Inject
    lateinit var metadataRepository: MetadataRepository
    @Inject
    lateinit var debugPreferencesManager: DebugPreferences
    @Inject
    lateinit var calendar2AgendaDateUtils: AgendaDateUtils
    @Inject
    lateinit var appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
    @Inject
    lateinit var mobileCardsPropertyProvider: CompactModeSettings

    /**
     * Holds a quick action tapped before the template loaded; the template observer runs it with
     * the FAB and then clears it.
     */
    private var pendingQuickAction: ((View) -> Unit)? = null

    /**
     * Assigned in setupArguments; createViewModel returns it, so reading it before setupArguments
     * runs throws on the uninitialised lateinit.
     */
    lateinit var viewModel: Calendar2ViewModel
    // The base's analytics tracker under the name this screen calls it.
    private val appseeAnalyticsTracker get() = analyticsTracker
    override fun createViewModel(): BaseItemStreamViewModel<Calendar2ListItem> = viewModel

    /**
     * Non-null only from onCreateView to onDestroyView; callers use let or an early return, so
     * stream or LiveData events arriving without a view are dropped.
     */
    private var binding: CalendarTemplateBinding? = null

    /**
     * Assigned in onViewCreated; the list observer and scrollToDate read it.
     */
    lateinit var agendaAdapter: CalendarAgendaAdapter

    /**
     * The error snackbar currently on screen: set in onShown and cleared in onDismissed, so
     * showError can dismiss the previous one.
     */
    private var snackbar: Snackbar? = null

    override fun setupArguments() {
        val factory = viewModelFactory
        // Scoped to this fragment, so a recreated view gets the same view model and keeps its
        // state.
        viewModel = ViewModelProvider(this, factory)[Calendar2ViewModel::class.java]
    }

    override fun initViewModel() {
        super.initViewModel()
        // No view model of the tree keeps a calendar-template flag (isCalendarTemplate); the
        // document loads through initLoadable (the offline cache key is the base's instance id).
        viewModel.initLoadable(
            getDocumentId(),
            getDocumentParams(),
            getFilterArguments(),
            getDocumentParameterData(),
            getDocumentId(),
            getFavoriteId(),
        )
        // Set after initLoadable, so the name comes from the freshly initialised view model;
        // skipped when there is no tracker.
        appseeAnalyticsTracker?.screenTitle = viewModel.getDocumentName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's lifecycle, not the view's, so it also fires with no view; both
        // branches clear the refresh flag, so it never stays set.
        StreamBinder.bind(this, viewModel.todaySubject)
            .subscribe { date ->
                binding?.let {
                    // Clears any offset left on the sticky title so it sits in its resting place
                    // for the new date.
                    it.stickyDateTitle.titleLayout.setTranslationY(0f)
                    scrollToDate(date)
                    // Posted so the flag is cleared on a later pass of the main thread, after the
                    // scroll has been handed to the list.
                    it.rvAgenda.post {
                        viewModel.setRefreshRequested(false)
                    }
                } ?: viewModel.setRefreshRequested(false)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the fragment manager adds the returned root itself.
        val b = CalendarTemplateBinding.inflate(inflater, container, false)
        binding = b
        b.setViewModel(viewModel)
        // The lifecycle owner lets LiveData expressions in the layout update with the view and
        // stop when it is destroyed.
        b.setLifecycleOwner(viewLifecycleOwner)
        b.setThemeColors(viewModel.getThemeColors())

        b.clearFilterButton.setOnClickListener(this::onFabClicked)

        // Must follow binding = b because updateActionBarTitle returns early without a binding;
        // the same holds for setupQuickAction.
        updateActionBarTitle()

        setupQuickAction()
        // add decoration to the agenda list
        b.rvAgenda.addItemDecoration(
            AgendaItemDecoration(b.root.context, viewModel.getThemeColors())
        )

        // Stays null when calendarDrawer has no Calendar2DrawerLayoutBehavior; the calendar
        // composable then gets no fade flow.
        var layoutState: Flow<CrossFadeAnimation>? = null
        Calendar2DrawerLayoutBehavior.from(b.calendarDrawer)?.let {
            // Restores the drawer from the saved mode: MONTH expands it, WEEK collapses it, and
            // any other value, null included, leaves the behaviour's own state.
            when (viewModel.expansionMode.value as CalendarViewMode?) {
                CalendarViewMode.MONTH -> it.setState(ExpandableLayoutBehavior.ExpansionState.Expanded)
                CalendarViewMode.WEEK -> it.setState(ExpandableLayoutBehavior.ExpansionState.Collapsed)
                else -> {}
            }
            // Collected in the view's lifecycleScope.
            it.state
                .onEach { state -> viewModel.onExpansionStateChanged(state.expansionState) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // Data binding makes views that are missing from some layout variants nullable, hence
            // the safe calls on the drawer views.
            b.drawerHandle?.setContent {
                NowThemeFromColors(viewModel.getThemeColors()) {
                    DrawerBehaviorContent(behavior = it)
                }
            }
            b.drawerBackground?.outlineProvider = RoundedOutlineProvider()
            // The same behaviour state flow is mapped to cross-fade values; StateMappingFlow
            // collects upstream anew for each collector.
            layoutState = StateMappingFlow(it.state)
        }

        // Skipped when drawerContainer or its layout params are null.
        b.drawerContainer?.layoutParams?.let {
            val dm = resources.displayMetrics
            // Half the shorter screen side, so 1080 by 2400 pixels gives 540, and the width stays
            // the same in either orientation.
            it.width = dm.heightPixels.coerceAtMost(dm.widthPixels) / 2

            // on tablets the calendar view fills the remaining height
            if (DimensionUtils.isTablet(requireContext())) {
                // Applies only when the params are LinearLayout.LayoutParams; zero height with
                // weight 1 makes the view take the space that is left.
                b.calendarView.layoutParams?.let { layoutParams ->
                    (layoutParams as? LinearLayout.LayoutParams)?.let { param ->
                        param.height = 0
                        param.weight = 1f
                    }
                }
            }
        }

        b.calendarHeader.setContent {
            NowThemeFromColors(viewModel.getThemeColors()) {
                ToolbarContent(this)
            }
        }
        // layoutState is captured here, after the drawer setup above has had its chance to assign
        // it.
        b.calendarView.setContent {
            NowThemeFromColors(viewModel.getThemeColors()) {
                OuterComposable(this, layoutState)
            }
        }

        return b.root
    }

    /**
     * Registers this screen's LiveData and stream observers after the base's own, all tied to the
     * view lifecycle except the error stream.
     */
    override fun observeFavoriteState() {
        super.observeFavoriteState()

        appseeAnalyticsTracker?.screenType = TemplateType.CALENDAR.toString()

        viewModel.getPageTitle().observe(viewLifecycleOwner, ObserverAdapter { title -> title?.let { onTitleChanged(title) } })

        // Any error event reloads the document through onRetry.
        viewModel.getErrorEvent().observeTrigger(viewLifecycleOwner) {
            onRetry()
        }

        // The adapter's old count is checked before updateItems, so the scroll to the reference
        // date and the scroll listener are set up only when a non-empty list fills an empty
        // adapter; refreshes of a filled list keep their position.
        viewModel.listItemsLiveData.observe(viewLifecycleOwner, ObserverAdapter { items ->
            binding?.let {
                // The reference date for both the scroll and the sticky title.
                val offset = viewModel.selectedDateOrDefault
                // sync sticky title and list position
                if (items.isNotEmpty() && agendaAdapter.itemCount == 0) {

                    // scroll handled by this action
                    it.rvAgenda.runOnGlobalLayout(AgendaUpdateAction(this, offset, it))
                }

                // Runs before findFirstDateItem so the sticky title is bound from the new items;
                // the global layout action fires after the layout that this update causes.
                agendaAdapter.updateItems(items, viewModel.itemViews)

                // Left unchanged when no item matches the reference date.
                agendaAdapter.findFirstDateItem(offset)?.let { calendarItem ->
                    StickyDateTitleBinder(it.stickyDateTitle, viewModel.getThemeColors()).bind(calendarItem)
                }

                // update accessibility
                if (viewModel.isLiveSyncEnabled && !viewModel.hasEventsOn(viewModel.selectedDate.value)) {
                    // With live sync on and no events on the selected date, the list is hidden
                    // from accessibility services; in every other case it is exposed.
                    it.rvAgenda.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    it.rvAgenda.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        })

        // Each template arrival hides the quick action progress and runs any quick action tapped
        // while loading, passing the FAB as its view.
        viewModel.getTemplateLiveData().observe(viewLifecycleOwner, ObserverAdapter {
            binding?.let {
                setQuickActionVisible(false)
                pendingQuickAction?.invoke(it.fabQuickActions)
                pendingQuickAction = null
            }
        })

        // Only for a favourite: applies the document params under its favourite id.
        getFavoriteId()?.let { viewModel.applyFavoriteParams(getDocumentParams(), it) }

        // Scrolls the agenda to each date the user selects; bindDateSelection subscribes to the
        // same subject as well.
        StreamBinder.bind(viewLifecycleOwner, viewModel.dateSelectedSubject)
            .subscribe { date ->
                binding?.let {
                    it.stickyDateTitle.titleLayout.setTranslationY(0f)
                    scrollToDate(date)
                }
            }

        // show errors in a snackbar
        StreamBinder.bind(this, viewModel.errorSubject)
            .subscribe({ showError(it) }) { }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateMenu(menu, menuInflater)

        // Adds the quick action item that jumps back to today.
        menuInflater.inflate(ResourceIdsSecondary.menu_quick_action_bar, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        super.onPrepareMenu(menu)
        val menuItem = menu.findItem(ViewIds.action_quick_action)
        (menuItem.actionView as FrameLayout?)?.run {
            // The custom action view shows today's day of month, for example 7 on the seventh, and
            // takes the item's clicks, so its listener forwards them to onMenuItemSelected.
            findViewById<TextView>(ViewIds.tv_quick_action_bar_date)!!.text = LocalDate.now().dayOfMonth.toString()
            setOnClickListener { onQuickMenuItemClicked(menuItem, it) }

            // Makes screen readers announce the action view as a button.
            ViewUtils.setAccessibilityNodeInfo(this, AccessibilityButtonAction)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Handled here without calling super; every other item goes to the base.
        return if (item.itemId == ViewIds.action_quick_action) {
            viewModel.resetToToday()
            true
        } else {
            super.onMenuItemSelected(item)
        }
    }

    /**
     * Returns the Boolean from onMenuItemSelected, which the click listener discards.
     */
    private fun onQuickMenuItemClicked(menuItem: MenuItem, v: View) = onMenuItemSelected(menuItem)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment passes itself as the item callback, so the adapter's taps, actions and
        // action sheets arrive at onItemClick, onItemAction and showActionsSheet.
        agendaAdapter = CalendarAgendaAdapter(
            viewModel.getThemeColors(),
            performanceTraceRepository,
            serverPropertiesRepo.get(),
            this as SGVAdapter.ItemActionCallback<SGVItem>,
            debugPreferencesManager.showEventsTime,
            documentLoader,
            calendar2AgendaDateUtils,
            appseeAnalyticsTrackerProvider,
            mobileCardsPropertyProvider,
        )
        binding?.let {
            // item recycler
            it.rvAgenda.adapter = agendaAdapter
            it.rvAgenda.layoutManager = LinearLayoutManager(view.context)
            // Stops a second finger's touch from going to another row while one row is being
            // pressed.
            it.rvAgenda.setMotionEventSplittingEnabled(false)

            bindDateSelection(it)
        }
    }

    /**
     * With live sync on, every date selection calls makeInvisible on the sticky title root; this
     * runs alongside the scroll subscription in observeFavoriteState.
     */
    private fun bindDateSelection(b: CalendarTemplateBinding) {
        StreamBinder.bind(viewLifecycleOwner, viewModel.dateSelectedSubject)
            .subscribe {
                if (viewModel.isLiveSyncEnabled) {
                    b.stickyDateTitle.root.makeInvisible()
                }
            }
    }

    override fun onDestroyView() {
        // Dismissed first because it was shown on this fragment's view.
        snackbar?.dismiss()
        snackbar = null
        super.onDestroyView()
        // Unbound and dropped after super, so any handler that checks binding sees null from here
        // on.
        binding?.unbind()
        binding = null
    }

    /**
     * Redirections are not handled on this screen, and no URL model is offered.
     */
    override fun onRedirect(redirection: Redirection) {}

    override fun createUrlModel(origin: String?): UrlModel? {
        return null
    }

    /**
     * Moves focus to the toolbar's first image button; does nothing without a binding.
     */
    fun focusToolbar() {
        binding?.toolbar?.let { ToolbarFocusHelper.focusFirstImageButton(it, context) }
    }

    fun onFilterChanged(filter: String) {
        binding?.let {
            it.filterText.setText(filter)
            // INVISIBLE rather than GONE keeps the button's space in the layout while the filter
            // is empty.
            it.clearFilterButton.visibility = if (filter.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    fun isSearchEnabled() = false

    /**
     * Only clears the refresh flag; reloading goes through onRetry or loadItems.
     */
    fun onRefresh() {
        viewModel.setRefreshRequested(false)
    }

    private fun onFabClicked(btn: View) = showClearFiltersDialog()

    private fun onRetry() = viewModel.reload()

    private fun setActionBarTitle(title: String) {
        val supportActionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar ?: return
        // When configureActionBar returns true, the bar's own title is blanked.
        if (configureActionBar(supportActionBar, title)) {
            supportActionBar.title = ""
        } else {
            // an empty title is shown as a line break
            if (title.isEmpty()) {
                supportActionBar.title = "\r\n"
            } else {
                supportActionBar.title = title
            }
        }
    }

    /**
     * Unlike setActionBarTitle, always sets the title whatever configureActionBar returns, and
     * passes an empty title through unchanged.
     */
    private fun onTitleChanged(title: String) {
        val supportActionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar ?: return
        configureActionBar(supportActionBar, title)
        supportActionBar.title = title
    }

    override fun onItemClick(item: Calendar2ListItem) = onItemClicked(item)

    /**
     * A null item is never clickable: the first check is false, the second yields null, and null
     * == true is false.
     */
    override fun isItemClickable(item: Calendar2ListItem?) = item?.actionModel != null || item?.let { needsFormScreen(it) } == true

    override fun onItemAction(i: Calendar2ListItem?, actionModel: ActionModel?, fromButton: Boolean) {
        // Null actions are ignored; attachments are handled directly, without recording the item
        // and without tracking.
        actionModel ?: return
        if (actionModel.type == ActionType.ATTACHMENT) {
            handleAttachmentAction(actionModel as AttachmentActionModel)
        } else {
            // The item's id and viewId are stored before the action is submitted.
            i?.let { viewModel.setLastOpenedItem(it.id, it.viewId) }
            viewModel.submitAction(actionModel)

            appseeAnalyticsTracker?.run {
                // Only taps on the card itself are tracked here, and only for redirections.
                if (!fromButton && actionModel is RedirectionActionModel) {
                    trackCardFunctionTap(actionModel, offlineModeTracker.isOffline())
                }
            }
        }
    }

    override fun showActionsSheet(item: Calendar2ListItem?, buttons: MutableList<ActionButtonModel>) {
        // Shown as the base's action buttons dialog.
        accept(buttons)
    }

    /**
     * Reads back what newInstance stored under DOCUMENT_PARAMS.
     */
    override fun getDocumentParams() = ParamValue.unwrapParcelList(safeArguments.getParcelable("DOCUMENT_PARAMS"))

    /**
     * Shows an error snackbar with a retry action.
     * @param errorMessage Pair(MetricCategory, Throwable)
     */
    private fun showError(errorMessage: Pair<MetricCategory, Throwable>) {
        appseeAnalyticsTracker?.trackCalendarError(errorMessage.second.toString())
        // Stops the quick action progress and restores the FAB icon.
        setQuickActionVisible(false)

        // Dismissing the old snackbar first keeps at most one error on screen.
        snackbar?.dismiss()
        CustomSnackbar.makeWithResId(ResourceIds.calendar_error_message, SnackbarType.ERROR, appTheme.get())
                .setAction(ResourceIds.retry) {
                    // Retry resets to today and does not call reload.
                    viewModel.resetToToday()
                    it.dismiss()
                }
                .withCallback(object : Snackbar.Callback() {
                    // Stored only once it is shown and cleared on any dismissal, so the field
                    // always refers to the visible snackbar.
                    override fun onShown(sb: Snackbar) {
                        super.onShown(sb)
                        snackbar = sb
                    }

                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        snackbar = null
                    }
                })
                // The builder has no max lines (setMaxLines(3)); the snackbar keeps its own.
                .show(requireView())
    }

    private fun onQuickActionClicked(qa: (View) -> Unit, v: View) {
        // run now if the template is loaded, otherwise once it arrives
        viewModel.template?.let { qa(v) } ?: run {
            // A later tap overwrites the stored action, so only the most recent one runs when the
            // template arrives.
            setQuickActionVisible(true)
            pendingQuickAction = qa
        }
    }

    private fun setupQuickAction() {
        val b = binding ?: return

        // The FAB's action tracks the tap, then opens the quick action menu built from the
        // template's buttons.
        val qa = { _: View ->
            viewModel.trackQuickAction()
            showQuickActionMenu()
        }

        // Without a favourite id the FAB gets no listener and is not hidden.
        getFavoriteId()?.let {
            val buttons = metadataRepository.getTemplateButtons(it)
            // False when the repository returns no button list, and in that case the FAB is
            // hidden.
            val qaButton = buttons?.any { button -> button.button == ComponentSlot.QUICK_ACTION.name } == true
            if (qaButton) {
                b.fabQuickActions.setOnClickListener { v ->
                    onQuickActionClicked(qa, v)
                }
            } else {
                b.fabQuickActions.hide()
            }
        }
    }

    private fun showQuickActionMenu() {
        // Does nothing when the template or its buttons are null; hidden buttons and buttons in
        // other slots are dropped.
        viewModel.template?.buttons?.filter {
            it.uiLocation == ComponentSlot.QUICK_ACTION.name && !it.isHidden
        }?.let {
            // Exactly one button opens its action directly; zero or several buttons go to accept.
            if (it.size == 1) {
                openAction(it[0].actionModel)
            } else {
                accept(it)
            }
        }
    }

    private fun scrollToIndex(index: Int) {
        binding?.let {
            (it.rvAgenda.layoutManager as? LinearLayoutManager)?.let {
                // A negative index leaves the scroll unchanged; offset 0 puts the row at the top
                // of the list.
                if (index > -1) {
                    it.scrollToPositionWithOffset(index, 0)
                }
            }
        }
    }

    /**
     * Also called by AgendaUpdateAction; needs agendaAdapter to be assigned.
     */
    internal fun scrollToDate(date: LocalDate) {
        scrollToIndex(agendaAdapter.getPositionForDate(date))
    }

    private fun setQuickActionVisible(visible: Boolean) {
        val b = binding ?: return

        // Visible means waiting: the progress shows and the FAB icon is cleared; hidden restores
        // the back arrow icon.
        if (visible) {
            b.quickActionsProgress.visibility = View.VISIBLE
            b.fabQuickActions.setImageDrawable(null)
        } else {
            b.quickActionsProgress.visibility = View.GONE
            b.fabQuickActions.setImageDrawable(context?.getDrawable(DrawableIds.mi_round_arrow_back_24))
        }
    }

    private fun updateActionBarTitle() {
        val activity = requireActivity() as? AppCompatActivity
        val b = binding ?: return
        // The toolbar must be the support action bar before setActionBarTitle looks it up; a null
        // screen name becomes an empty title.
        activity?.setSupportActionBar(b.toolbar)
        setActionBarTitle(viewModel.getScreenName() ?: "")
    }

    // What the base and ActionHandler ask for: a calendar is a top-level screen when embedded, as
    // the list is; its items load through the view model, not this call; a write-back confirmation and a
    // swipe's action are tracked as the list tracks them.
    override fun isTopLevel() = isEmbedded()

    override fun loadItems() = viewModel.refreshEntireDocument(shouldClearPaging = true)

    override fun onWriteBackTriggered(uri: String?, origin: String?, label: String?) {
        // Confirmations are tagged with the CALENDAR screen type and the current offline state.
        appseeAnalyticsTracker?.trackActionConfirmation(uri, origin, label, offlineModeTracker.isOffline(), AnalyticsEventTracker.ScreenType.CALENDAR)
    }

    override fun onAction(actionModel: ActionModel?, gesture: String?, offline: String?) {
        (actionModel as? RedirectionActionModel)?.let { appseeAnalyticsTracker?.trackRedirectionAction(it, gesture, offlineModeTracker.isOffline()) }
    }

    override fun onEvent(actionName: String?, payloadMap: MutableMap<String, Any>?) = Unit

    fun trackActionClick(
        actionModel: ActionModel?,
        clickName: String,
        formParams: String,
    ) {
        // Only REDIRECTION actions are tracked, with clickName passed as the gesture.
        if (actionModel?.type == ActionType.REDIRECTION) {
            val redirectionActionModel = actionModel as RedirectionActionModel
            appseeAnalyticsTracker?.trackRedirectionAction(redirectionActionModel, clickName, offlineModeTracker.isOffline())
        }
    }

    fun trackRedirection(origin: String, sysId: String, redirectionId: String) {
        appseeAnalyticsTracker?.trackActionTriggered(redirectionId)
    }
}
