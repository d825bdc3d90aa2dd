/*
 * Runs the offline settings screen: it binds the layout to an OfflineViewModel, shows sync status
 * and offline state through button visibility, alpha and clickability, and turns taps into view
 * model or use case calls. Three view model LiveData streams (sync status, sync state and an error
 * flag) feed onOfflineStatusChanged and refreshOfflineControls, which also read current view model
 * values, not just the value emitted. As OfflineSyncFragment.Host it receives sync results and
 * alerts and shows them as snackbars or dialogs on the activity's main_content view. Methods that
 * read the binding, apart from onCreateView's return, first return when it is null. Rx
 * subscriptions share one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.zennetec.mobilesky.ui.offline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.alerts2.AlertSnackbarHelper
import app.safeargs.BaseFragment
import com.zennetec.mobilesky.databinding.FragmentOfflineSettingsBinding
import com.zennetec.mobilesky.ui.dialogs.CustomThemeProperties
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.mobilesky.utils.ThemeViewUtils
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.actions.AlertModel
import app.accessibility4.AccessibilityUtils
import app.accessibility4.NetworkStateMonitor
import app.resources2.OfflineModeController
import core.R
import app.resources2.ThemedDialogBuilder
import app.ui.common.Severity
import javax.inject.Inject
import javax.inject.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import livedata.LiveEvent
import logging.Logger
import app.util.findDynamicMenu
import app.offline4.GoOnlineUseCase
import shared.R as SharedR
import app.offline2.OfflineSyncStatus
import theme.ThemeColors

class OfflineSettingsFragment : BaseFragment(), OfflineSyncFragment.Host, MenuProvider {

    companion object {
        /**
         * Static so Java callers can get the destination without an instance; DestinationFactory
         * builds it from the OFFLINE_SETTINGS type alone.
         */
        @JvmStatic
        fun getOfflineSettingsDestination(): DestinationScreen =
            DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.OFFLINE_SETTINGS)
    }

    /**
     * Assigned in onCreateView, so any method that reads it before the first view is created
     * throws, since the property is lateinit.
     */
    private lateinit var viewModel: OfflineViewModel

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that arrive outside that
     * window find null and do nothing.
     */
    private var binding: FragmentOfflineSettingsBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    /**
     * Read through get() at each use rather than once at injection.
     */
    @Inject
    lateinit var serverPropertiesRepo: Provider<ServerPropertiesPreferences>

    @Inject
    lateinit var connectivityHelper: NetworkStateMonitor

    /**
     * Supplies the sync result event for the host contract and the pending outbox count shown
     * after a sync error.
     */
    @Inject
    lateinit var outboxSyncManager: OfflineSyncController

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var onGoOnline: GoOnlineUseCase

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilder

    /**
     * Holds the goOnline and loadOutboxCount subscriptions; clear() disposes them but leaves the
     * container usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    // ================= LIFECYCLE =================
    private val lifecycleOwnerObserver = { lifecycleOwner: LifecycleOwner? ->
        if (lifecycleOwner != null) {
            (activity as? ComponentActivity)?.addMenuProvider(this, lifecycleOwner)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // observeForever is needed because the view lifecycle does not exist yet at attach time.
        // Each new view lifecycle owner registers the menu provider tied to that owner, so the
        // provider is removed when that view is destroyed; the null emitted when the view goes
        // away is ignored.
        viewLifecycleOwnerLiveData.observeForever(ObserverAdapter(lifecycleOwnerObserver))
    }

    // ================= VIEW =================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the fragment, so the same view model instance is returned when the view is
        // recreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(OfflineViewModel::class.java)

        // Applies the policy to the whole activity window, every time a view is created.
        securityPolicy.applyToWindow(requireActivity().window)

        binding = DataBindingUtil.inflate<FragmentOfflineSettingsBinding>(
            inflater, R.layout.fragment_offline_settings, container, false
        ).apply {
            setViewModel(this@OfflineSettingsFragment.viewModel)
            setThemeColors(this@OfflineSettingsFragment.themeColorsLiveData)
            setIsDark(this@OfflineSettingsFragment.isDark)
            // Lets the binding's LiveData expressions update only while this view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        // Observers are tied to the view lifecycle, so they are dropped at onDestroyView and
        // registered afresh on the next onCreateView without piling up.
        viewModel.getSyncStatusLive().observe(viewLifecycleOwner, ObserverAdapter { state ->
            onOfflineStatusChanged(state)
        })

        // The emitted sync state is not used; refreshOfflineControls reads the current values from
        // the view model itself.
        viewModel.getSyncStateLive().observe(viewLifecycleOwner, ObserverAdapter {
            refreshOfflineControls()
        })

        // Only a true emission shows the snackbar; false does nothing.
        viewModel.getErrorSubject().observe(viewLifecycleOwner, ObserverAdapter { hasError ->
            if (hasError) {
                showOfflineModeUnavailable()
            }
        })

        // These run after the binding is assigned because each returns early on a null binding;
        // checkCacheExpired may show a dialog before the view is even returned.
        updateCacheButtonsVisibility()
        setupToolbar()
        setupClickListeners()
        checkCacheExpired()
        retainInstance = true
        applyButtonStyles()

        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing subscriptions before the binding is released stops pending Rx callbacks
        // started from this view from running.
        disposables.clear()
        binding?.unbind()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // A new adapter still removes the observer added in onAttach, because ObserverAdapter
        // equality compares the wrapped function and lifecycleOwnerObserver is the same instance
        // both times.
        viewLifecycleOwnerLiveData.removeObserver(ObserverAdapter(lifecycleOwnerObserver))
    }

    // ================= MENU =================
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    /**
     * Reads the navigation icon once; the observer then tints it and the three action buttons on
     * every theme color emission while the view lives.
     */
    override fun onPrepareMenu(menu: Menu) {
        val b = binding ?: return
        val navIcon = b.toolbarLayout.toolbar.navigationIcon
        themeColorsLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter { themeColors: ThemeColors ->
                navIcon?.setTint(themeColors.screenHeaderTextColor)
                applyThemeColors(themeColors)
            }
        )
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            // setupToolbar enables home-as-up, so the toolbar arrow arrives as android.R.id.home;
            // it goes through the back dispatcher so registered back callbacks still run. Other
            // items return false so other providers may handle them.
            android.R.id.home -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                true
            }
            else -> false
        }

    // ================= OFFLINE / CACHE =================
    private fun applyThemeColors(themeColors: ThemeColors) {
        val b = binding ?: return
        val views = arrayOf<View>(
            b.cacheDownloadOrUpdate,
            b.clearCache,
            b.cancelDownload,
        )

        // Only these three action buttons get the foreground color here.
        ThemeViewUtils.ThemeColorHelper.applyForegroundColorToAll(views, themeColors)
    }

    /**
     * Maps each sync status to the state of the status text, clear-cache and cancel buttons.
     * Example: Processing hides the offline text, dims clear-cache and cancel to 0.25 and makes
     * them unclickable, and dims the offline mode row; Idle, Completed and SyncFailure show the
     * text, enable clear-cache and hide cancel.
     */
    private fun onOfflineStatusChanged(status: OfflineSyncStatus) {
        val b = binding ?: return
        when (status) {
            is OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration -> {
                b.offlineTextView.visibility = View.GONE
                disableClearCache()
                enableCancelDownload()
                refreshOfflineViews()
            }
            is OfflineSyncStatus.SyncProgress.Processing -> {
                b.offlineTextView.visibility = View.GONE
                disableClearCache()
                disableCancelDownload()
                // The row is dimmed directly here because refreshOfflineViews sets its alpha from
                // sync state, not from the status.
                b.offlineModeTextView.alpha = 0.25f
                b.offlineModeSwitch.alpha = 0.25f
            }
            OfflineSyncStatus.Idle -> {
                b.offlineTextView.visibility = View.VISIBLE
                enableClearCache()
                b.cancelDownload.visibility = View.GONE
                refreshOfflineViews()
                // Idle and Completed recompute row clickability, because leaving Processing must
                // re-enable the offline mode row.
                refreshOfflineControls()
            }
            is OfflineSyncStatus.SyncFailure -> {
                b.offlineTextView.visibility = View.VISIBLE
                enableClearCache()
                b.cancelDownload.visibility = View.GONE
                refreshOfflineViews()
            }
            OfflineSyncStatus.Completed -> {
                b.offlineTextView.visibility = View.VISIBLE
                enableClearCache()
                b.cancelDownload.visibility = View.GONE
                refreshOfflineViews()
                refreshOfflineControls()
            }
        }
    }

    /**
     * Example: sync state true with status Idle makes the offline mode row clickable; true with
     * Processing, or a false or null state, leaves it unclickable. The status text is built by the
     * view model from this fragment's resources.
     */
    private fun refreshOfflineControls() {
        val b: FragmentOfflineSettingsBinding = binding ?: return
        b.offlineStatusText.setText(viewModel.getCacheStatusText(resources))
        b.offlineModeRow.isClickable = viewModel.getSyncStateLive().value == true &&
                viewModel.getSyncStatusLive().value !is OfflineSyncStatus.SyncProgress.Processing
        refreshOfflineViews()
    }

    private fun updateCacheButtonsVisibility() {
        val b = binding ?: return
        // Both the cache toggle and the offline switch row are hidden only when neither scheduled
        // download nor incremental offline is enabled; either one alone shows both.
        if (!serverPropertiesRepo.get().isScheduledDownloadEnabled() &&
            !serverPropertiesRepo.get().isIncrementalOfflineEnabled()) {
            b.cacheToggle.visibility = View.GONE
            b.offlineSwitchRow.visibility = View.GONE
        } else {
            b.cacheToggle.visibility = View.VISIBLE
            b.offlineSwitchRow.visibility = View.VISIBLE
        }
    }

    // ================= SNACKBARS & DIALOGS =================
    private fun showOfflineWarning(activity: AppCompatActivity?) {
        // Nothing is shown when the fragment has no AppCompatActivity.
        activity ?: return
        CustomSnackbar.factory
            .makeIndefiniteWithResId(R.string.pending_outbox_download_warning, Severity.WARNING, themeColorsLiveData.value)
            .withAction(R.string.dismiss) { }
            .showOnView(activity.findViewById(R.id.main_content))
    }

    /**
     * Uses the shared "dialog" tag, so dismissCacheDialog can find whichever dialog fragment this
     * screen put up last.
     */
    private fun showSyncRetryDialog(activity: AppCompatActivity) {
        ConfirmationDialog(
            this,
            getString(R.string.sync_failed_title),
            getString(R.string.sync_failed_message),
            getString(R.string.retry),
            getString(R.string.cancel)
        ).show(activity.supportFragmentManager, "dialog")
    }

    private fun setupToolbar() {
        val b = binding ?: return
        (activity as? AppCompatActivity)?.apply {
            // With home-as-up enabled below, the toolbar's arrow reaches onMenuItemSelected as
            // android.R.id.home.
            setSupportActionBar(b.toolbarLayout.toolbar)
            b.toolbarLayout.toolbarTitle.setText(R.string.offline_settings_title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Row and switch taps call handlers that derive the requested value from the current checked
     * state; the listeners here do not change the switches themselves.
     */
    private fun setupClickListeners() {
        val b = binding ?: return

        b.cacheDownloadOrUpdate.setOnClickListener { startCacheDownload() }
        b.cancelDownload.setOnClickListener { cancelCacheDownload() }
        b.offlineModeRow.setOnClickListener {
            onOfflineModeRequested() }
        b.outboxRow.setOnClickListener { openOutbox() }
        b.clearCache.setOnClickListener { confirmClearCache() }
        b.cacheToggle.setOnClickListener { onCacheToggled() }
        b.offlineSwitchRow.setOnClickListener { onOfflineSwitchToggled() }
    }

    private fun openOutbox() {
        val stackManager = findDynamicMenu()
        // When no stack manager is found, the tap is only logged and no screen opens.
        if (stackManager != null) {
            stackManager.pushScreen(OutboxFragment.outboxDestination)
        } else {
            Logger.instance.log("fragment stack manager is null when opening attempting to open outbox fragment")
        }
    }

    /**
     * Checks run in order: offline mode on, no internet capability, then pending outbox items; the
     * first that applies shows a message and stops. Example: online, connected and a pending count
     * of 3 shows the outbox warning; a null count is treated as no pending items and the download
     * goes ahead.
     */
    private fun startCacheDownload() {
        if (viewModel.isOfflineEnabled()) {
            val infoSnackbarText = resources.getString(R.string.download_unavailable_in_offline_mode)
            showInfoSnackbar(infoSnackbarText)
            return
        }
        if (!connectivityHelper.hasInternetCapability) {
            val infoSnackbarText = resources.getString(R.string.download_unavailable_without_internet)
            showInfoSnackbar(infoSnackbarText)
            return
        }
        val pendingCount = viewModel.getPendingCountLive().value
        if (pendingCount != null && pendingCount > 0) {
            showOfflineWarning(activity as? AppCompatActivity)
            return
        }
        // Records the tap, then requests a manual sync through setSyncing.
        viewModel.reportUpdateTapped()
        setSyncing(false)
    }

    private fun onOfflineModeRequested() {
        val currentActivity = activity as? AppCompatActivity
        // With no network and offline mode on, the no-connection dialog is shown instead of
        // switching back online.
        if (currentActivity != null && !networkHelper.isNetworkAvailable(currentActivity) &&
            viewModel.isOfflineEnabled()) {
            themedAlertDialog.newBuilder(requireContext())
                .setTitle(getString(R.string.no_connection_title))
                .setMessage(getString(R.string.no_connection_message))
                .setPositiveButton(SharedR.string.ok) { di, _ -> di.cancel() }
                .show()
            return
        }

        // Offline mode on switches online; off checks the pending count: above zero shows the sync
        // warning, zero goes to handleCacheSwitch, and a null count does nothing.
        if (viewModel.isOfflineEnabled()) {
            goOnline()
        } else {
            viewModel.getPendingCountLive().value?.let { pendingCount ->
                if (pendingCount > 0) {
                    showSyncWarning(activity as? AppCompatActivity)
                } else {
                    handleCacheSwitch()
                }
            }
        }
    }

    private fun showSyncWarning(activity: AppCompatActivity?) {
        activity ?: return
        CustomSnackbar.factory
            .makeIndefiniteWithResId(R.string.pending_outbox_offline_warning, Severity.WARNING, themeColorsLiveData.value)
            .withAction(R.string.dismiss) { }
            .showOnView(activity.findViewById(R.id.main_content))
    }

    private fun onOfflineSwitchToggled() {
        val b = binding ?: return
        // Sends the opposite of the switch's current checked state; a checked switch requests
        // false.
        viewModel.setAutoDownload(!b.offlineSwitch.isChecked)
    }

    /**
     * The success callback is empty and errors go to ErrorLogger; the subscription is disposed
     * with the view.
     */
    fun goOnline() {
        disposables.add(
            onGoOnline.execute(
                requireActivity(),
                this@OfflineSettingsFragment,
                GoOnlineUseCase.SyncTrigger.AutomaticSyncTrigger
            ).subscribe(
                { },
                ErrorLogger::logError
            )
        )
    }

    private fun setAlphaByOfflineState(view: View) {
        // Full opacity only when sync state is exactly true; false or a not-yet-set null dims the
        // view to 0.25.
        view.alpha = if (viewModel.getSyncStateLive().value == true) 1.0f else 0.25f
    }

    private fun refreshOfflineViews() {
        val b = binding ?: return
        setAlphaByOfflineState(b.offlineModeTextView)
        setAlphaByOfflineState(b.offlineModeSwitch)
    }

    private fun setVisibilityByCacheState(view: View) {
        // Shown only when the enabled value is false; true or null hides the view.
        view.visibility = if (viewModel.getEnabledLive().value == false) View.VISIBLE else View.GONE
    }

    private fun applyButtonStyles() {
        val b = binding ?: return
        // Passes the Button class name as the role description of each of these views.
        val buttons = listOf(b.offlineTextView, b.cancelDownload, b.clearCache)
        buttons.forEach { button ->
            AccessibilityUtils.setRoleDescription(button, Button::class.qualifiedName)
        }
    }

    private fun disableCancelDownload() {
        val b = binding ?: return
        // Kept visible but dimmed and unclickable, so the button still shows while Processing.
        b.cancelDownload.visibility = View.VISIBLE
        b.cancelDownload.alpha = 0.25f
        b.cancelDownload.isClickable = false
    }

    private fun enableCancelDownload() {
        val b = binding ?: return
        b.cancelDownload.visibility = View.VISIBLE
        b.cancelDownload.alpha = 1.0f
        b.cancelDownload.isClickable = true
    }

    private fun disableClearCache() {
        val b = binding ?: return
        // Visibility follows the view model's enabled value in both disableClearCache and
        // enableClearCache; only alpha and clickability differ.
        setVisibilityByCacheState(b.clearCache)
        b.clearCache.alpha = 0.25f
        b.clearCache.isClickable = false
    }

    private fun enableClearCache() {
        val b = binding ?: return
        setVisibilityByCacheState(b.clearCache)
        b.clearCache.alpha = 1.0f
        b.clearCache.isClickable = true
    }

    private fun cancelCacheDownload() {
        cancelDownload()
    }

    fun cancelDownload() {
        viewModel.enableOffline()
    }

    private fun checkCacheExpired() {
        // Runs on each view creation and shows the cache expired dialog when the view model
        // reports a sync running.
        if (viewModel.isSyncRunning()) {
            showCacheExpiredDialog()
        }
    }

    private fun showCacheExpiredDialog() {
        val dialogFragment = ConfirmationDialog(
            this,
            getString(R.string.cache_expired_title),
            getString(R.string.cache_expired_message),
            getString(SharedR.string.ok),
            null
        )
        // Any earlier "dialog"-tagged dialog is dismissed first so only one shows. show throws
        // IllegalStateException once the activity has saved its state; that path returns early, so
        // reportCacheExpiry runs only when the dialog was actually shown.
        try {
            dismissCacheDialog()
            dialogFragment.show(requireActivity().supportFragmentManager, "dialog")
        } catch (e: IllegalStateException) {
            Logger.instance.log("Cache expired dialog fragment couldn't be shown - can not perform this action after onSaveInstanceState()")
            return
        }
        viewModel.reportCacheExpiry()
    }

    override fun showAlerts(
        activity: AppCompatActivity?,
        alerts: List<AlertModel>
    ) {
        // When the helper returns no snackbar, nothing is shown.
        AlertSnackbarHelper.createAlertSnackbar(
            activity,
            alerts,
            themeColorsLiveData.value
        )?.showOnView(activity?.findViewById(R.id.main_content))
    }

    fun startSync() {
        viewModel.disableOffline()
    }

    fun retrySync() {
        viewModel.requestManualSync()
    }

    private fun dismissCacheDialog() {
        // Looks up the shared "dialog" tag used by every dialog fragment this screen shows; a
        // fragment under that tag that is not a DialogFragment is left alone.
        val dialogFragment = requireActivity().supportFragmentManager
            .findFragmentByTag("dialog") as? DialogFragment
        dialogFragment?.dismiss()
    }

    fun startDownload() {
        viewModel.scheduleCacheReload()
    }

    // The sync's progress is SyncProgressDialog's; this screen shows only the results.
    override fun showProgress(activity: AppCompatActivity?) {
    }

    override fun hideProgress() {
    }

    override fun dismissDialog() {
    }

    override fun showSyncFailed() {
    }

    override fun setSyncing(isSyncing: Boolean) {
        viewModel.requestManualSync()
    }

    override fun getSyncResults(): LiveEvent<SyncResult> {
        // Results come straight from outboxSyncManager; this screen keeps no copy.
        return outboxSyncManager.syncResult
    }

    override fun showResult(
        activity: AppCompatActivity?,
        syncResult: SyncResult
    ) {
        activity ?: return

        // ERROR loads the pending outbox count to word the message; REQUEST_FAILED shows a
        // no-network snackbar when offline and a retry dialog otherwise; any other status is only
        // logged.
        when (syncResult.status) {
            SyncResult.Status.ERROR -> loadOutboxCount(activity)

            SyncResult.Status.REQUEST_FAILED -> {
                if (!networkHelper.isNetworkAvailable(activity)) {
                    showSyncErrorSnackbar(activity)
                } else {
                    showSyncRetryDialog(activity)
                }
            }

            else -> Logger.instance.log("Sync failed")
        }
    }

    /**
     * Counts on the io scheduler and shows the snackbar on the main thread; when counting fails
     * the snackbar gets zero, which selects the generic message.
     */
    private fun loadOutboxCount(activity: AppCompatActivity) {
        disposables.add(
            outboxSyncManager.getPendingCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count -> showOutboxErrorSnackbar(count, activity) },
                    { showOutboxErrorSnackbar(0, activity) }
                )
        )
    }

    private fun showOutboxErrorSnackbar(
        pendingCount: Int,
        activity: AppCompatActivity?
    ) {
        // Example: 3 pending items give the outbox-items message formatted with 3; 0 or less gives
        // the generic sync error message.
        val errorMsg =
            if (pendingCount > 0) {
                resources.getString(R.string.sync_error_outbox_items, pendingCount)
            } else {
                resources.getString(R.string.sync_error_message)
            }
        CustomSnackbar.factory
            .makeIndefiniteWithText(errorMsg, Severity.ERROR, themeColorsLiveData.value)
            .withAction(R.string.view_outbox) { openOutbox() }
            .showOnView(activity?.findViewById(R.id.main_content))
    }

    private fun confirmClearCache() {
        // Clearing is refused in offline mode with an info snackbar instead of the dialog.
        if (viewModel.isOfflineEnabled()) {
            val infoSnackbarText = resources.getString(R.string.clear_cache_unavailable_in_offline_mode)
            showInfoSnackbar(infoSnackbarText)
            return
        }
        // The dialog gets the theme's primary and secondary colors; both are null while
        // themeColors has no value yet.
        ClearCacheDialog(
            this,
            getString(R.string.clear_cache_title),
            getString(R.string.clear_cache_message),
            getString(R.string.clear_cache_confirm),
            getString(R.string.cancel),
            CustomThemeProperties(
                themeColorsLiveData.value?.primaryColor,
                themeColorsLiveData.value?.secondaryColor
            )
        ).show(requireActivity().supportFragmentManager, "dialog")
    }

    private fun onCacheToggled() {
        val b = binding ?: return
        // The requested value is the opposite of the switch's current state.
        val enable = !b.cacheSwitch.isChecked
        val incrementalBasedRequired = serverPropertiesRepo.get().isIncrementalOfflineEnabled()
        // Server settings pick the call: without incremental offline, startDownload; with
        // incremental but no scheduled download, startIncrementalUpdate; with both, startFullSync.
        // Example: incremental on, scheduled off and the switch unchecked calls
        // startIncrementalUpdate(true).
        if (!incrementalBasedRequired) {
            viewModel.startDownload(enable)
        } else if (!serverPropertiesRepo.get().isScheduledDownloadEnabled()) {
            viewModel.startIncrementalUpdate(enable)
        } else {
            viewModel.startFullSync(enable)
        }

        // Cache state is read after the request above; the started snackbar appears only when
        // enabling and the state is not NO_CACHE.
        if (enable && viewModel.getCacheState() != OfflineViewModel.CacheState.NO_CACHE) {
            showCacheStartedSnackbar()
        }
    }

    private fun showClearCacheDialog() {
        val headingStr = getString(R.string.stale_cache_title)
        // The view model's stale-after minutes fill the message's format argument.
        val descriptionStr = getString(R.string.stale_cache_message, viewModel.getStaleAfterMinutes())
        val dialogAffirmativeButtonStr = getString(R.string.stale_cache_refresh)
        val dialogNegativeButtonStr = getString(R.string.stale_cache_skip)
        ConfirmationDialog(
            this,
            headingStr,
            descriptionStr,
            dialogAffirmativeButtonStr,
            dialogNegativeButtonStr
        ).show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * Shown on this screen's root view, unlike the host snackbars that target the activity's
     * main_content.
     */
    private fun showInfoSnackbar(text: String) {
        val b = binding ?: return
        CustomSnackbar.factory
            .makeWithText(text, Severity.INFO, themeColorsLiveData.value)
            .show(b.root)
    }

    private fun showCacheStartedSnackbar() {
        val b = binding ?: return
        CustomSnackbar.factory
            .makeIndefiniteWithText(resources.getString(R.string.cache_enabled_message), Severity.INFO, themeColorsLiveData.value)
            .setAction(R.string.dismiss) { }
            .show(b.root)
    }

    private fun showSyncErrorSnackbar(activity: AppCompatActivity?) {
        CustomSnackbar.factory
            .makeIndefiniteWithResId(R.string.sync_failed_no_network, Severity.ERROR, themeColorsLiveData.value)
            .withAction(R.string.dismiss) { }
            .showOnView(activity?.findViewById(R.id.main_content))
    }

    override fun showSyncComplete() {
        CustomSnackbar.factory
            .makeWithResId(R.string.sync_success, Severity.SUCCESS, themeColorsLiveData.value)
            .withAction(R.string.close) { }
            .showOnView(activity?.findViewById(R.id.main_content))
    }

    /**
     * Reached only from onOfflineModeRequested with offline mode off and no pending items.
     * AwaitingCacheGeneration first calls enableOffline; then NO_CACHE unchecks the switch and
     * warns there is no offline data, STALE_CACHE asks whether to refresh, and any other state
     * goes offline through offlineModeTracker.
     */
    private fun handleCacheSwitch() {
        val b = binding ?: return
        if (viewModel.getSyncStatusLive().value is OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration) {
            viewModel.enableOffline()
        }
        when (viewModel.getCacheState()) {
            OfflineViewModel.CacheState.NO_CACHE -> {
                b.offlineModeSwitch.isChecked = false
                CustomSnackbar.factory
                    .makeWithResId(R.string.no_offline_data, Severity.WARNING, themeColorsLiveData.value)
                    .show(b.root)
            }
            OfflineViewModel.CacheState.STALE_CACHE -> showClearCacheDialog()
            else -> offlineModeTracker.goOffline(true, false)
        }
    }

    private fun showOfflineModeUnavailable() {
        // Shown on the activity's main_content, reached through requireActivity.
        CustomSnackbar.factory
            .makeWithResId(R.string.offline_mode_unavailable, Severity.WARNING, themeColorsLiveData.value)
            .showOnView(requireActivity().findViewById(R.id.main_content))
    }
}
