/*
 * Shows the outbox of queued offline items in a RecyclerView, bound through data binding to
 * OutboxViewModel and an injected OutboxAdapter. The fragment registers itself as a menu provider
 * whenever a view lifecycle owner appears, and inflates the sync menu only while the view model's
 * pending count is above zero. Choosing sync runs GoOnlineUseCase, and sync outcomes arrive
 * through the Host callbacks, which show snackbars or a retry ConfirmationDialog. Theme colour
 * emissions retint the menu title, divider, navigation icon and list rows. Subscriptions and the
 * binding are released in onDestroyView.
 */
package com.zennetec.mobilesky.ui.offline

import app.alerts2.AlertSnackbarHelper
import android.content.Context
import android.graphics.Color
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
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.safeargs.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.params.ParamsActivity
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import databinding.FragmentOutboxBinding
import app.ui.ColorUtils2
import entities.OfflineWriteBackActionEntity
import javax.inject.Inject
import livedata.LiveEvent
import logging.Logger
import app.ui.common.Severity
import app.offline4.GoOnlineUseCase
import ui.lifecycle.ErrorReporter
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.OfflineModeController
import app.resources2.ResourceIds
import app.resources2.ResourceIdsSecondary
import app.resources2.StringResourceIds
import app.resources2.ViewIds
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import theme.ActionHandler
import theme.ThemeColors

class OutboxFragment : BaseFragment(),
                       OfflineSyncFragment.Host, OutboxAdapter.OutboxActionListener, MenuProvider

{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    @Inject
    lateinit var themeRepository: ActionHandler

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var offlineStatusHelper: OfflineModeController

    @Inject
    lateinit var outboxSyncManager: OfflineSyncController

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var outboxActionAdapter: OutboxAdapter

    @Inject
    lateinit var onGoOnline: GoOnlineUseCase

    @Inject
    lateinit var offlineSnackbarBuilder: OfflineSnackbars

    // Last count seen from the view model; onCreateMenu reads it to decide whether to inflate the
    // sync menu, and comparing against it avoids invalidating the menu on repeated equal values.
    private var pendingCount = 0
    private var binding: FragmentOutboxBinding? = null
    private lateinit var viewModel: OutboxViewModel
    private val disposables = CompositeDisposable()
    // Kept from onCreateMenu so later theme changes can recolour the first item's title; stays
    // null until the sync menu has been inflated once.
    private var menu: Menu? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observed forever because the fragment must catch every view lifecycle owner it creates,
        // not just while one exists; the matching removal is in onDetach.
        viewLifecycleOwnerLiveData.observeForever(lifecycleOwnerObserver)
    }

    override fun onDetach() {
        super.onDetach()
        viewLifecycleOwnerLiveData.removeObserver(lifecycleOwnerObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(OutboxViewModel::class.java)
        // Retry and delete taps in the list come back to onRetryItem and onDeleteItem here.
        outboxActionAdapter.setActionListener(this)
        securityPolicy.applyToWindow(requireActivity().window)

        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_outbox, container, false)
        binding!!.setViewModel(viewModel)
        binding!!.setThemeColors(themeColorsLiveData)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.outboxList.adapter = outboxActionAdapter

        //Adding the divider to the RecyclerView
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding!!.outboxList.layoutManager = linearLayoutManager
        val divider = DividerItemDecoration(requireActivity(),
                                            linearLayoutManager.orientation)
        val dividerIcon =
            AppCompatResources.getDrawable(binding!!.root.context, DrawableIds.divider)

        // Tints the divider with the theme colour only if one is already available; later
        // emissions are handled by the theme observer below.
        dividerIcon?.let {
            themeColorsLiveData.value?.dividerColor
            ?.let { it1 -> it.setTint(it1) }
            divider.setDrawable(it)
        }
        binding!!.outboxList.addItemDecoration(divider)

        //Observe the list of queued items
        viewModel.outboxItems.observe(viewLifecycleOwner,
                                Observer<List<OutboxItem>> {
                                    outboxActionAdapter.submitList(it)
                                })

        setupToolbar()

        // Example: if pendingCount was 3 and the view model emits null, newCount becomes 0, the
        // cache updates, and invalidating the menu makes onCreateMenu run again and skip the sync
        // menu.
        viewModel.pendingCount.observe(viewLifecycleOwner, Observer { count ->
            val newCount = count ?: 0
            if (newCount != pendingCount) {
                pendingCount = newCount
                requireActivity().invalidateOptionsMenu()
            }
        })
        // Each theme emission recolours the menu title and retints the divider drawable, then
        // rebinds all rows so they pick up the new colours.
        themeColorsLiveData.observe(viewLifecycleOwner) {
                                        applyTitleColor(menu, it)
                                        divider.getDrawable()
                                        ?.let { it2 ->
                                            divider.setDrawable(ColorUtils2.tintDrawable(it2,
                                                                                         it.dividerColor))
                                        }
                                        outboxActionAdapter.notifyDataSetChanged()
                                    }

        setRetainInstance(true)
        return binding!!.root
    }

    // Wraps the first menu item's title in a span coloured with the header text colour, falling
    // back to white when no colours are known; a null or empty menu is left alone.
    private fun applyTitleColor(menu: Menu?, colors: ThemeColors?) {
        if (menu == null || menu.size() <= 0){
            return
        }
        val item = menu.getItem(0) ?: return
        val s = SpannableString(item.title)
        s.setSpan(ForegroundColorSpan(colors?.screenHeaderTextColor ?: Color.WHITE), 0, s.length, 0)
        item.title = s
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // With no binding there is no view, so nothing is inflated or tinted.
        binding?.let {
            if (pendingCount > 0) {
                menuInflater.inflate(ResourceIdsSecondary.outbox_menu, menu)
                applyTitleColor(menu, themeColorsLiveData.value)
                this.menu = menu
            }

            // A new observer is registered on the view lifecycle owner each time the menu is
            // created, and it tints the navigation icon on every theme emission.
            val navigationIcon = it.toolbarLayout.toolbar.navigationIcon
            themeColorsLiveData.observe(viewLifecycleOwner) { colors ->
                navigationIcon?.setTint(colors.screenHeaderTextColor)
            }
        }
    }

    // Home goes through the back dispatcher; the sync action enters the same path the retry dialog
    // uses; any other item returns false so other providers may handle it.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId){
            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }
            ResourceIds.action_sync -> {
                setSyncing(false)
                true
            }
            else -> false
        }
    }

    // The confirmed flag is not read: both the menu action (false) and the retry dialog's positive
    // button (true) end in showSyncComplete.
    override fun setSyncing(confirmed: Boolean) {
        showSyncComplete()
    }

    override fun showSyncFailed() {
    }

    override fun showSyncComplete() {

        // Starts going online with the automatic trigger; a successful result is ignored and any
        // error is passed to ErrorReporter.
        onGoOnline.execute(
            requireActivity(),
            this,
            GoOnlineUseCase.SyncTrigger.AutomaticSyncTrigger
        ).subscribe(
            { ignoreAction() },
            { ErrorReporter.report(it) }
        )
    }

    // Sync outcomes are the sync controller's own result events.
    override fun getSyncResults(): LiveEvent<SyncResult> {
        return outboxSyncManager.syncResult
    }

    // A null activity means there is nowhere to show anything. ERROR looks up the pending count
    // for the offline snackbar; REQUEST_FAILED shows a snackbar when there is no network and a
    // retry dialog when there is; every other status is only logged.
    override fun showResult(activity: AppCompatActivity?, syncResult: SyncResult) {
        activity ?: return

        when (syncResult.status) {
            SyncResult.Status.ERROR -> subscribeToSyncResults(activity)
            SyncResult.Status.REQUEST_FAILED -> {
                if (!networkHelper.isNetworkAvailable(activity)) {
                    showRequestFailedSnackbar(activity)
                } else {
                    showRetryDialog(activity)
                }
            }
            else -> Logger.log("Sync failed")
        }
    }

    override fun hideProgress() {
        viewModel.hideProgress()
    }


    // Shows a success-severity snackbar in the activity's snackbar container, using the current
    // theme colours.
    override fun showProgress(activity: AppCompatActivity?) {
        CustomSnackbar.makeWithResId(
            StringResourceIds.sync_success_message,
            Severity.SUCCESS,
            themeColorsLiveData.value
        )
        .withAction(
            StringResourceIds.sync_success_action
        ) {
            ignoreSnackbarAction(it)
        }
        .showOnView(
            activity?.findViewById(ViewIds.snackbar_container)
        )
    }

    override fun dismissDialog() {
    }

    override fun showAlerts(activity: AppCompatActivity?, alerts: List<AlertModel>) {
        // The helper may return null, in which case no snackbar is shown.
        AlertSnackbarHelper.createAlertSnackbar(activity, alerts, this.themeColorsLiveData.value)?.showOnView(
            activity?.findViewById(ViewIds.snackbar_container)
        )
    }

    private fun showRequestFailedSnackbar(activity: AppCompatActivity?) {
        CustomSnackbar.makeWithResId(
            StringResourceIds.request_failed_message,
            Severity.ERROR,
            themeColorsLiveData.value
        )
        .withAction(
            StringResourceIds.request_failed_action
        ) {
            ignoreSnackbar(it)
        }
        .showOnView(
            activity?.findViewById(ViewIds.snackbar_container)
        )
    }

    // The count is handed to the injected snackbar builder together with the activity's snackbar
    // container.
    private fun showOfflineSnackbar(successful: Int, activity: AppCompatActivity) {
        offlineSnackbarBuilder.show(successful, activity.findViewById(ViewIds.snackbar_container))
    }

    private fun subscribeToSyncResults(activity: AppCompatActivity) {
        // The count is read on the IO scheduler and delivered on the main thread; on error the
        // snackbar still appears with a count of 0. The subscription joins disposables, so
        // onDestroyView cancels it.
        disposables.add(outboxSyncManager.getPendingCount().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            { successful: Int ->
                this.showOfflineSnackbar(successful, activity)
            },
            { _: Throwable ->
                this.showOfflineSnackbar(0, activity)
            }))
    }

    private fun showRetryDialog(activity: AppCompatActivity) {
        // The positive button leads to setSyncing(true) and the negative one to showSyncFailed.
        // The title comes from the application's resources, and the other strings come from the
        // fragment, so it must still be attached.
        ConfirmationDialog(
            this,
            activity.application.resources.getString(StringResourceIds.retry_dialog_title),
            getString(StringResourceIds.retry_dialog_message),
            getString(StringResourceIds.retry_dialog_positive),
            getString(StringResourceIds.retry_dialog_negative)).show(requireActivity().supportFragmentManager, "dialog")
    }

    override fun onRetryItem(item: OutboxItem) {
        viewModel.retryItem(item)
    }

    // Only OfflineWriteBackActionEntity items open a screen: parameter actions are checked before
    // params actions, unmatched entities are logged, and other item types do nothing.
    override fun onDeleteItem(item: OutboxItem) {
        if (item is OfflineWriteBackActionEntity) {
            if (item.isParameterAction()) {
                val intent = ParameterActivity.createOutboxIntent(requireContext(), item)
                startActivity(intent)
            } else if (item.isParamsAction()) {
                val intent = ParamsActivity.newIntent(requireContext(), item)
                startActivity(intent)
            } else {
                Logger.debug("Unrecognizable OfflineWriteBackActionEntity, don't know which activity to start as a result")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, so the same CompositeDisposable accepts new subscriptions
        // when the view is recreated.
        disposables.clear()
        if (binding != null) {
            binding!!.unbind()
            // After this, onCreateMenu and setupToolbar find no binding and return early.
            binding = null
        }
    }

    private fun ignoreSnackbar(snackbar: Snackbar) {
        // ignore
    }

    private fun ignoreSnackbarAction(snackbar: Snackbar) {
        // ignore
    }

    private fun ignoreAction() {
        // ignore
    }

    // Adds this fragment as menu provider once its view lifecycle owner exists
    private val lifecycleOwnerObserver: (LifecycleOwner?) -> Unit = { consumer: LifecycleOwner? ->
        if (consumer != null) {
            val activity = getActivity()
            // Passing the view lifecycle owner ties the menu provider to the view, so the activity
            // drops it when that view is destroyed.
            if (activity is ComponentActivity) {
                activity.addMenuProvider(this, consumer)
            }
        }
    }

    // Makes the layout's toolbar the activity's action bar and enables the up arrow, whose clicks
    // reach onMenuItemSelected as android.R.id.home.
    private fun setupToolbar() {
        val binding = binding ?: return
        val activity = getActivity() as AppCompatActivity?
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar)
            binding.toolbarLayout.toolbarTitle.setText(StringResourceIds.outbox_title)
            val actionBar: ActionBar? = activity.supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    // The destination is built by DestinationFactory.create with the OUTBOX type on every access,
    // not stored.
    companion object {
        /**
         * @return static outbox destination screen
         */
        val outboxDestination: DestinationScreen
            get() = DestinationFactory.create(
                DestinationScreen.StaticDestinationScreen.Type.OUTBOX)
    }
}
