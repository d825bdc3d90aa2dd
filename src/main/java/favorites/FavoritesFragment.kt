/*
 * Shows the user's favorites in a pull-to-refresh list, with a sort label, an empty state and a
 * toolbar whose home button either goes back or opens the instance list. onCreateView inflates the
 * binding and creates the view model. onViewCreated then subscribes to the view model's LiveData
 * streams, so observeViewModel and setupToolbar depend on both already existing. Most observers
 * call a small render method that returns early once binding is null. Actions from the adapter,
 * the edit dialog and the sort dialog come back through the listener interfaces and are passed to
 * the view model, which sends new state back through those streams.
 */
package favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility4.AccessibilityUtils
import app.accessibility4.makeGone
import app.accessibility4.makeVisible
import app.databinding.FavoritesBinding
import app.dialogs.FavoriteEditDialog
import app.document2.SortDialogFragment
import app.environment.EnvironmentManagementLauncherOwner
import app.injection3.PerformanceTrackerFacade
import app.resources2.DrawableIds
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.safeargs.BaseFragment
import app.ui.ColorUtils2
import theme.ColorRes as ColorIds
import app.ui.common.Severity
import app.util.findDynamicMenu
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import favorites.FavoritesViewModel.SortType
import javax.inject.Inject
import javax.inject.Provider
import theme.ThemeColors

class FavoritesFragment : BaseFragment(),
    FavoritesAdapter.FavoriteActionListener,
    FavoriteEditDialog.FavoriteEditListener,
    SortDialogFragment.SortListener, MenuProvider {

    /**
     * Created once in onCreate, so it outlives individual views; onCreateView attaches it to each
     * new RecyclerView and onDestroyView detaches it.
     */
    private lateinit var favoritesAdapter: FavoritesAdapter
    /**
     * When true, the next list delivered to showFavorites jumps to row 0 instead of the view
     * model's favorite index; emptyStateLiveData sets it and scrollToTop clears it.
     */
    private var scrollToTopPending: Boolean = false
    /**
     * Starts true and becomes false through refreshFavorites or through any loading update that
     * does not hide the empty state; while it is true, a loading update hides the empty-state
     * view.
     */
    private var emptyStateVisible: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsProvider: Provider<AnalyticsEventTracker>
    @Inject
    internal lateinit var performanceTraceRepository: PerformanceTrackerFacade
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>
    @Inject
    lateinit var themeColors: Provider<ThemeColors>
    @Inject
    lateinit var environmentManagementLauncherProvider: EnvironmentManagementLauncherOwner
    @Inject
    lateinit var offlineModeTracker: OfflineModeController
    @Inject
    lateinit var favoritesAdapterTracker: FavoritesAnalyticsTracker

    lateinit var viewModel: FavoritesViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; helpers read it into a local and
     * return early when it is null, so LiveData callbacks that arrive late do nothing.
     */
    var binding: FavoritesBinding? = null
        private set

    companion object {
        @JvmStatic
        fun getFavoritesDestination() : DestinationScreen {
            return DestinationFactory.createStaticDestination(DestinationScreen.StaticDestinationScreen.Type.FAVORITES)
        }

        /**
         * A null args becomes an empty Bundle, so safeArguments is never null for fragments built
         * here.
         */
        fun newInstance(args: Bundle? = null): FavoritesFragment {
            return FavoritesFragment().apply {
                safeArguments = args?: Bundle()
            }
        }
    }

    /**
     * Every subscription is tied to viewLifecycleOwner, so it ends when the view is destroyed and
     * is made again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.favoritesLiveData.observe(viewLifecycleOwner) { favorites ->
            showFavorites(favorites)
        }

        viewModel.errorMessageEvent.observe(viewLifecycleOwner) { message ->
            showError(message)
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            scrollToTop()
        }

        viewModel.sortTypeLiveData.observe(viewLifecycleOwner) { sortType ->
            updateSortLabel(sortType)
        }

        // Only stores the flag; the scroll happens in scrollToSelectedItem when the next list
        // arrives, unless refreshEvent calls scrollToTop first.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner) { scrollToTopPending = it }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            updateRefreshState(isLoading)
        }

        // While offline, the adapter switches to offline mode and pull-to-refresh is disabled.
        offlineModeTracker.getOfflineState().observe(viewLifecycleOwner) { isOffline ->
            setSelectionMode(isOffline)
        }

        themeColorsLiveData.observe(viewLifecycleOwner) { themeColors ->
            val notNullBinding = binding ?: return@observe
            // This retints the sort arrow when the theme changes (the label's empty drawable slots are null). The adapter
            // refresh below lets existing rows pick up the new colours.
            for (compoundDrawable in notNullBinding.sortTypeText.compoundDrawablesRelative.asList()) {
                compoundDrawable?.setTint(themeColors.tintColor)
            }
            // Rebinding the LiveData and executing pending bindings applies the new colours to the
            // layout immediately rather than on the next frame.
            notNullBinding.setThemeColors(themeColorsLiveData)
            notNullBinding.executePendingBindings()
            favoritesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Passes the offline flag to the adapter, redraws every row, and enables the refresh gesture
     * only when online.
     */
    private fun setSelectionMode(isOffline: Boolean) {
        val notNullBinding = binding ?: return
        favoritesAdapter.setOfflineMode(isOffline)
        notNullBinding.swipeRefresh.isEnabled = isOffline.not()
        favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * The gesture stays disabled until updateRefreshState next runs, so another pull cannot start
     * while the view model refresh is being requested.
     */
    private fun refreshFavorites() {
        val notNullBinding = binding ?: return
        emptyStateVisible = false
        notNullBinding.swipeRefresh.isEnabled = false
        viewModel.refreshFavorites()
    }

    private fun scrollToTop() {
        val notNullBinding = binding ?: return
        notNullBinding.recyclerView.scrollToPosition(0)
        scrollToTopPending = false
    }

    private fun updateRefreshState(isLoading: Boolean) {
        val notNullBinding = binding ?: return
        // Refresh is allowed only when the list is neither loading nor offline; for example,
        // loading=false while offline still leaves it disabled.
        notNullBinding.swipeRefresh.isEnabled = isLoading.not() && offlineModeTracker.isOffline().not()
        notNullBinding.swipeRefresh.isRefreshing = isLoading
        // Example: the first loading=true while emptyStateVisible is still true hides the empty
        // view; any other update takes the else branch, and since nothing sets the flag back to
        // true, later updates never hide it here.
        if (isLoading && emptyStateVisible) {
            notNullBinding.emptyState.makeGone()
        }
        else {
            emptyStateVisible = false
        }
    }

    /**
     * Returns true when this fragment is not the dynamic menu's root or when the host is a
     * SingleTabActivity; with no dynamic menu found, isRootFragment defaults to false, so the
     * result is true.
     */
    private fun canNavigateUp() : Boolean {
        val single = (findDynamicMenu()?.isRootFragment(tag) ?: false)
        val isSingleTabActivity = activity is SingleTabActivity
        return !single || isSingleTabActivity
    }

    private fun showError(message: String) {
        val notNullBinding = binding ?: return
        notNullBinding.swipeRefresh.isRefreshing = false
        // Stops the spinner first so a failed refresh does not leave it running, then shows the
        // message as an error snackbar in the current theme colours.
        val favoriteErrorTitle = CustomSnackbar.factory.makeWithText(message, Severity.ERROR, themeColors.get())

        favoriteErrorTitle.showOnView(view)
    }

    private fun showSortDialog() {
        // Looks the dialog up by tag first so repeated taps on the sort label do not stack a
        // second dialog.
        if (childFragmentManager.findFragmentByTag(SortDialogFragment.FRAGMENT_TAG) == null) {
            SortDialogFragment.newInstance().show(childFragmentManager, SortDialogFragment.FRAGMENT_TAG)
        }
    }

    /**
     * An empty list hides the sort label and shows the empty state, and a non-empty list does the
     * reverse; the spinner is cleared on every delivery.
     */
    private fun showFavorites(favorites: List<FavoriteModel>) {
        val notNullBinding = binding ?: return
        if (favorites.isEmpty()) {
            notNullBinding.sortTypeText.makeGone()
            notNullBinding.emptyState.makeVisible()
        }
        else {
            notNullBinding.sortTypeText.makeVisible()
            notNullBinding.emptyState.makeGone()
        }

        favoritesAdapter.setItems(favorites)
        notNullBinding.swipeRefresh.isRefreshing = false

        scrollToSelectedItem()
    }

    private fun updateSortLabel(sortType: SortType) {
        val notNullBinding = binding ?: return
        notNullBinding.sortTypeText.setText(getString(sortType.stringRes))
    }

    /**
     * A pending jump to the top wins; otherwise it scrolls to the view model's favorite index,
     * where any value below 0 means there is no row to scroll to.
     */
    private fun scrollToSelectedItem() {
        val notNullBinding = binding ?: return
        if (scrollToTopPending) {
            scrollToTop()
        }
        else {
            val favoriteIndex = viewModel.getFavoriteIndex()
            if (favoriteIndex > -1) {
                notNullBinding.recyclerView.scrollToPosition(favoriteIndex)
            }
        }
    }

    /**
     * Each emission of canNavigateUpLiveData picks one of three home-button modes: an up arrow
     * when canNavigateUp is true, a root home indicator described with the toolbar title when the
     * emitted value is true, and no home button otherwise.
     */
    private fun setupToolbar() {
        val notNullBinding = binding ?: return
        (activity as AppCompatActivity).setSupportActionBar(notNullBinding.toolbarContainer.toolbar)

        viewModel.canNavigateUpLiveData.observe(viewLifecycleOwner) {
            val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
            val isRootFragment = canNavigateUp().not()

            actionBar?.let { toolbar ->
                if (isRootFragment.not()) {
                    toolbar.setDisplayHomeAsUpEnabled(true)
                    val homeUpIcon = ColorUtils2.getTintedDrawable(context,
                        DrawableIds.upArrowIcon,
                        viewModel.themeColors.get().screenHeaderTextColor)
                    toolbar.setHomeAsUpIndicator(homeUpIcon)
                    toolbar.setHomeActionContentDescription(ResourceIds.navigateUpDescription)
                }
                else if (it) {
                    val homeUpIcon = ColorUtils2.getTintedDrawable(context,
                        app.ui.common.R.drawable.root_home_indicator,
                        themeColors.get().screenHeaderTextColor)
                    toolbar.setHomeAsUpIndicator(homeUpIcon)
                    toolbar.setHomeActionContentDescription(
                        resources.getString(ResourceIds.homeActionDescriptionFormat,
                            notNullBinding.toolbarContainer.toolbar.title))

                    toolbar.setDisplayHomeAsUpEnabled(true)
                }
                else {
                    toolbar.setHomeActionContentDescription(notNullBinding.toolbarContainer.toolbar.title)
                    toolbar.setDisplayHomeAsUpEnabled(false)
                }
            }
        }
    }

    override fun onSubmit(favoriteTitle: String, favoriteId: String?) {
        viewModel.renameFavorite(favoriteId ?: "", favoriteTitle)
    }

    override fun onSortSelected(sortType: SortType) {
        viewModel.setSortType(sortType)
    }

    /**
     * Usage is recorded before navigating, then a destination built from the document metadata is
     * pushed; nothing is pushed when no dynamic menu is found.
     */
    override fun onFavoriteOpened(favoriteModel: FavoriteModel) {
        viewModel.recordUsage(favoriteModel)
        findDynamicMenu()?.pushScreen(DestinationFactory.createFavoriteDestination(viewModel.getDocumentMetadata(favoriteModel), favoriteModel))
    }

    /**
     * Puts the arrow in the label's end slot, the ascending icon when ascSort is true and the
     * descending one otherwise, tinted with the theme tint or, before any theme colours arrive,
     * the default tint.
     */
    override fun onSortDialogDismissed(ascSort: Boolean) {
        val binding = binding ?: return
        val drawableOnLeft = ColorUtils2.getTintedDrawable(context,
            DrawableIds.sortAscendingIcon, themeColorsLiveData.value?.tintColor ?: ContextCompat.getColor(requireContext(), ColorIds.defaultTint))

        val drawableOnRight = ColorUtils2.getTintedDrawable(context,
            DrawableIds.sortDescendingIcon, themeColorsLiveData.value?.tintColor ?: ContextCompat.getColor(requireContext(), ColorIds.defaultTint))

        binding.sortTypeText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
            if (ascSort) drawableOnLeft else drawableOnRight, null)
    }

    /**
     * Removal goes to the view model; a spoken confirmation is sent only when accessibility
     * services are running, and it is skipped when the fragment has no context.
     */
    override fun onFavoriteRemoved(favoriteModel: FavoriteModel) {
        timber.log.Timber.d("Favorites Flow: onDeleteFavorite: favorite removed: %s", favoriteModel.title)
        viewModel.removeFavorite(favoriteModel)
        context?.run {
            if (!AccessibilityUtils.hasNoAccessibilityServices(this)) {
                val messageReadText = getString(ResourceIds.favoriteRemovedAnnouncement)
                AccessibilityUtils.announce(this, messageReadText)
            }
        }
    }

    override fun onFavoriteEdited(favoriteModel: FavoriteModel) {
        timber.log.Timber.d("Favorites Flow: onEditFavorite: favorite renamed. favoriteId = ${favoriteModel.favoriteId} | title = ${favoriteModel.title}")
        // A null title is shown as empty text in the edit dialog, which is hosted by the child
        // fragment manager.
        FavoriteEditDialog.createEdit(favoriteModel.title.orEmpty(), favoriteModel.id)
            .show(childFragmentManager, "FavoriteTitleNameDialog")
    }

    /**
     * The menu provider is registered for each new view lifecycle, so it is removed when that view
     * is destroyed and added again with the next one; this only happens for ComponentActivity
     * hosts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            viewLifecycleOwner?.let {
                if (context is ComponentActivity) {
                    context.addMenuProvider(this, viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * Built before any view exists, with the offline state at this moment; later changes reach it
     * through setSelectionMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoritesAdapter = FavoritesAdapter(
            performanceTraceRepository,
            themeColorsLiveData,
            offlineModeTracker.isOffline(),
            favoritesAdapterTracker)
    }

    /**
     * Inflates no items; the provider only serves onMenuItemSelected for the home button.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * All setup after inflation runs only when a binding was returned; the view model is obtained
     * here, before onViewCreated needs it for observeViewModel and setupToolbar.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        favoritesAdapter.setListener(this)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ResourceIdsPrimary.FAVORITES_FRAGMENT, container, false)
        if (binding != null) {
            this.binding = binding as FavoritesBinding
            this.binding!!.swipeRefresh.isEnabled = offlineModeTracker.isOffline().not()
            this.binding!!.sortTypeText.setOnClickListener {
                showSortDialog()
            }
            this.binding!!.swipeRefresh.setOnRefreshListener {
                refreshFavorites()
            }
            this.binding!!.setThemeColors(themeColorsLiveData)
            this.binding!!.setLifecycleOwner(viewLifecycleOwner)
            // Scoped to this fragment, so the same view model is kept across view recreation and
            // configuration changes.
            viewModel = ViewModelProvider(this, viewModelFactory)[FavoritesViewModel::class.java]
            viewModel.traceScreenFinished()
            this.binding!!.viewModel = viewModel
            this.binding!!.recyclerView.adapter = favoritesAdapter
            this.binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            // The view model's screenName is passed to the adapter as the id of the item to
            // highlight.
            val idHightlight = viewModel.screenName
            favoritesAdapter.highlightItem(idHightlight, false)
            viewModel.setScreenName("")
        }
        return binding?.root
    }

    /**
     * Detaches the adapter from the list and from this listener before the view goes, then unbinds
     * the binding and drops it so later callbacks see null.
     */
    override fun onDestroyView() {
        favoritesAdapter.setListener(null)
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
        (binding as? ViewDataBinding)?.unbind()
        binding = null
    }

    /**
     * Only the home item is handled: it goes back when canNavigateUp is true; otherwise it
     * launches the standard instance list and still returns false.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            if (canNavigateUp()) {
                activity?.onBackPressed()
                return true
            }
            // Not navigable up: open the instance list instead
            environmentManagementLauncherProvider.environmentManagementLauncher.launch(
                EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true))
        }
        return false
    }

    /**
     * Observers are registered here, after onCreateView has set viewModel and binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupToolbar()
    }
}
