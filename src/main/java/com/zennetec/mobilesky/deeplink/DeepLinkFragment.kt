/*
 * Routes one incoming link request to a screen. The request is a deep link URI with an app-store
 * flag, a push notification, an internal link string, or an action id with table and record. It is
 * read from the fragment arguments and passed to DeepLinkViewModel2. The fragment then reacts to
 * the view model's LiveData streams. A destination either replaces the current screen or starts
 * TabsActivity, while errors open dialogs through DeepLinkErrorPresenter. The dialog outcome
 * returns as a fragment result under "deep_link_error_request_key" and may go back, open a
 * browser, or log out the active session with a reason that carries intents to resume the link.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.safeargs.BaseFragment
import app.browser2.CustomTabsConfig
import app.browser2.ExternalBrowserOpener
import databinding.FragmentLinkRoutingBinding
import app.deeplink.DeepLinkViewModel2
import app.emptystate.MenuItemsSource
import app.auth3.EndpointConfigResolver
import resources.R
import servicenow.BrowserLaunchSource
import app.servicenow.ServiceNowManager
import app.ui.common.Severity
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.utils.CustomSnackbar
import com.zennetec.mobilesky.deeplink.DeepLinkErrorPresenter.DeepLinkDialogResult
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.notifications.PushNotification
import theme.ThemeColors
import app.viewmodel.ViewModelFactory2
import javax.inject.Inject

/**
 * Also a MenuProvider, so the toolbar's Up button reaches onMenuItemSelected once onAttach has
 * registered it on the host activity.
 */
class DeepLinkFragment :
    BaseFragment(), MenuProvider {

    /**
     * The bundle keys written here are the literal keys initViewModel reads, so renaming one side
     * without the other silently drops that input.
     */
    companion object {
        fun newInstance(args: Bundle?): DeepLinkFragment = DeepLinkFragment().apply {
            // Null args become an empty Bundle, so initViewModel finds no key and the view model
            // is asked for nothing.
            this.safeArguments = args ?: Bundle()
        }

        fun newInstance(deepLinkUri: Uri, isAppStoreAwareDeeplink: Boolean): DeepLinkFragment = newInstance(
            bundleOf("key_mobile_deep_link_uri" to deepLinkUri, "key_is_app_store_aware_deeplink" to isAppStoreAwareDeeplink)
        )

        fun newInstance(pushNotification: PushNotification): DeepLinkFragment =
            newInstance(bundleOf("key_push_notification_entity" to pushNotification))

        /**
         * Only key_action_id triggers loading in initViewModel; a null table or recordId is stored
         * as null and passed through unchanged.
         */
        fun createActionBundle(actionId: String, table: String?, recordId: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("key_action_id", actionId)
            bundle.putString("key_table", table)
            bundle.putString("key_record_id", recordId)
            return bundle
        }

        /**
         * The url is carried under key_internal_link inside a LINK_ROUTING destination, and
         * initViewModel hands it to openInternalLink.
         */
        fun createInternalLinkScreen(url: String): DestinationScreen {
            val bundle = Bundle()
            bundle.putString("key_internal_link", url)
            return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.LINK_ROUTING, bundle)
        }

        /**
         * The flag defaults to false, and buildDeepLinkIntents relies on that default when it
         * rebuilds a screen for a redirect URL.
         */
        fun createDeepLinkScreen(uri: Uri, isAppStoreAwareDeeplink: Boolean = false): DestinationScreen {
            val bundle = bundleOf(
                "key_mobile_deep_link_uri" to uri,
                "key_is_app_store_aware_deeplink" to isAppStoreAwareDeeplink,
            )
            return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.LINK_ROUTING, bundle)
        }

        /**
         * Builds a destination screen for a push notification.
         */
        @JvmStatic
        fun buildPushNotificationScreen(pushNotification: PushNotification): DestinationScreen {
            // Uses the same key as the newInstance overload for notifications, so both paths reach
            // openPushNotification.
            val bundle = Bundle()
            bundle.putParcelable("key_push_notification_entity", pushNotification)
            return DestinationFactory.create(DestinationScreen.StaticDestinationScreen.Type.LINK_ROUTING, bundle)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; setupActionBar only acts while it is
     * non-null.
     */
    private var binding: FragmentLinkRoutingBinding? = null

    /**
     * Assigned in onCreateView, so buildBravoTecReason and handleErrorResult must not run before
     * the view is created.
     */
    private lateinit var viewModel: DeepLinkViewModel2

    // Viewmodel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var themeColors: LiveData<ThemeColors>

    @Inject
    lateinit var internalLinkRoutingErrorHandler: DeepLinkErrorPresenter

    @Inject
    lateinit var externalBrowserManager: ExternalBrowserOpener

    /**
     * The injected Providers are resolved with get() at the moment of use, not when injected.
     */
    @Inject
    lateinit var customTabsOptions: javax.inject.Provider<CustomTabsConfig>

    @Inject
    lateinit var serviceNow: ServiceNowManager

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>

    @Inject
    lateinit var browserMatcherProvider: javax.inject.Provider<EndpointConfigResolver>

    /**
     * Chooses the logout reason by whether the view model knows the environment id. For example, a
     * stored id gives DeepLink with that environment, while an unknown id "abc" gives
     * PrefillInstance("abc", name, host, null, false, intents). Both carry the intents that reopen
     * redirectionUrl.
     */
    private fun buildBravoTecReason(redirectionUrl: String, environmentId: String?, environmentName: String?, environmentHost: String?): BravoTecReason {
        val deepLinkTabIntents = buildDeepLinkIntents(redirectionUrl)
        val env = viewModel.findEnvironment(environmentId)
        return if (env != null) {
            BravoTecReason.DeepLink(environmentName, environmentHost, null, false, env, deepLinkTabIntents)
        } else {
            BravoTecReason.PrefillInstance(environmentId, environmentName, environmentHost, null, false, deepLinkTabIntents)
        }
    }

    /**
     * Returns exactly two intents in order: TabsActivity first, then a SingleTabActivity showing a
     * new deep link screen for redirectionUrl. FLAG_ACTIVITY_NEW_TASK is added only to the second.
     */
    private fun buildDeepLinkIntents(redirectionUrl: String): List<Intent> {
        val tabIntents: ArrayList<Intent> = ArrayList()
        val tabbedActivityIntent = TabsActivity.newIntent(requireContext())
        tabIntents.add(tabbedActivityIntent)
        val uri = Uri.parse(redirectionUrl)
        val deepLinkScreen = createDeepLinkScreen(uri)
        val singleTabIntent = SingleTabActivity.createDestinationIntent(requireContext(), deepLinkScreen).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        tabIntents.add(singleTabIntent)
        return tabIntents
    }

    /**
     * Each key is checked on its own, so if several are present every matching view model call
     * runs, in the order URI, push notification, internal link, action. This runs on every view
     * creation, so the request is issued again when the view is recreated.
     */
    private fun initViewModel() {
        // Load the deep link Uri
        safeArguments.getParcelable<Uri>("key_mobile_deep_link_uri")?.let {
            // getBoolean returns false when the key is absent.
            val isAppStoreAwareDeeplink = safeArguments.getBoolean("key_is_app_store_aware_deeplink")
            viewModel.createDeepLinkPublic(it, isAppStoreAwareDeeplink)
        }

        // If model exists, load that
        safeArguments.getParcelable<PushNotification>("key_push_notification_entity")?.let {
            viewModel.openPushNotification(it, requireContext())
        }

        // Load the route
        safeArguments.getString("key_internal_link")?.let { viewModel.openInternalLink(it) }

        // open from action button
        safeArguments.getString("key_action_id")?.let {
            // Table and record id are optional and may reach loadFromAction as null.
            viewModel.loadFromAction(it, safeArguments.getString("key_table"), safeArguments.getString("key_record_id"))
        }
    }

    /**
     * Handles the result from the error dialog.
     */
    private fun handleErrorResult(result: Bundle) {
        // A missing key yields the string "null", which can be no enum constant name, so valueOf
        // throws.
        val errorResult = DeepLinkDialogResult.valueOf(result["error_result_key"].toString())
        when (errorResult) {
            DeepLinkDialogResult.ON_CANCELLED -> activity?.onBackPressedDispatcher?.onBackPressed()
            // Requires internal_url_key to hold a String; the screen built from it replaces the
            // current one through routeToScreen.
            DeepLinkDialogResult.ON_LOAD_INTERNAL -> routeToScreen(viewModel.createUrlScreen(result.get("internal_url_key") as String))
            DeepLinkDialogResult.ON_LOAD_EXTERNAL -> {
                val externalUrl = result.get("external_url_key") as String
                // The browser package comes from the resolver; afterwards the back press removes
                // this routing screen from view.
                externalBrowserManager.openInExternalBrowser(
                    requireContext(),
                    customTabsOptions.get(),
                    externalUrl,
                    BrowserLaunchSource.LINK_ROUTING,
                    externalBrowserPackageName = browserMatcherProvider.get().resolveServiceUrl(),
                )
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Host, name and id may be null, and buildBravoTecReason decides from the id which
            // reason the logout carries.
            DeepLinkDialogResult.ON_SWITCH_INSTANCE -> {
                val redirectUrl = result.get("switch_instance_url_key") as String
                val environmentHost = result.get("error_environment_url_key") as String?
                val environmentName = result.get("error_environment_name_key") as String?
                val environmentId = result.get("error_environment_id_key") as String?
                val bravoTecReason = buildBravoTecReason(redirectUrl, environmentId, environmentName, environmentHost)
                serviceNow.logoutActive(bravoTecReason)
            }

            // The environment is looked up by the notification's instanceId. If none matches,
            // nothing happens and this screen stays open.
            DeepLinkDialogResult.ON_SWITCH_INSTANCE_PUSH_NOTIFICATION -> {
                val pushNotification = result["error_push_notification_key"] as PushNotification
                val environment = viewModel.findEnvironmentByHash(pushNotification.instanceId)
                if (environment != null) {
                    // The launch intents built here are attached to the Notification reason passed
                    // to logoutActive.
                    val launchTabIntents = PushNotificationLaunchRedirectionActivity.buildLaunchIntents(requireContext(), pushNotification, true, false, serviceNow)
                    serviceNow.logoutActive(BravoTecReason.Notification(environment, false, launchTabIntents))
                }
            }
        }
    }

    /**
     * Observing viewLifecycleOwnerLiveData adds the menu provider once per view lifecycle, and the
     * owner-bound addMenuProvider removes it when that lifecycle is destroyed. A null owner or a
     * host that is not a ComponentActivity adds nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewLifecycleOwnerLiveData.observe(this) { viewLifecycleOwner ->
            viewLifecycleOwner?.let {
                ((context as? ComponentActivity)?.addMenuProvider(this, it))
            }
        }
    }

    /**
     * The nullable cast accepts a missing activity but not a host of another type. Enabling Up
     * makes the toolbar emit android.R.id.home.
     */
    private fun setupActionBar() {
        // Only do this if we have a binding in which case we will actually display content
        binding?.run {
            (activity as AppCompatActivity?)?.apply {
                setSupportActionBar(header.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Does nothing unless the host implements MenuItemsSource and its menuProvider yields an
     * instance.
     */
    private fun routeToScreen(screen: DestinationScreen) {
        (activity as? MenuItemsSource)?.menuProvider?.get()?.replaceCurrent(screen)
    }

    /**
     * Action-button destinations are tracked when the target is a list or calendar document, then
     * open TabsActivity and go back. Redirection destinations are tracked by stored document
     * metadata and routed. All others are only routed.
     */
    private fun observeViewModel() {
        viewModel.destinationLive.observe(viewLifecycleOwner) { desiredScreen ->
            // track acton buttons operations in appsee analytics
            if (desiredScreen is DestinationScreen.ActionButtonDestinationScreen) {
                appseeAnalyticsTracker.get()?.let { tracker ->

                    val parameterModel = when (val action = desiredScreen.actionButton.actionModel) {
                        is RedirectionActionModel -> action

                        else -> null
                    }
                    // Only a RedirectionActionModel supplies the embedded document, so any other
                    // action leaves templateType null and nothing is tracked.
                    val templateType = parameterModel?.parameterDocumentProperties?.embeddedParameterDocument?.template?.type

                    val documentMetadata: DocumentMetadata? = if (
                        templateType in
                        listOf(
                            TemplateType.LIST,
                            TemplateType.CALENDAR,
                            TemplateType.CALENDAR2,
                        )
                    ) {
                        // For example, an embedded CALENDAR2 document with its id and name gives
                        // DocumentMetadata(id, name, "CALENDAR2", null, null, null).
                        DocumentMetadata(
                            parameterModel?.parameterDocumentProperties?.embeddedParameterDocument?.id,
                            parameterModel?.parameterDocumentProperties?.embeddedParameterDocument?.name,
                            templateType?.name,
                            null,
                            null,
                            null,
                        )
                    } else {
                        null
                    }

                    documentMetadata?.let {
                        tracker.trackAppletOpen(
                            documentMetadata = it,
                            properties = emptyMap<String, String>(),
                        )
                    }
                }

                // Runs whether or not tracking happened, including when no tracker is provided.
                launchTabsActivity(desiredScreen.actionButton)

                // Going back afterwards keeps this routing screen from remaining under the
                // launched activity.
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else if (desiredScreen is DestinationScreen.RedirectionDestinationScreen) {
                // track document open event in appsee
                appseeAnalyticsTracker.get()?.let { tracker ->

                    val docId = desiredScreen.redirection?.destination?.documentId
                    // Tracking needs metadata in the repository for this document id; without it
                    // the screen is still routed below.
                    documentRepository.findDocumentMetadata(docId)?.let { documentMetadata ->
                        if (documentMetadata.templateType in listOf(TemplateType.LIST, TemplateType.CALENDAR, TemplateType.CALENDAR2)) {
                            tracker.trackAppletOpen(documentMetadata = documentMetadata, properties = emptyMap<String, String>())
                        }
                    }
                }

                routeToScreen(desiredScreen)
            } else {
                routeToScreen(desiredScreen)
            }
        }

        // Any emission simply leaves this screen.
        viewModel.clearLive.observe(viewLifecycleOwner) { activity?.onBackPressedDispatcher?.onBackPressed() }

        // The error dialog's outcome returns through the listener set in registerResultListener
        // and is handled by handleErrorResult.
        viewModel.navigationLive.observe(viewLifecycleOwner) { errorState -> activity?.supportFragmentManager?.let { internalLinkRoutingErrorHandler.showDeepLinkError(errorState, it) } }

        // themeColors.value may still be null if the theme LiveData has not emitted yet.
        viewModel.urlLive.observe(viewLifecycleOwner) { url ->
            // Show the error message in a snackbar with a dismiss action
            CustomSnackbar.factory.makeWithText(url, Severity.ERROR, themeColors.value)
                .withAction(R.string.dismiss) { snackbar -> snackbar.dismiss() }
                .withDuration(3)
                .showOnView(view)
        }

        // Shows the push notification error dialog, whose result also reaches handleErrorResult.
        viewModel.modelLive.observe(viewLifecycleOwner) { model ->
            activity?.supportFragmentManager?.let {
                internalLinkRoutingErrorHandler.showPushNotificationError(model, it)
            }
        }
    }

    /**
     * Registers a fragment result listener for the result of the error dialog
     */
    private fun registerResultListener() = activity?.supportFragmentManager?.setFragmentResultListener("deep_link_error_request_key", viewLifecycleOwner) { _, result ->
        handleErrorResult(result)
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP, an existing TabsActivity in the task has the activities above
     * it cleared and receives the intent instead of being recreated. A detached fragment has no
     * context and launches nothing.
     */
    private fun launchTabsActivity(actionButton: ActionButtonModel) {
        context?.let {
            val intent = TabsActivity.newDeeplinkIntent(it, actionButton)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * The view model must exist before the binding block, because each call inside it reads or
     * observes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout's generated binding must be FragmentLinkRoutingBinding, or the cast throws.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_link_routing, container, false) as FragmentLinkRoutingBinding
        // Scoped to this fragment's own viewModelStore, so it is not shared with the activity.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(DeepLinkViewModel2::class.java)

        binding?.run {
            item = viewModel
            status = themeColors
            // Lets data binding observe the LiveData behind item and status with the view's
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner

            // Register dialog
            registerResultListener()
            setupActionBar()
            initViewModel()
            observeViewModel()
        }

        return binding?.root as View
    }

    /**
     * Unbinding and clearing the reference keeps the binding from outliving its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    /**
     * Returns false for any other item so other menu providers can handle it.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
            return true
        }
        return false
    }

    /**
     * No menu items are added; the provider exists only to receive the Up selection.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // No action
    }
}
