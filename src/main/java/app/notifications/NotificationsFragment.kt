/*
 * Runs the notifications list screen: it builds a data-bound list layout around a view model that
 * is created in onCreate, then observes that view model's LiveData for items, error messages and
 * empty state, along with the injected theme colors. The toolbar menu is registered through the
 * host activity as a MenuProvider tied to each view lifecycle, so its items appear and go away
 * with the view. Theme changes re-tint the cached menu items and redraw the rows, and a row action
 * or menu choice is forwarded to a single view model call. onCreate must run before onCreateView,
 * and setupRecyclerView must run before the first list update, because both later steps read
 * fields that the earlier ones set.
 */
package app.notifications

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility4.EndlessScrollListener
import app.databinding.NotificationsListBinding
import app.environment.EnvironmentManagementLauncherOwner
import app.resources.R
import app.resources2.ThemedDialogBuilder
import theme.ThemeColors
import app.ui.common.R as CommonR
import app.ui.ColorUtils2.getTintedDrawable
import app.ui.showIfActivityAlive
import app.util.ToolbarFocusHelper
import app.util.ToolbarInsets.applyTextPadding
import app.util.findDynamicMenu
import app.util.isMenuHidden
import app.util.listenForLayoutReady
import com.zennetec.mobilesky.ui.dynamic_menu.core.MenuFragmentCallbacks
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.utils.SnackbarFactory2 as SnackbarFactory
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider

/**
 * Serves as the adapter's click listener, the menu provider and the dynamic menu callback target,
 * so row taps, toolbar choices and focus requests all end up in this class.
 */
class NotificationsFragment : DaggerFragment(), NotificationActionListener,
    MenuProvider, MenuFragmentCallbacks {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: NotificationListAdapter

    /**
     * Resolved through get() on every use rather than at injection time, and the result is
     * null-checked before use.
     */
    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AnalyticsEventTracker>

    /**
     * The tint methods read this value synchronously and do nothing while it is still null.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var environmentManagementLauncherProvider: EnvironmentManagementLauncherOwner

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilder

    private lateinit var viewModel: NotificationSettingsViewModel
    private lateinit var binding: NotificationsListBinding
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * The menu items are cached so that LiveData observers can change them after menu creation;
     * until onCreateMenu runs they stay null, and any updates that touch them are skipped.
     */
    private var primaryMenuItem: MenuItem? = null
    private var secondaryMenuItem: MenuItem? = null
    private var titleMenuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new view lifecycle re-adds the provider, and that provider is removed when the view is
        // destroyed; the null emitted on destroy is ignored, and nothing is added if the context
        // is not a ComponentActivity.
        viewLifecycleOwnerLiveData.observe(this) { lifecycleOwner ->
            lifecycleOwner?.let { (context as? ComponentActivity)?.addMenuProvider(this, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model has to exist here because onCreateView binds it right away.
        initViewModel()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.notifications_menu, menu)
        menu.findItem(R.id.primaryMenuItem)?.run {
            primaryMenuItem = this
            tintPrimaryMenuItem()
            // This uses the same rule as the emptyState observer, so the item is right whether the
            // menu or the first emptyState value arrives first.
            isVisible = isLoading().not()
        }
        menu.findItem(R.id.secondaryMenuItem)?.run {
            secondaryMenuItem = this
            // The description is taken from the plain title before the tint step swaps the title
            // for a span.
            contentDescription = this.title
            tintSecondaryMenuItem()
        }
        menu.findItem(R.id.titleMenuItem)?.run {
            titleMenuItem = this
            contentDescription = this.title
            tintTitleMenuItem()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.notifications_list,
            container,
            false
        )

        // The view model is bound before the observers are added; observers only receive values
        // once the view lifecycle is started, after this method returns.
        binding.setViewModel(viewModel)

        viewModel.notifications.observe(viewLifecycleOwner, ::onNotificationsUpdated)
        viewModel.messageEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.emptyState.observe(viewLifecycleOwner) { isEmptyList -> primaryMenuItem?.isVisible = isEmptyList.not() }

        themeColorsLiveData.observe(viewLifecycleOwner) {
            // The binding gets the LiveData itself again, the three menu items are re-tinted, and
            // every row is rebound so that it redraws with the new colors.
            binding.setThemeColors(themeColorsLiveData)
            tintPrimaryMenuItem()
            tintTitleMenuItem()
            tintSecondaryMenuItem()
            adapter.notifyDataSetChanged()
        }

        // Without a lifecycle owner, LiveData-based binding expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        setupRecyclerView()
        setupToolbar()

        appseeAnalyticsTracker.get()?.sendScreenTitle(AnalyticsEventTracker.ScreenSource.PUSH_NOTIFICATIONS.screenString)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This guard covers a fragment whose view was never created; clearing the adapter drops
        // the RecyclerView's hold on it before the binding is unbound.
        if (::binding.isInitialized) {
            binding.recyclerView.adapter = null
            binding.unbind()
        }
    }

    /**
     * It returns true for handled ids; false lets other menu providers or the activity handle the
     * item.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.secondaryMenuItem -> {
                onRefreshAction()
                return true
            }
            R.id.titleMenuItem -> {
                showConfirmDialog()
                return true
            }
            android.R.id.home -> {
                // If the menu is hidden, home acts as back; otherwise it opens environment
                // management with StandardInstanceList(true), which matches the icons chosen in
                // setupToolbar.
                if (isMenuHidden()) requireActivity().onBackPressedDispatcher.onBackPressed()
                else environmentManagementLauncherProvider.environmentManagementLauncher.launch(
                    EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true)
                )
                return true
            }
        }
        return false
    }

    /**
     * It reads emptyState's current value and treats an unset value as false, so the primary item
     * starts out visible.
     */
    private fun isLoading() = viewModel.emptyState.value ?: false

    private fun onRefreshAction() {
        viewModel.saveSettings()
    }

    private fun onNotificationsUpdated(items: List<ListItem>) {
        // Read before submitting, the list update may change the paging state
        val isLoadingMore = endlessScrollListener.isLoadingMore
        // The commit callback runs after the new list is applied; if a page load was in progress
        // (isLoadingMore true), the list jumps to position 0 and the paging flag is cleared.
        adapter.submitList(items) {
            if (isLoadingMore) {
                binding.recyclerView.scrollToPosition(0)
                endlessScrollListener.resetLoading()
            }
        }
    }

    /**
     * Swipe-to-refresh reloads from the view model and resets the scroll listener's paging state,
     * so endless loading starts over.
     */
    private fun refreshNotifications() {
        viewModel.reloadItems()
        endlessScrollListener.reset()
    }

    /**
     * It evaluates to null when no theme colors exist yet; the accent color tints both the icon
     * and a span covering the whole title, from 0 to its length.
     */
    private fun tintTitleMenuItem() = themeColorsLiveData.value?.run {
        val color = toolbarAccentColor
        titleMenuItem?.let {
            it.icon?.setTint(color)
            SpannableString(it.title).apply {
                setSpan(ForegroundColorSpan(color), 0, length, 0)
            }.also { tintText -> it.title = tintText }
        }
    }

    /**
     * This works like the title tint but uses the toolbar action color.
     */
    private fun tintSecondaryMenuItem() = themeColorsLiveData.value?.run {
        val color = toolbarActionColor
        secondaryMenuItem?.let {
            it.icon?.setTint(color)
            SpannableString(it.title).apply {
                setSpan(ForegroundColorSpan(color), 0, length, 0)
            }.also { tintText -> it.title = tintText }
        }
    }

    private fun tintPrimaryMenuItem() {
        val color = themeColorsLiveData.value?.screenHeaderTextColor
        // The elvis return leaves the method without tinting when there is no color yet.
        primaryMenuItem?.icon?.setTint(color ?: return)
    }

    private fun showConfirmDialog() {
        // When offline, a snackbar is shown and no dialog opens.
        if (viewModel.isOffline()) {
            showError(getString(R.string.err_offline_notification_operation))
        } else {
            // A detached fragment has no context, so no dialog is built.
            context?.let {
                val dialog: AlertDialog = themedAlertDialog.newBuilder(it).create().apply {
                    setMessage(getString(R.string.dialog_send_notification_title))
                    setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        getString(R.string.dialog_send_notification_cancel)
                    ) { dialogInterface: DialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    // The positive button calls sendTestNotification; the negative button only
                    // dismisses.
                    setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getString(R.string.build_components_screen_dialog_cancel)
                    ) { _: DialogInterface, _ -> viewModel.sendTestNotification() }
                }
                dialog.addRtlSupport()
                dialog.showIfActivityAlive()
            }
        }
    }

    /**
     * This needs binding to be initialized, since the snackbar is anchored to its root view.
     */
    private fun showError(message: String) {
        SnackbarFactory.errorSnackbar(
            message,
            themeColorsLiveData.value
        ).showOnView(binding.root)
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it survives view re-creation within the
        // same fragment instance.
        viewModel = ViewModelProvider(
            this,
            mViewModelFactory
        ).get(NotificationSettingsViewModel::class.java)
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.title.setText(R.string.notifications)
        // Cases are checked in order: a hidden menu always shows a back arrow whatever showNavUp
        // holds; otherwise showNavUp shows the instance list icon; otherwise home is turned off
        // and the title padding is applied.
        viewModel.showEmpty.observe(viewLifecycleOwner) { showNavUp ->
            (requireActivity() as AppCompatActivity).supportActionBar?.let { actionBar ->
                when {
                    isMenuHidden() -> {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setHomeAsUpIndicator(
                            getTintedDrawable(
                                context,
                                CommonR.drawable.back_arrow,
                                viewModel.themeColors.get().screenHeaderTextColor
                            )
                        )

                        val contentDescription = resources.getString(
                            R.string.backbtn_contentdescription,
                            resources.getString(R.string.notifications),
                        )
                        actionBar.setHomeActionContentDescription(contentDescription)
                    }
                    showNavUp -> {
                        actionBar.setDisplayHomeAsUpEnabled(true)
                        actionBar.setHomeAsUpIndicator(
                            getTintedDrawable(
                                context,
                                R.drawable.ic_instance_list,
                                viewModel.themeColors.get().screenHeaderTextColor,
                            )
                        )
                        actionBar.setHomeActionContentDescription(R.string.instance_list_contentdescription)
                    }
                    else -> {
                        actionBar.setDisplayHomeAsUpEnabled(false)
                        applyTextPadding(binding.toolbarLayout.title)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Row actions reach onToggleRead, onDelete and onOpenNotification because this fragment is
        // the listener.
        adapter.setClickListener(this)
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.swipeRefresh.setOnRefreshListener { refreshNotifications() }

        // The item count and page number are ignored; every trigger just calls
        // refreshNotifications on the view model.
        endlessScrollListener = EndlessScrollListener(layoutManager, { itemsCount: Int, currentPage: Int ->
            viewModel.refreshNotifications()
        })
        binding.recyclerView.addOnScrollListener(endlessScrollListener)
    }

    override fun onToggleRead(requestId: String) {
        // The row's requestId is passed to retryRequest.
        viewModel.retryRequest(requestId)
    }

    override fun onDelete(requestId: String) {
        // The row's requestId is passed to cancelRequest.
        viewModel.cancelRequest(requestId)
    }

    override fun listenForLayout() {
        listenForLayoutReady()
    }

    override fun onOpenNotification(requestId: String) {
        // The dynamic menu found for this fragment is sent along with the requestId.
        viewModel.updateDeviceRequest(requestId, findDynamicMenu())
    }

    override fun requestInitialFocus() {
        // Focus goes to the first image button in the bound toolbar, so the binding must already
        // exist.
        ToolbarFocusHelper.focusFirstImageButton(
            binding.toolbarLayout.toolbar,
            context
        )
    }

    companion object {
        /**
         * This creates an instance with no arguments; the fragment is configured entirely by
         * injection.
         */
        fun createFragment(): NotificationsFragment {
            return NotificationsFragment()
        }
    }
}
