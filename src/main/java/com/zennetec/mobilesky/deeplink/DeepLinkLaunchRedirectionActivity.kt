/*
 * Takes a deep link URI from its launching intent and forwards the user to the right screen, then
 * finishes. onCreate registers as the access-state listener, brings back any screen hosting a
 * popup, and asks zeroTrustAccessManager whether it will handle the link. When it won't, or the
 * check fails, handleDeepLink parses the URI: prefill actions go straight to LaunchActivity, and
 * other links branch on isSwitchingEnabled into handleLoggedIn or handleNotLoggedIn.
 * getIntentListForZTAAppRefresh repeats the same decision to return intents without starting them.
 * The single subscription lives in disposables until onDestroy.
 */
package com.zennetec.mobilesky.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.VisibleForTesting
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.analytics.AppseePreferencesPresenter
import com.zennetec.mobilesky.ui.dynamic_menu.core.CrossInstanceData
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.utils.InstanceIdValidator
import com.zennetec.nowviews.ProgressView
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import databinding.CalendarViewModel
import app.deeplink.DeepLinkParamsParser
import app.environment.EnvironmentStatusRepository
import app.accessibility4.HashUtils
import io.BaseActivity2
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import app.resources2.OfflineModeController
import popups.PopupVisibilityTracker
import app.servicenow.ServiceNowManager as SessionManager
import app.service.AccessStateController

class DeepLinkLaunchRedirectionActivity:BaseActivity2() , AccessStateController.AccessStateListener {
    @Inject
    lateinit var serviceNow: SessionManager
    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>
    @Inject
    lateinit var appseePreferencesActivityPresenter: AppseePreferencesPresenter
    @Inject
    lateinit var deepLinkParamsDecoder: DeepLinkParamsParser
    @Inject
    lateinit var offlineModeTracker: OfflineModeController
    @Inject
    lateinit var environmentStatusRepository: EnvironmentStatusRepository
    @Inject
    lateinit var instanceMatchChecker: InstanceIdValidator
    @Inject
    lateinit var hashUtils: HashUtils
    @Inject
    lateinit var popupsVisibilityTracker: PopupVisibilityTracker
    private lateinit var layoutBinding: CalendarViewModel
    @Inject
    lateinit var zeroTrustAccessManager: AccessStateController

    /**
     * Holds the shouldShowBanner subscription; onDestroy clears it so the result callback cannot
     * route a link after this activity is gone.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()


    companion object {
        // Puts the URI in the intent's data, where onCreate reads it, and stores the flag under
        // the same key that createSingleTabIntent reads back.
        fun launch(context: Context, deepLinkUri: Uri, isAppStoreAwareDeeplink: Boolean) {
            val intent = Intent(Intent.ACTION_VIEW, deepLinkUri, context, DeepLinkLaunchRedirectionActivity::class.java)
            intent.putExtra("extras_is_app_store_aware_deeplink", isAppStoreAwareDeeplink)
            context.startActivity(intent)
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing SingleTabActivity in the task before it
     * gets the new deep-link screen.
     */
    private fun openInSingleTab(uri: Uri) {
        val intent = createSingleTabIntent(uri, false)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Hands TabsActivity the same list buildIntentList produces, wrapped in DeepLinkData, with the
     * cross-origin flag false; the refresh path passes true instead.
     */
    private fun openInTabs(uri: Uri, address: String, instanceId: String, instanceName: String?) {
        startActivity(TabsActivity.newCrossInstanceIntent(this, CrossInstanceData.DeepLinkData(address, instanceId, instanceName, buildIntentList(uri)), false))
        finish()
    }

    private fun trackDeepLinkOpened() {
        // A null from the provider skips all tracking; otherwise the tracker is started before the
        // launch type, offline state and source are recorded.
        val analyticsTracker = appseeAnalyticsTracker.get() ?: return
        analyticsTracker.startAppsee()
        analyticsTracker.trackAppLaunch(AnalyticsEventTracker.LaunchType.DEEP_LINK, offlineModeTracker.isOffline)
        analyticsTracker.setNavigationSource(AnalyticsEventTracker.NavigationSource.DEEP_LINK.stringValue)
    }

    private fun trackExternalLaunch(uri: Uri) {
        val analyticsTracker = appseeAnalyticsTracker.get() ?: return
        analyticsTracker.startAppsee()
        val extraData: MutableMap<String, String> = HashMap()
        // A URI without a path is recorded as an empty string rather than skipped.
        extraData[AnalyticsEventTracker.EventKey.DEEP_LINK.keyString] = uri.path ?: ""
        analyticsTracker.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.APP_LAUNCH_EXTERNAL.eventString, extraData)
    }


    /**
     * The host comes from the first visible popup; if only pending login popups exist, that list
     * can be empty and TabsActivity is used. A SingleTabActivity host is rebuilt with the
     * deep-link screen, since a bare intent would not carry one.
     */
    private fun launchPendingPopup() {
        val hasVisiblePopups = popupsVisibilityTracker.hasVisiblePopups()
        val hasPendingPopups = popupsVisibilityTracker.hasPendingLoginPopups()
        // Bring back the screen that hosts a visible or pending popup
        if (hasVisiblePopups || hasPendingPopups) {
            val activityState =
                popupsVisibilityTracker.getVisiblePopups().firstOrNull()
            val activityHost: Class<*> = (activityState?.host ?: TabsActivity::class.java)
            val popupIntent: Intent = if (activityHost == SingleTabActivity::class.java) {
                val uri: Uri = intent?.data ?: Uri.EMPTY
                createSingleTabIntent(uri, false)
            } else {
                Intent(this, activityHost)
            }
            // NEW_TASK together with CLEAR_TOP and SINGLE_TOP brings an existing host instance
            // forward instead of stacking a new copy.
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(popupIntent)
            // Clearing the data makes onCreate's null check finish this activity, so the link is
            // not routed a second time after the popup host is shown.
            intent.data = null
        }
    }

    /**
     * The tabs screen is placed first only when the referrer's authority equals this app's
     * package, e.g. an android-app referrer naming this package gives [tabs, single tab]. A null
     * referrer or any other package gives just [single tab].
     */
    private fun buildIntentList(deepLinkUri: Uri): List<Intent> {
        val intents = ArrayList<Intent>()
        val referrer = referrer
        if (TextUtils.equals(referrer?.authority, this.packageName)) {
            intents.add(TabsActivity.createStartIntent(this))
        }
        intents.add(createSingleTabIntent(deepLinkUri, true))
        return intents
    }


    private fun createSingleTabIntent(deepLinkUri: Uri, showLoginStatusBanner: Boolean): Intent {
        val intent = intent
        // Missing extras, as when the activity was not started through launch, count as false.
        val isAppStoreLaunch = intent.extras?.getBoolean("extras_is_app_store_aware_deeplink") ?: false
        return SingleTabActivity.createStartIntent(this, DeepLinkFragment.createDeepLinkScreen(deepLinkUri, isAppStoreLaunch), showLoginStatusBanner)
    }

    /**
     * Unlike buildIntentList, this always puts the tabs screen underneath, whatever the referrer,
     * and adds CLEAR_TOP to the single-tab intent.
     */
    private fun buildTabsAndSingleTabIntents(deepLinkUri: Uri): List<Intent> = listOf(
        TabsActivity.createStartIntent(this),
        createSingleTabIntent(deepLinkUri, true).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    )

            private fun handleParams(uri: Uri, params: DeepLinkParams?) {
        // Null params or null fields become empty strings, so the checks below always receive
        // non-null ids and URLs.
        val (instanceId, instanceUrl, instanceName) = Triple(
            params?.instanceId.orEmpty(),
            params?.instanceUrl.orEmpty(),
            params?.instanceName.orEmpty()
        )
        val isAppStoreAutomaticLogin: Boolean = environmentStatusRepository.isSwitchingEnabled()
        if (isAppStoreAutomaticLogin) {
            handleLoggedIn(uri, instanceId, instanceUrl, instanceName)
        } else {
            handleNotLoggedIn(uri, instanceId)
        }
    }

    /**
     * The uri is null when called from handleDeepLink, so LaunchActivity then gets no follow-up
     * intents.
     */
    private fun launchPrefillInstance(params: DeepLinkParams, uri: Uri?) {
        val intentList: List<Intent>? =
            uri?.let { buildIntentList(it) }
        LaunchActivity.start(this, BravoTecReason.PrefillInstance(
                params.instanceId,
                params.instanceName,
                params.instanceUrl,
                params.forceSsoId, params.forceLocalLogin,
                intentList))
    }


    /**
     * The progress bar is hidden before the hand-off, and this activity finishes itself.
     */
    private fun launchDeepLinkInstance(layoutBinding: ProgressView, instanceUrl: String, instanceName: String?, environment: EnvironmentModel?, uri: Uri) {
        with(layoutBinding) {
            visibility = View.GONE
        }
        LaunchActivity.start(this, BravoTecReason.DeepLink(instanceName, instanceUrl, null, false, environment, buildIntentList(uri)))
        finish()
    }

    /**
     * Gives three outcomes. A validated id that has an environment prompts the user, and both
     * prompt callbacks run the same track-then-open steps. A validated id without one opens tabs
     * for that instance. An unvalidated id goes to LaunchActivity.
     */
    private fun handleLoggedIn(uri: Uri, instanceId: String, instanceUrl: String, instanceName: String?) {
        val environment = instanceMatchChecker.getEnvironment(instanceId, false)
        if (instanceMatchChecker.validateInstanceId( instanceId, false)) {
            if (instanceMatchChecker.hasEnvironment( instanceId, false)) {
                appseePreferencesActivityPresenter.promptUser(this,
                    {
                        trackExternalLaunch(uri)
                        trackDeepLinkOpened()
                        openInSingleTab(uri)
                    },
                    {
                        trackExternalLaunch(uri)
                        trackDeepLinkOpened()
                        openInSingleTab(uri)
                    })
            } else {
                // Open tabs activity with the intents that handle the deep link
                openInTabs(uri, instanceUrl, instanceId, instanceName)
            }
            return
        }

        // The URI is parsed again here, so launchDeepLinkInstance runs only when parsing returns
        // null; in that case the id, URL and name are the empty strings from handleParams.
        deepLinkParamsDecoder.parseParams(uri)?.let {
            launchPrefillInstance(it, uri)
            return
        }
        launchDeepLinkInstance(layoutBinding.progressBar, instanceUrl, instanceName, environment, uri)
    }

    private fun handleNotLoggedIn(uri: Uri, instanceId: String) {
        // The link names the instance by its id; the environments are kept under the id's hash.
        val hashedInstanceId = hashUtils.sha256Base64(instanceId).orEmpty()
        val environment = environmentStatusRepository.getEnvironmentByHashedId(hashedInstanceId)
        // The prompt appears only when the hash matches the current instance and the session is
        // authenticated. Otherwise LaunchActivity receives no name or URL, just the environment
        // found by hash, which may be null.
        if (environmentStatusRepository.isCurrentInstanceHashed(hashedInstanceId) && serviceNow.isAuthenticated) {
            appseePreferencesActivityPresenter.promptUser(this,
                {
                    trackExternalLaunch(uri)
                    trackDeepLinkOpened()
                    openInSingleTab(uri)
                },
                {
                    trackExternalLaunch(uri)
                    trackDeepLinkOpened()
                    openInSingleTab(uri)
                })
        } else {
            LaunchActivity.start(this, BravoTecReason.DeepLink(null, null, null, false, environment, buildIntentList(uri)))
        }
    }

    /**
     * Used by the access controller to rebuild the navigation stack. It follows the same branches
     * as handleParams but returns intents instead of starting them. A null result means no stack
     * could be built; a missing URI also finishes this activity.
     */
    override fun getIntentListForZTAAppRefresh(): List<Intent>? {
        val deepLinkUri: Uri = intent.data ?: run {
            timber.log.Timber.i("#ZTA - getIntentListForZTAAppRefresh deepLinkUri is null")
            finish()
            return null
        }

        val params = deepLinkParamsDecoder.parseParams(deepLinkUri)
        val logger = timber.log.Timber.Forest
        logger.i("#ZTA - getIntentListForZTAAppRefresh")
        val (instanceId, instanceUrl, instanceName) = Triple(
            params?.instanceId.orEmpty(),
            params?.instanceUrl.orEmpty(),
            params?.instanceName.orEmpty(),
        )
        return when {
            environmentStatusRepository.isSwitchingEnabled() -> when {
                instanceMatchChecker.validateInstanceId(instanceId, false) -> {
                    logger.i("#ZTA - getIntentListForZTAAppRefresh loggedIn")
                    when {
                        // Same stack as a validated id with an environment in handleLoggedIn, but
                        // without the user prompt.
                        instanceMatchChecker.hasEnvironment(instanceId, false) -> buildTabsAndSingleTabIntents(deepLinkUri)
                        else->  {
                            logger.i("#ZTA - getIntentListForZTAAppRefresh nonActive loggedIn")
                            listOf(
                                TabsActivity.newCrossInstanceIntent(this,
                                    CrossInstanceData.DeepLinkData(
                                        url = instanceUrl,
                                        instanceId = instanceId,
                                        instanceName = instanceName,
                                        intentList = buildIntentList(deepLinkUri)),
                                    isCrossOriginLaunch = true))
                        }
                    }
                }
                else -> null
            }
            else -> when {
                // Non-switching case: mirrors handleNotLoggedIn's condition, and returns null
                // wherever that method would have gone to LaunchActivity.
                environmentStatusRepository.isCurrentInstanceHashed(hashUtils.sha256Base64(instanceId).orEmpty()) && serviceNow.isAuthenticated -> buildTabsAndSingleTabIntents(deepLinkUri)
                else -> null
            }
        }.also {
            if (it == null) {
                logger.i("#ZTA - getIntentListForZTAAppRefresh returning null")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered before the check in checkIfZTAHandlingDeepLinkOrNot
        // subscribes, so no callback from the manager is missed.
        zeroTrustAccessManager.setListener(this)
        layoutBinding = CalendarViewModel.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        // Must run before the data is read, because it may clear that data to stop this activity.
        launchPendingPopup()
        // Find deep link
        val deepLinkUri: Uri = intent.data ?: run {
            finish()
            return
        }

        checkIfZTAHandlingDeepLinkOrNot(deepLinkUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        zeroTrustAccessManager.reset()
        disposables.clear()
    }

    @VisibleForTesting
    fun checkIfZTAHandlingDeepLinkOrNot(deepLinkUri: Uri) {
        disposables.add(

            zeroTrustAccessManager.shouldShowBanner(serviceNow.environment)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    io.reactivex.rxjava3.functions.Consumer { isHandled ->
                        if (!isHandled) {
                            timber.log.Timber.i("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled %s", isHandled)
                            handleDeepLink(deepLinkUri)
                        } else {
                            timber.log.Timber.i("#ZTA - checkIfZTAHandlingDeepLinkOrNot isHandled")
                            finish()
                        }
                    },
                    io.reactivex.rxjava3.functions.Consumer {
                        handleDeepLink(deepLinkUri)
                    }
                ))
    }


    fun handleDeepLink(deepLinkUri: Uri) {
        val params = deepLinkParamsDecoder.parseParams(deepLinkUri)

        // Prefill and SSO-prefill skip the login-state checks; any other action, including null
        // params, goes through handleParams.
        when (params?.action) {
            DeepLinkParams.Action.PREFILL_INSTANCE,
            DeepLinkParams.Action.SSO_PREFILL,
                -> {
                launchPrefillInstance(params, null)
            }
            else -> handleParams(deepLinkUri, params)
        }
        // Runs on every path, so this activity never stays on screen, even when a prompt callback
        // opens a screen later.
        finish()
    }
}
