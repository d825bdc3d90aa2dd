/*
 * Shows the list of configured environments, lets the user add, edit, delete, log into or log out
 * of them, and reflects each one's login status. Two view models split the work: a fragment-scoped
 * list view model supplies the environments and their statuses, and an activity-scoped management
 * view model receives actions such as login or removal. Launch arguments set by the factory
 * methods decide whether statuses come from the cache, from a fresh fetch or from an
 * active-instance logout. Logout progress is shown in a dialog that closes when the manager
 * reports an instance switch, or after five seconds on a background timer.
 */
package com.zennetec.mobilesky.ui.environments

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.emptystate.NetworkSettingsPrompt
import app.ui.common.Severity
import app.dialogs.EnvironmentEditDialog
import app.auth.environments.ErrorDisplayHelper
import logging.Logger
import app.accessibility4.NetworkSecurityUtils
import app.accessibility4.NetworkStateMonitor
import app.progress.ProgressDialogFragment
import app.resources2.ThemedDialogBuilder
import app.safeargs.BaseFragment
import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager
import theme.ThemeColors
import app.ui.ColorUtils2
import app.ui.showIfActivityAlive

import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.databinding.FragmentInstanceListBinding
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.utils.NetworkHelper
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.parceler.Parcels

class EnvironmentsFragment : BaseFragment(), EnvironmentsAdapter.EnvironmentActionListener,
    MenuProvider, AppCallbacks {

    /**
     * Non-null only between onCreateView and onDestroyView; helpers that need the view return
     * early when it is null.
     */
    private var binding: FragmentInstanceListBinding? = null
    @Inject
    lateinit var adapter: EnvironmentsAdapter2
    private lateinit var viewModel: EnvironmentsListViewModel
    private lateinit var environmentManagementViewModel: EnvironmentManagementViewModel
    @Inject
    @JvmField
    var demoEnvironment: EnvironmentModel? = null

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var themeColors: javax.inject.Provider<ThemeColors>
    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>

    @Inject
    lateinit var themedAlertDialog: ThemedDialogBuilder

    @Inject
    lateinit var analyticsHelper: ErrorDisplayHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var connectivityHelper: NetworkStateMonitor

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var connectionAlertManager: NetworkSettingsPrompt

    @Inject
    lateinit var helper: NetworkHelper
    private var progressDialog: ProgressDialogFragment? = null
    private var actionBar: ActionBar? = null
    private var logoutMenuItem: MenuItem? = null
    private var demoMenuItem: MenuItem? = null
    @Inject
    lateinit var handler: Handler
    /**
     * Runs the fallback dismissal of the logout progress dialog on its own background thread; it
     * is cancelled in onDestroy.
     */
    private val timer = Timer()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The menu provider is added once per view lifecycle owner, so it is removed with each
        // destroyed view and added again for the next one.
        viewLifecycleOwnerLiveData.observe(this) {
            it?.let { owner ->
                if (context is ComponentActivity) {
                    context.addMenuProvider(this@EnvironmentsFragment, owner)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, while the management view model below is scoped to the activity
        // and so is shared with other fragments of the same activity.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[EnvironmentsListViewModel::class.java]
        applyStartupState(viewModel)

        environmentManagementViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[
                EnvironmentManagementViewModel::class.java,
            ]

        // Registers for onInstanceSwitched; the matching removal is in onDestroy.
        serviceNow.addListener(this)

        // The advanced-settings sheet returns a Parceler-wrapped model under this key, and it is
        // removed only when unwrapping yields a non-null model.
        setFragmentResultListener("environment_advanced_settings_request_key") { _, bundle ->
            Parcels.unwrap<EnvironmentModel?>(bundle.getParcelable<Parcelable>("resultKeyEnvironmentModel"))
                ?.let(environmentManagementViewModel::removeEnvironment)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_instance_list, menu)
        menu.setGroupDividerEnabled(true)
        MenuCompat.setGroupDividerEnabled(menu, true)
        menu.findItem(R.id.instance_icon)?.icon?.setTint(themeColors.get().accentColor)
        menu.findItem(R.id.menu_add_environment)?.apply {
            contentDescription = title
        }
        demoMenuItem = menu.findItem(R.id.menu_demo_environment)?.apply {
            contentDescription = title
        }
        logoutMenuItem = menu.findItem(R.id.menu_logout)?.apply {
            contentDescription = title
        }

        // Sets the starting visibility from the current value; the observer in onCreateView keeps
        // it in step afterwards.
        viewModel.canRemoveEnvironments.value?.let {
            logoutMenuItem?.isVisible = it
        }

        demoMenuItem?.isVisible = viewModel.isDemoEnvironment()
        if (viewModel.canAddEnvironment()) {
            menu.findItem(R.id.menu_add_environment).isVisible = false
        }

        // Each title is wrapped in a span over its full length so that only that item's text is
        // coloured, destructive for logout and accent for the others.
        val logoutTitle = SpannableString(logoutMenuItem?.title)
        logoutTitle.setSpan(
            ForegroundColorSpan(themeColors.get().destructiveColor),
            0,
            logoutTitle.length,
            0,
        )

        logoutMenuItem?.title = logoutTitle

        val demoTitle = SpannableString(demoMenuItem?.title)
        demoTitle.setSpan(
            ForegroundColorSpan(themeColors.get().accentColor),
            0,
            demoTitle.length,
            0,
        )
        demoMenuItem?.title = demoTitle
        demoMenuItem?.icon?.setTint(themeColors.get().accentColor)

        val addTitle = SpannableString(menu.findItem(R.id.menu_add_environment)?.title)
        addTitle.setSpan(
            ForegroundColorSpan(themeColors.get().accentColor),
            0,
            addTitle.length,
            0,
        )
        menu.findItem(R.id.menu_add_environment)?.let {
            it.title = addTitle
            it.icon?.setTint(themeColors.get().accentColor)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentInstanceListBinding>(
            inflater,
            R.layout.fragment_instance_list,
            parent,
            false,
        )
        binding.lifecycleOwner = this
        binding.themeColors = themeColorsLiveData
        binding.viewModel = viewModel.environmentsLiveData
        this.binding = binding
        setupActionBar()
        setupRecyclerView()
        // The LiveData emits a pair of the environment list and its status data, and the adapter
        // receives both together.
        viewModel.environmentsWithStatus.observe(viewLifecycleOwner) {
            val envModel = it.first
            val status = it.second
            adapter.submitEnvironments(envModel, status)
        }
        viewModel.canRemoveEnvironments.observe(viewLifecycleOwner) { canRemove ->
            logoutMenuItem?.isVisible = canRemove
        }
        viewModel.hasActiveEnvironment.observe(viewLifecycleOwner) { isLoggedIn ->
            handler.post {
                actionBar?.setDisplayHomeAsUpEnabled(isLoggedIn)
            }
        }
        return binding.root
    }

    private fun setupActionBar() {
        val binding = binding ?: return
        val activity = requireActivity() as AppCompatActivity
        // The fragment's toolbar becomes the activity's support action bar, so it has to be set up
        // again each time a view is created.
        activity.setSupportActionBar(binding.toolbar)
        actionBar = activity.supportActionBar
        // The close-style up arrow appears only while the manager has a current environment.
        actionBar?.setDisplayHomeAsUpEnabled(serviceNow.environment != null)
        actionBar?.title = ""
        // If no theme value has arrived yet, the default up indicator is kept without tinting.
        themeColorsLiveData.value?.let {
            val themedDrawable = ColorUtils2.getTintedDrawable(context,
                R.drawable.ic_close,
                it.accentColor
            )
            actionBar?.setHomeAsUpIndicator(themedDrawable)
        }
    }

    private fun setupRecyclerView() {
        val binding = binding ?: return
        // Item size changes do not resize the list itself, so the RecyclerView can skip relayout
        // of its own bounds.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setListener(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_add_environment -> {
                environmentManagementViewModel.postAction(EnvironmentManagementViewModel.EnvironmentAction.ModelSelected())
                trackDefaultEvent()
                true
            }

            R.id.menu_demo_environment -> {
                // A true result from canLogin is treated as the demo already being the active
                // environment, so the screen simply closes.
                demoEnvironment?.let { demoEnv ->
                    if (viewModel.canLogin(demoEnv)) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        Logger.info("Already selected demo environment - nothing to switch to")
                    } else {
                        // The demo model is stored through the management view model before the
                        // login action is posted for it.
                        environmentManagementViewModel.updateEnvironment(demoEnv)
                        environmentManagementViewModel.postAction(
                            EnvironmentManagementViewModel.EnvironmentAction.LoginStarted(
                                demoEnv,
                                null
                            )
                        )
                    }
                }
                true
            }

            R.id.menu_logout -> {
                // The progress dialog is created once and reused on later logout taps;
                // onInstanceSwitched or the timer closes it.
                if (progressDialog == null) {
                    progressDialog =
                        ProgressDialogFragment.newInstance(getString(R.string.instance_logging_out))
                }
                progressDialog?.show(childFragmentManager, "CustomProgressDialogFragment")
                serviceNow.logoutAll(viewModel.getEnvironments())
                true
            }

            android.R.id.home -> {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            }

            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the current statuses so that a later start with the cache flag, or without
        // internet, can restore them in applyStartupState.
        viewModel.cacheLoginStatuses()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item colours come from the theme, so each theme emission rebinds every row.
        themeColorsLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        if (!connectivityHelper.hasInternetCapability) {
            connectionAlertManager.showNetworkWarning(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceNow.removeListener(this)
        // Stops any pending five-second dismissal from firing after the fragment is gone.
        timer.cancel()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter outlives the view, so it is detached here to release the
        // RecyclerView before the binding is dropped.
        binding?.recyclerView?.adapter = null
        binding?.unbind()
        binding = null
    }

    override fun onEdit(environment: EnvironmentModel) {
        // Editing the environment that canLogin reports as selected is refused with a dialog; any
        // other environment gets the delete confirmation.
        if (viewModel.canLogin(environment)) {
            // This is the environment selected
            showErrorDialog()
        } else {
            showEnvironmentDialog(environment)
        }
    }

    override fun onFlagChanged(environment: EnvironmentModel, isFlagged: Boolean) {
        // The bottom sheet receives the flag state and whether environments may be edited, read
        // from the shared management view model.
        EnvironmentActionBottomSheetFragment.show(childFragmentManager, environment, isFlagged,
            environmentManagementViewModel.canEditEnvironments())
    }
    override fun onDelete(environment: EnvironmentModel) {
        environmentManagementViewModel.postAction(
            EnvironmentManagementViewModel.EnvironmentAction.ModelSelected(
                environment
            )
        )
    }

    override fun onSelect(environment: EnvironmentModel) {
        EnvironmentAdvancedSettingsBottomSheetFragment.showEnvironmentModel(parentFragmentManager, environment)
    }

    override fun onItemClick(environment: EnvironmentModel) {
        // The checks run in order: blocked cleartext URL, environment already selected, another
        // session still logged in; only if all three pass is the switch tracked and the login
        // posted.
        if (NetworkSecurityUtils.isCleartextBlocked(environment.url)) {
            showMessage(R.string.sn_mobilesky_network_security_message)
            return
        }
        if (viewModel.canLogin(environment)) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            Logger.info("Already selected environment - nothing to switch to")
            return
        }

        if (viewModel.isLoggedIn()) {
            showMessage(R.string.login_fail_logout_error)
            return
        }
        trackInstanceListScreen()
        environmentManagementViewModel.postAction(
            EnvironmentManagementViewModel.EnvironmentAction.LoginStarted(
                environment,
                null
            )
        )
    }

    override fun onRemove(environment: EnvironmentModel?) {
        // The dialog hands back the edited model, which is passed to addEnvironment on the
        // management view model.
        val dialog = EnvironmentEditDialog.create(environment) { environmentModel ->
            environmentManagementViewModel.addEnvironment(environmentModel)
        }
        dialog.show(childFragmentManager, "RenameInstanceDialogFragment")
    }

    override fun onDuplicate(environment: EnvironmentModel) {
        // Starts an asynchronous logout of just this environment; the progress dialog closes when
        // onInstanceSwitched arrives or after five seconds.
        serviceNow.logoutEnvironment(BravoTecReason.AsyncInstanceLogout, environment)
        showLogoutProgress()
    }

    private fun applyStartupState(listViewModel: EnvironmentsListViewModel) {
        // Example: create(ActiveInstanceLogout with a non-null explanation) stores true for both
        // logout keys, so statuses are updated and no progress dialog is shown; without an
        // explanation the second key is false and the progress dialog appears.
        val args = safeArguments
        when {
            args.getBoolean(KEY_IS_ACTIVE_INSTANCE_LOGOUT) -> {
                listViewModel.updateEnvironmentStatus()
                if (!args.getBoolean(KEY_IS_ACTIVE_INSTANCE_LOGOUT_WITH_REASON)) {
                    showLogoutProgress()
                }
            }
            // Arguments from createFromCache(true) reach this branch because the logout key is
            // never stored there and getBoolean defaults to false; being offline also forces the
            // cache.
            args.getBoolean(KEY_SET_ENVIRONMENT_LOGIN_STATUS_FROM_CACHE) ||
                !connectivityHelper.hasInternetCapability -> {
                listViewModel.setLoginStatusesFromCache()
            }
            else -> {
                // The default path, with the device online and no flags set, asks the list view
                // model for fresh statuses.
                listViewModel.fetchInstanceStatus()
            }
        }
    }

    private fun trackDefaultEvent() {
        // The analytics tracker is resolved lazily through its provider, and the event is skipped
        // if the provider yields null.
        appseeAnalyticsTracker.get()?.trackAddNewInstance()
    }

    private fun trackInstanceListScreen() {
        appseeAnalyticsTracker.get()?.trackInstanceChange(AnalyticsEventTracker.TriggerType.INSTANCE_LIST_SCREEN)
    }

    private fun showMessage(@StringRes resId: Int) {
        // A message requested after the view is destroyed is silently dropped.
        val binding = binding ?: return
        CustomSnackbar.makeWithResId(
            resId,
            Severity.INFO,
            themeColors.get(),
        ).showOnView(binding.snackbarAnchor)
    }

    private fun showErrorDialog() {
        val showDialog = themedAlertDialog.newBuilder(requireContext())
            .setTitle(getString(R.string.cannot_edit_instance))
            .setMessage(getString(R.string.selected_instance_cannot_edit))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.ok_uppercase)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // AlertDialog buttons exist only once the dialog is shown, so styling comes after the show
        // call, and the null-safe call covers the case where it was not shown.
        showDialog.showIfActivityAlive()
        showDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            isAllCaps = false
            setTextColor(
                themeColorsLiveData.value?.defaultTextColor ?: requireContext().getColor(R.color.defaultTextColor),
            )
        }
    }

    private fun showLogoutProgress() {
        // Without an attached activity nothing is shown and no timer task is scheduled.
        activity?.let {
            // Any earlier progress dialog is closed first so that only one is tracked in
            // progressDialog.
            dismissProgressDialog()
            progressDialog = ProgressDialogFragment.newInstance(getString(R.string.instance_logging_out))
                .show(it)
            // The task runs on the timer thread, so dismissal is posted back to the UI thread, and
            // only if an activity is still attached.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread { dismissProgressDialog() }
                }
            }, 5000L)
        }
    }

    override fun onInstanceSwitched(environment: ServiceComponent, reason: BravoTecReason) {
        // Callbacks can arrive while no view exists, and then they are ignored, including the
        // dialog dismissal.
        binding ?: return
        viewModel.updateEnvironmentStatus()
        // RecyclerView rejects change notifications during a layout pass, so the row refresh is
        // skipped while layout is being computed.
        if (binding?.recyclerView?.isComputingLayout == false) {
            // The row is looked up by the component's appId, which the adapter method receives as
            // its URL key.
            adapter.notifyItemChangedForUrl(environment.appId)
        }
        dismissProgressDialog()
    }

    private fun showEnvironmentDialog(environment: EnvironmentModel) {
        val showDialog =
            android.app.AlertDialog.Builder(context)
                .setTitle(getString(R.string.delete_title, environment.name))
                .setMessage(getString(R.string.delete_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.delete_configuration)) { dialog, _ ->
                    dialog.dismiss()
                    // Runs only after the user confirms with the positive button; cancelling just
                    // closes the dialog.
                    environmentManagementViewModel.selectEnvironment(environment)
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()

        showDialog?.showIfActivityAlive()
        // The confirm button takes the destructive colour and the cancel button the default text
        // colour, each falling back to a colour resource.
        showDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            isAllCaps = false
            setTextColor(
                themeColorsLiveData.value?.destructiveColor ?: requireContext().getColor(R.color.destructiveColor),
            )
        }

        showDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
            isAllCaps = false
            setTextColor(
                themeColorsLiveData.value?.defaultTextColor ?: requireContext().getColor(R.color.defaultTextColor),
            )
        }
    }

    private fun dismissProgressDialog() {
        // Any exception from dismiss is swallowed, so the timer task, onInstanceSwitched and
        // showLogoutProgress can call this whatever the dialog's state.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val KEY_SET_ENVIRONMENT_LOGIN_STATUS_FROM_CACHE = "key_set_environment_login_status_from_cache"
        private const val KEY_IS_ACTIVE_INSTANCE_LOGOUT = "key_is_active_instance_logout"
        private const val KEY_IS_ACTIVE_INSTANCE_LOGOUT_WITH_REASON = "key_is_active_instance_logout_with_reason"

        /**
         * Builds the launch arguments: the cache flag is always stored, and the two logout keys
         * are set only for an ActiveInstanceLogout reason, with the second one true when that
         * reason carries an explanation.
         */
        fun create(
            bravoTecReason: BravoTecReason?,
            setEnvironmentLoginStatusFromCache: Boolean = false,
        ): EnvironmentsFragment {
            val fragment = EnvironmentsFragment()
            val arguments = Bundle()
            arguments.putBoolean(KEY_SET_ENVIRONMENT_LOGIN_STATUS_FROM_CACHE, setEnvironmentLoginStatusFromCache)
            when (bravoTecReason) {
                is BravoTecReason.ActiveInstanceLogout -> {
                    arguments.putBoolean(KEY_IS_ACTIVE_INSTANCE_LOGOUT, true)
                    arguments.putBoolean(
                        KEY_IS_ACTIVE_INSTANCE_LOGOUT_WITH_REASON,
                        bravoTecReason.explanation != null,
                    )
                }

                else -> {
                    arguments.putBoolean(KEY_IS_ACTIVE_INSTANCE_LOGOUT, false)
                }
            }
            fragment.safeArguments = arguments
            return fragment
        }

        /**
         * Stores only the cache flag, so applyStartupState picks between the cache and a fresh
         * fetch.
         */
        fun createFromCache(setEnvironmentLoginStatusFromCache: Boolean): EnvironmentsFragment {
            val fragment = EnvironmentsFragment()
            val arguments = Bundle()
            arguments.putBoolean(KEY_SET_ENVIRONMENT_LOGIN_STATUS_FROM_CACHE, setEnvironmentLoginStatusFromCache)
            fragment.safeArguments = arguments
            return fragment
        }
    }
}
