/*
 * Hosts a parameter input form whose screens, action button and completion are driven by
 * ParameterViewModel LiveData. onCreate binds the layout, applies the security policy, creates the
 * view model, and only then installs the layout listener, the observers and the back callback,
 * because each of them reads the lateinit viewModel. Fragment changes go through FragmentNavigator
 * and also re-evaluate whether system back is intercepted. Completion paths set an OK result built
 * by AlertResultIntents and finish. The companion builds launch intents whose extras pass through
 * bundleWithCacheKey, and restoreResultExtras merges cached bundles back into returned results.
 */
package com.zennetec.mobilesky.parameter

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.databinding.ActivityParameterBinding
import app.emptystate.PinAwareActivity
import app.injection.app.ParameterViewModel
import app.util.AlertResultIntents
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.offline.OfflineFeatureLifecycleObserver
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.bundleWithCacheKey
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.LocationTracking
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import jaldanix.RedirectionDialogFragment
import javax.inject.Inject
import org.parceler.Parcels
import theme.ActionHandler
import theme.ThemeColors
import ui.signature.TextEntryDialog
import app.viewmodel.ViewModelFactory2

internal class ParameterActivity : PinAwareActivity(), RedirectionDialogFragment.RedirectionListener, TextEntryDialog.TextEntryListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var offlineFeatureObserver: OfflineFeatureLifecycleObserver
    @Inject
    lateinit var securityPolicy: SecurityPolicy
    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>

    @Inject
    lateinit var parameterActivityFragmentManager: FragmentNavigator

    @Inject
    lateinit var themeProvider: ActionHandler

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var binding: ActivityParameterBinding
    lateinit var viewModel: ParameterViewModel

    /**
     * Forwards system back to the view model while enabled. isEnabled is recomputed from
     * isSubmitEnabled in onCreate and on each fragment change. When it is disabled, back falls
     * through to the default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.handleBackPressed()
        }
    }

    private fun observeViewModel() {
        // Each emitted state shows its fragment and then recomputes back interception, so the two
        // stay in step.
        viewModel.fragmentLiveData.observe(this, Observer(::setFragment))
        // Only a true value with barcode disabled sets the "document updated" info result. Any
        // emission, including false or null, pops the back stack and finishes.
        viewModel.hasTemplateLiveData.observe(this) {
            if (it == true) {
                if (viewModel.isBarcodeEnabled.not()) {
                    setResultWithBundle(
                        RESULT_OK,
                        AlertResultIntents.createResultIntent(
                            mutableListOf(
                                AlertModel(
                                    null,
                                    getString(R.string.alert_success_document_updated),
                                    AlertModel.AlertType.info
                                )
                            ),
                            false,
                            null,
                            null,
                            false
                        )
                    )
                }
            }
            parameterActivityFragmentManager.popBackStack()
            finish()
        }
        // distinctUntilChanged drops repeated equal (enabled, action) pairs, so the button is not
        // rebound for the same state.
        viewModel.actionLiveData.distinctUntilChanged().observe(this) { (enabled, action) ->
            if (enabled) {
                // When enabled is true but the action is null, the container keeps whatever
                // visibility it had before.
                if (action == null) return@observe
                bindActionButton(binding, action)
                binding.actionContainer.visibility = View.VISIBLE
            } else {
                binding.actionContainer.visibility = View.GONE
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this activity's viewModelStore, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
    }

    private fun setFragment(fragmentType: ParameterFragmentState) {
        parameterActivityFragmentManager.showFragment(fragmentType)
        // This runs after showFragment, and isSubmitEnabled reads fragmentLiveData.value, which
        // already holds the newly dispatched state.
        backPressedCallback.isEnabled = isSubmitEnabled
    }

    private fun observeLayoutChanges() {
        // Forwards the visible display frame and the root height on every layout pass
        val root: View? = window.decorView.findViewById(android.R.id.content)
        // The listener fires on every global layout pass. Each time, it passes the window's
        // visible frame and the full root height to the view model. For example, a frame bottom of
        // 1200 against a root height of 2000 leaves 800 pixels uncovered for the view model to
        // judge.
        root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            viewModel.updateKeyboardVisibility(r, screenHeight)
        }
    }

    private fun bindActionButton(binding: ActivityParameterBinding, action: ParameterAction) {
        // let returns Unit when iconModel is non-null, so the elvis branch runs only for a null
        // icon and hides it.
        action.iconModel?.let {
            binding.actionIcon.setIcon(it)
            binding.actionIcon.visibility = View.VISIBLE
        } ?: binding.actionIcon.run { visibility = View.GONE }

        binding.actionButton.text = action.label
        // Rebinding replaces the click listener, so a click always applies the most recently bound
        // action.
        binding.actionButton.setOnClickListener {
            onActionClick(action, it)
        }
        // A null label leaves the container's previous content description in place.
        action.label?.let(binding.actionContainer::setContentDescription)
    }

    private fun onActionClick(action: ParameterAction, view: View) {
        // A click hands only the action's attributes to the view model. The clicked view is not
        // used.
        viewModel.applyActionAttributes(action.attributes)
    }

    /**
     * True on every non-template screen. On the template screen it is true only with a document
     * and barcode off. For example, template, hasDocument = true and isBarcodeEnabled = true gives
     * false, so back is not intercepted.
     */
    private val isSubmitEnabled: Boolean
        get() {
            val isTemplateScreen = viewModel.fragmentLiveData.value == ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT
            val hasDocument = viewModel.hasDocument
            val isBarcodeEnabled = viewModel.isBarcodeEnabled

            return !isTemplateScreen || (hasDocument && !isBarcodeEnabled)
        }

    override fun onTextSubmitted(input: String) {
        viewModel.runAppAction(input)
    }

    override fun onWriteBackConfirmed(action: ActionManager.WriteBackAction) {
        viewModel.performWriteBack(action)
    }

    override fun onWriteBackTriggered(actionLabel: String, actionId: String, documentId: String) {
        appseeAnalyticsTracker.get().trackActionConfirmation(
            actionLabel,
            actionId,
            documentId,
            viewModel.offlineStateTracker.isOffline(),
            AnalyticsEventTracker.ScreenType.INPUT_FROM
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving while any other fragment state is shown reach neither the view model
        // nor super.
        if (viewModel.fragmentLiveData.value == ParameterFragmentState.PARAMETER_TEMPLATE_FRAGMENT) {
            // Cached extras are restored first, so the view model sees the full result bundle.
            data?.let(Companion::restoreResultExtras)
            // super receives the result only when the view model reports it did not handle it.
            if (!viewModel.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parameter)
        // The binding receives the theme colors LiveData itself, not a snapshot of its value.
        binding.setThemeColors(themeColorsLiveData)
        // A screen shown over the form (a full-screen map) hides the form while it shows.
        requireViewById<ViewGroup>(R.id.fragmentContainer).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { binding.parameterFragmentContainer.visibility = View.INVISIBLE }
            override fun onChildViewRemoved(parent: View, child: View) { binding.parameterFragmentContainer.visibility = View.VISIBLE }
        })
        // The policy is applied to the window before the view model and any observers are set up.
        securityPolicy.applyToWindow(window)
        // This must precede observeLayoutChanges, observeViewModel and isSubmitEnabled, which all
        // dereference viewModel.
        initViewModel()
        observeLayoutChanges()
        observeViewModel()
        backPressedCallback.isEnabled = isSubmitEnabled
        // The callback is registered with this activity as lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    // Replaces the result extras with the bundle stored under the result cache key
    fun setResultWithBundle(resultCode: Int, data: Intent?) {
        // A null intent goes straight to setResult. Otherwise, any existing extras are cleared and
        // only the bundle derived from them is put back.
        if (data != null) {
            (data.extras?.bundleWithCacheKey("safe_args_result") ?: null).let { bundle ->
                data.extras?.let { data.replaceExtras(Bundle()) }
                if (bundle != null) {
                    data.putExtras(bundle)
                }
            }
        }
        setResult(resultCode, data)
    }

    fun finishWithAlerts(
        alerts: List<AlertModel>,
        autoDismiss: Boolean,
        alertDestination: DestinationScreen?,
        alertRedirection: Redirection?,
        finishParentContext: Boolean
    ) {
        // In reset-after-submit mode no result is set and the activity stays open. All fragments
        // are removed, and the document is cleared in the removal callback.
        if (viewModel.isResetAfterSubmit == true) {
            parameterActivityFragmentManager.removeAllFragments {
                viewModel.clearDocumentIfReset()
            }
        } else {
            // autoDismiss is passed as alertsRequireDismissal, and finishParentContext as
            // dismissScreen.
            setResultWithBundle(
                RESULT_OK,
                AlertResultIntents.createResultIntent(
                    alerts =  alerts,
                    alertsRequireDismissal =  autoDismiss,
                    destinationScreen =  alertDestination,
                    redirection =  alertRedirection,
                    dismissScreen =  finishParentContext
                )
            )
            // The document is refreshed before the back stack is popped and the activity finishes.
            viewModel.refreshDocument()
            parameterActivityFragmentManager.popBackStack()
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun createWriteBackIntent(
            context: Context,
            writeBackAction: ActionManager.WriteBackAction,
            documentParamValues: List<ParamValue<*>>?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            selectedGroupId: String?
        ): Intent = buildIntent(
            context = context,
            actionModel = writeBackAction.redirection,
            parameterDocument = writeBackAction.parameterDocumentProperties?.embeddedParameterDocument ?: writeBackAction.fetchedParameterDocument,
            parameterData = writeBackAction.parameterData,
            previousDocumentId = writeBackAction.previousDocumentId,
            paramValues = documentParamValues,
            buttonId = writeBackAction.actionMetadata.id,
            documentId = documentId,
            groupId = selectedGroupId,
            filterValues = filterValues,
            locationTracking = writeBackAction.locationTracking,
            offlineDataSourceDocumentCacheKey = writeBackAction.offlineDataSourceDocumentCacheKey,
        )

        /**
         * Carries only the outbox identifier, converted with toInt. Unlike the other builders, it
         * does not go through bundleWithCacheKey.
         */
        fun createOutboxIntent(context: Context, outboxItem: OutboxItem) =
            Intent(context, ParameterActivity::class.java).apply {
                putExtra("outbox_id", outboxItem.identifier.toInt())
            }

        @JvmStatic
        fun createParameterFormIntent(
            context: Context?,
            parameterDocument: FullDocumentNetworkModel,
            redirection: Redirection
        ) = Intent(context, ParameterActivity::class.java).apply {
            // Only this builder sets "is_parameterized_input_form" to true.
            val args = Bundle().apply {
                putBoolean("is_parameterized_input_form", true)
                putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                putParcelable("action_model", Parcels.wrap(redirection))
            }
            // The same cache-key extension and key as buildIntent are used, so both launch paths
            // deliver extras the same way.
            putExtras(args.bundleWithCacheKey("parameter_screen_bundle_cache_key"))
        }

        @JvmStatic
        fun restoreResultExtras(data: Intent) {
            // The "safe_args_result" string is used as a lookup key into the app's cached bundles.
            // If the key or the cached bundle is missing, data is left unchanged. Otherwise, the
            // cached bundle is added to the existing extras.
            data.getStringExtra("safe_args_result")?.let {
                SkyNowApp.getInstance().getCachedBundle(it)?.let { bundle ->
                    data.putExtras(bundle)
                }
            }
        }

        private fun buildIntent(
            context: Context,
            actionModel: Redirection,
            parameterDocument: FullDocumentNetworkModel?,
            parameterData: ParameterData?,
            previousDocumentId: String?,
            paramValues: List<ParamValue<*>>?,
            buttonId: String?,
            documentId: String?,
            filterValues: List<ListParamFilterValue>?,
            groupId: String?,
            locationTracking: LocationTracking?,
            offlineDataSourceDocumentCacheKey: String?
        ): Intent =
            Intent(context, ParameterActivity::class.java).apply {
                // Every key is written even when its value is null. putString stores the key with
                // a null value.
                val extras = Bundle().apply {
                    putParcelable("action_model", Parcels.wrap(actionModel))
                    putParcelable("location_tracking", Parcels.wrap(locationTracking))
                    // Parameter values and filter values are both wrapped through
                    // ParamValue.wrapParcelList, not Parcels.wrap.
                    putParcelable("parameter_document_params_value", ParamValue.wrapParcelList(paramValues))
                    putParcelable("parameter_data", Parcels.wrap(parameterData))
                    putParcelable("parameter_document", Parcels.wrap(parameterDocument))
                    putString("parameter_previous_document_id", previousDocumentId)
                    putString("parameter_button_id", buttonId)
                    putString("document_id", documentId)
                    putString("selected_group_id", groupId)
                    putParcelable("filter_values", ParamValue.wrapParcelList(filterValues))
                    putString("offline_data_source_document_cache_key", offlineDataSourceDocumentCacheKey)
                }
                putExtras(extras.bundleWithCacheKey("parameter_screen_bundle_cache_key"))
            }
    }
}
