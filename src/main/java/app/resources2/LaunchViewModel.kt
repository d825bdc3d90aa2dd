/*
 * Drives app launch and sign-in and publishes each outcome as a LaunchState on a shared flow.
 * login() picks one of three paths: a mock URL runs the post-login chain at once, an existing
 * pre-auth response launches the login intent directly, and otherwise the instance is verified
 * first. Browser results come back through onAction, and an Authorized auth state leads to
 * onPostMamLogin. onPostMamLogin either starts handlePostLoginActions or emits a state chosen from
 * bravoTecReason and forceLoginFlow. The post-login chain runs as an Rx Completable; on success it
 * sets loginStatusFlow, whose collector emits the final start or cancelled state.
 */
package app.resources2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.DeepRefreshException
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.ui.pin.PinManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.DeviceSecurityValidator
import com.zennetec.mobilesky.utils.LoginType
import com.zennetec.mobilesky.utils.completableIoToMain
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.servicenow.ReleaseCodename
import app.servicenow.RestClient
import app.servicenow.ServiceNowManager
import logging.CrashLogger
import app.mock.MockEnvironment
import app.environment.EnvironmentStatusRepository
import app.environment.InstanceVerifier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.security.GeneralSecurityException
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import logging.Logger
import app.auth.environments.DemoEnvironmentCheck
import app.auth.environments.EnvironmentLoginHelper
import app.auth.environments.LaunchState
import app.auth.environments.LoginResult
import app.auth2.AuthLifecycle
import app.auth2.AuthState
import app.injection3.PerformanceTrackerFacade
import app.trace.TraceMetadataFactory
import refresh.RefreshController
import versioning.DownloadRequest
import upgrade.InstanceUpgradeDetector
import policy.RefreshDecider.RefreshDecision

class LaunchViewModel constructor(
    private val application: SkyNowApp,
    private val mainRepository: RepositoryFacade,
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val restClientProvider: Provider<RestClient>,
    private val serviceNow: ServiceNowManager,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val deviceSecurityValidator: DeviceSecurityValidator,
    private val mamDelegate: AuthLifecycle,
    private val appseeAnalyticsTracker: Provider<AnalyticsEventTracker?>,
    private val pinManager: PinManager,
    private val loginController: EnvironmentLoginHelper,
    private val environmentValidator: InstanceVerifier,
    private val demoEnvironmentHelper: DemoEnvironmentCheck,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val instanceUpgradeActionsManager: RefreshController,
    private val appPreferenceManager: AppPreferences,
    private val coroutineDispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * Kept so onCleared can dispose the post-login chain; each handlePostLoginActions run
     * overwrites it.
     */
    private var postLoginDisposable: Disposable? = null
    /**
     * Set by handleInit and cleared by whichever MAM handler runs first, so only the first auth
     * state after an Init is acted on.
     */
    private var mamLoginInProgress = false
    /**
     * Gate for handlePostLoginActions, which runs the chain only while this is true and clears it
     * first, so a second call returns false unless it is set again.
     */
    private var postLoginPending = false
    /**
     * Set after a verified login intent is launched; onPostMamLogin then takes the LoadingFlow
     * branch even when a session is already logged in.
     */
    private var forceLoginFlow = false
    /**
     * Recorded from LoginResult.Init; read by the is* queries, the upgrade-skip rule and the
     * instance-selected setup.
     */
    private var bravoTecReason: BravoTecReason? = null
    /**
     * Cleared at the start of each check and set only after checkSecurity returns; doOnComplete
     * reads it before marking login ready.
     */
    private var securityValidated = false

    /**
     * With no replay, a collector sees only states emitted after it subscribes; the one-slot
     * buffer lets tryEmit in the Rx error callback succeed without suspending.
     */
    private val launchStateFlow = MutableSharedFlow<LaunchState>(replay = 0, extraBufferCapacity = 1)
    val launchStateFlowPublic: SharedFlow<LaunchState>
        get() = launchStateFlow

    // Set to true once the post-login chain has completed after a successful security check
    private var loginStatusFlow = MutableStateFlow(false)
    /**
     * Cancelled and replaced on each onPostMamLogin, so a single collector reacts to
     * loginStatusFlow.
     */
    private var loginStatusJob: Job? = null
    private val disposables = CompositeDisposable()

    /**
     * A missing properties payload becomes an error; otherwise the repository's change emission
     * completes before the fetched value is passed downstream.
     */
    private fun fetchServerProperties(): Single<ServerProperties> =
        serverPropertiesRepoProvider.get().let { repo ->
            restClientProvider.get().fetchServerProperties()
                .map { res -> res.getServerProperties() ?: throw Exception("Null serverProperties") }
                .flatMap { fetched -> repo.emitChangedPropertiesAsync(fetched).andThen(Single.just(fetched)) }
        }

    /** The signed-in user, as the instance names it, is kept in the session's user store. */
    private fun fetchCurrentUser(): Completable =
        restClientProvider.get().currentUser.flatMapCompletable { serviceNow.propertiesAccessor!!.saveUserCompletable(it) }

    /**
     * handlePostLoginActions passes the inverse of skipUpgradeCheck, so the download skips the
     * instance upgrade check whenever the comparison was skipped.
     */
    private fun downloadUpgradeInfo(checkInstanceUpgrade: Boolean): Completable =
        mainRepository.downloadUpdates(DownloadRequest.Login(checkInstanceUpgrade))

    /**
     * The subscription is made before the activity is attached; each auth state launches a
     * coroutine, where Authorized goes to the success path and every other state to the error
     * path. Stream errors are only logged.
     */
    private fun handleInit(action: LoginResult.Init) {
        bravoTecReason = action.bravoTecReason
        mamLoginInProgress = true
        disposables.add(
            mamDelegate.authState.subscribe(
                { authorizationState ->
                    viewModelScope.launch {
                        when (authorizationState) {
                            AuthState.Authorized -> handleMamLoginSuccess()
                            AuthState.UnAuthorized -> handleMamLoginError()
                            else -> handleMamLoginError()
                        }
                    }
                },
                { throwable ->
                    CrashLogger.logException(throwable, throwable.message ?: "Missing throwable message")
                }
            )
        )
        mamDelegate.attachActivity(action.activity)
    }

    private suspend fun applyMamAction(action: LoginResult.MamLoggedInThroughBrowser) {
        // The auth state this produces arrives through the subscription made in handleInit, not
        // through a return value.
        mamDelegate.onActivityResult(action.requestCode, action.resultCode, action.data)
    }

    private suspend fun handleAction(action: LoginResult) {
        when (action) {
            is LoginResult.MamLoggedInThroughBrowser -> applyMamAction(action)
            is LoginResult.Init -> handleInit(action)
        }
    }

    /**
     * A GeneralSecurityException thrown here, inside Completable.fromAction, becomes an error of
     * the post-login chain and reaches its error callback, so no later step runs.
     */
    @Throws(GeneralSecurityException::class)
    private fun runDeviceSecurityCheck() {
        securityValidated = false
        deviceSecurityValidator.checkSecurity()
        securityValidated = true
    }

    fun isAppRefresh(): Boolean = bravoTecReason is BravoTecReason.AppRefresh
    fun isImpersonation(): Boolean = bravoTecReason is BravoTecReason.Impersonation
    /**
     * Only an InstanceSelected reason whose isNewInstance() is true counts; null or any other
     * reason gives false.
     */
    fun isInstanceSelected(): Boolean =
        (bravoTecReason as? BravoTecReason.InstanceSelected)?.isNewInstance() == true
    /**
     * For these reasons onPostMamLogin forces the post-login chain whatever postLoginPending was.
     */
    fun requiresInstanceSetup(): Boolean = isImpersonation() || isInstanceSelected()

    fun isEnvironmentUrlSupported(environmentUrl: String): Boolean =
        environmentStatusRepository.isSupported(environmentUrl)

    fun setForceLoginFlow(forceLogin: Boolean) {
        forceLoginFlow = forceLogin
    }

    fun setPostLoginPending(pending: Boolean) {
        postLoginPending = pending
    }

    fun login(
        activity: AppCompatActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse?,
        prefillInstanceUrl: String?,
        prefillForceLocalLogin: Boolean?
    ) {
        // All three login paths run on the IO context and end either by launching an intent, by
        // starting the post-login chain, or by emitting an error state.
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            // Mock path: the environment is saved and initialized, and the post-login chain runs
            // directly, with no login intent and no MAM step.
            if (MockEnvironment.isMockUrl(environmentModel.url)) {
                environmentValidator.saveEnvironment(
                    environmentModel.url,
                    environmentModel.name,
                    environmentModel.type,
                    environmentModel,
                    prefillInstanceUrl,
                    environmentModel.forceSsoId
                )
                serviceNow.initializeEnvironment(environmentModel.url)
                // Must precede handlePostLoginActions, which returns false without running the
                // chain when the flag is unset.
                setPostLoginPending(true)
                setForceLoginFlow(false)
                loginController.saveEnvironment(environmentModel)
                handlePostLoginActions()
                return@launch
            }

            // An existing pre-auth response skips verification and leaves forceLoginFlow
            // unchanged.
            if (preAuthResponse != null) {
                val intent = loginController.buildLoginIntent(activity, environmentModel, preAuthResponse)
                activityResultLauncher.launch(intent)
                return@launch
            }

            // True only for a non-demo environment with no prefilled URL; a demo environment gives
            // false even without a prefill.
            val isInstanceSelected = !demoEnvironmentHelper.matchesDemoEnvironment(environmentModel) && prefillInstanceUrl == null
            val result = try {
                // A null prefill flag defers to the environment's own isForceLocalLogin.
                val forceLocal = prefillForceLocalLogin == true || environmentModel.isForceLocalLogin
                environmentValidator.verifyInstance(
                    environmentModel.url,
                    environmentModel.name,
                    environmentModel.type,
                    environmentModel,
                    prefillInstanceUrl,
                    forceLocal,
                    environmentModel.forceSsoId,
                    environmentModel.isMobileHop,
                    environmentModel.isReadWriteMode,
                    environmentModel.hopTaskNumber,
                    isInstanceSelected
                ).await()
            } catch (e: Throwable) {
                // Any verification failure stops this path with no intent launched; the error is
                // carried in the state so the environment screen can show it.
                launchStateFlow.emit(LaunchState.LaunchEnvironmentManagementFlow(e))
                CrashLogger.logException(e, "Exception thrown while attempting to get support clients from: ${environmentModel.url}")
                return@launch
            }

            // The intent uses the verified result's environment model and pre-auth response rather
            // than the values passed in.
            setForceLoginFlow(true)
            val intent = loginController.buildLoginIntent(activity, result.environmentModel, result.preAuthResponse)
            activityResultLauncher.launch(intent)
        }
    }

    fun onAction(action: LoginResult) {
        // Runs on viewModelScope's default dispatcher, unlike login, which switches to the IO
        // context.
        viewModelScope.launch {
            handleAction(action)
        }
    }

    fun clearBravoTecReason() {
        bravoTecReason = null
    }

    fun resetLoginStatus() {
        loginStatusFlow.value = false
    }

    private suspend fun emitLoginStatus(showBanner: Boolean) {
        // The tracker provider may yield null, in which case analytics are skipped but the state
        // is still emitted.
        appseeAnalyticsTracker.get()?.let { tracker ->
            tracker.identifyUser()
            tracker.setLoginType(LoginType.current.analyticsLoginTypeString, tracker.sessionProperties())
            tracker.trackSimpleEvent(AnalyticsEventTracker.AnalyticsEvent.USER_LOGIN.eventString)
            tracker.setNumericProperty(AnalyticsEventTracker.EventKey.LOGIN_COUNT.keyString, 1.0)
        }
        // A required PIN emits CancelledFlow instead of the start screen; showBanner is true from
        // the post-login completion path and false from the already-logged-in path.
        if (pinManager.isPinRequired()) {
            launchStateFlow.emit(LaunchState.CancelledFlow)
        } else {
            launchStateFlow.emit(LaunchState.StartScreenFlow(showBanner))
        }
    }

    private suspend fun handleMamLoginError() {
        // Later non-authorized states are ignored until another Init sets the flag again.
        if (mamLoginInProgress) {
            CrashLogger.logMessage("onMAMLoginError(): Unable to register with the device or application management provider")
            mamLoginInProgress = false
            launchStateFlow.emit(LaunchState.IdleFlow)
        }
    }

    private suspend fun handleMamLoginSuccess() {
        if (mamLoginInProgress) {
            mamLoginInProgress = false
            onPostMamLogin()
        }
    }

    private suspend fun onPostLoginActionsComplete() {
        emitLoginStatus(true)
        // Resetting to false lets the next run's true reach the collector again, because a
        // StateFlow does not re-emit a value equal to its current one.
        resetLoginStatus()
    }

    private suspend fun onPostMamLogin() {
        Logger.log("MAM post create")
        application.initializeAfterMam()
        appseeAnalyticsTracker.get()?.let { tracker ->
            tracker.setVersionNumber("18.3.0")
            tracker.startAppsee()
        }

        // The collector starts before any post-login chain below, and completion of that chain
        // sets loginStatusFlow true to trigger it.
        loginStatusJob?.cancel()
        loginStatusJob = loginStatusFlow
            .onEach { ready ->
                if (ready) {
                    onPostLoginActionsComplete()
                }
            }
            .launchIn(viewModelScope)

        // Impersonation or a new selected instance always runs the chain; the chain's outcome
        // decides the next state, not this method.
        if (requiresInstanceSetup()) {
            launchStateFlow.emit(LaunchState.LoadingFlow)
            postLoginPending = true
            handlePostLoginActions()
            return
        }

        // Otherwise the chain runs only if something set postLoginPending earlier, for example the
        // mock login path.
        if (handlePostLoginActions()) return

        // For a refresh, no session, or a forced login, LoadingFlow is followed by a state chosen
        // from the reason: PrefillInstance, null and unlisted reasons go to environment
        // management, and the four listed reasons complete. An existing session with none of these
        // emits the login status directly.
        if (isAppRefresh() || !serviceNow.isLoggedIn() || forceLoginFlow) {
            launchStateFlow.emit(LaunchState.LoadingFlow)
            when (bravoTecReason) {
                is BravoTecReason.PrefillInstance -> launchStateFlow.emit(LaunchState.LaunchEnvironmentManagementFlow())
                is BravoTecReason.InstanceSelected,
                is BravoTecReason.Notification,
                is BravoTecReason.AppRefresh,
                is BravoTecReason.DeepLink -> launchStateFlow.emit(LaunchState.CompletedFlow)
                else -> launchStateFlow.emit(LaunchState.LaunchEnvironmentManagementFlow())
            }
        } else {
            emitLoginStatus(false)
        }
    }

    /**
     * The reason is captured when the chain is built, but the setup, including its pre-auth
     * request, starts only on subscription.
     */
    private fun handleBravoTec(bravoTecReason: BravoTecReason?): Completable =
        Completable.defer { runInstanceSelectedSetup(bravoTecReason) }

    private fun runInstanceSelectedSetup(reason: BravoTecReason?): Completable {
        val selected = reason as? BravoTecReason.InstanceSelected
        // Any reason other than a new InstanceSelected, or no current environment, completes at
        // once.
        if (selected?.isNewInstance() != true) return Completable.complete()

        val instance = serviceNow.environment ?: return Completable.complete()

        return serviceNow.requestPreAuth(instance.environmentURL).flatMapCompletable { response ->
            Completable.fromAction {
                appPreferenceManager.setDataMetadataSeparationModeEnabled(
                    instance.instanceName,
                    response.isDataMetadataSeparationModeEnabled
                )
                // The stored API version and the replaced environment both come from the same
                // pre-auth response as the separation-mode flag.
                val version = ReleaseCodename.fromVersionPrefix(PreAuthResponse.minVersionFrom(response))
                appPreferenceManager.setApiVersion(version)
                serviceNow.replaceEnvironment(instance, response.isDataMetadataSeparationModeEnabled, version)
            }
        }
    }

    /**
     * Returns whether it started the chain; false means postLoginPending was not set.
     */
    fun handlePostLoginActions(): Boolean {
        if (!postLoginPending) return false

        performanceTraceRepository.sendPerformanceTrace(TraceMetadataFactory.createSessionTrace().performanceTrace)

        // Cleared before the chain is built, so a re-entrant call returns false instead of
        // starting a second chain.
        postLoginPending = false

        val serverPropertiesRepo = serverPropertiesRepoProvider.get()
        // When true, the instance upgrade check against the fetched server properties is skipped
        val skipUpgradeCheck = serverPropertiesRepo?.isUpgradeCheckDisabled() == true ||
            (bravoTecReason as? BravoTecReason.InstanceSelected)?.isNewInstance() == true ||
            serviceNow.environment?.skipsUpgradeCheck() == true

        // Built from the stored properties when the chain is assembled, before
        // fetchServerProperties emits changes, so the comparison is stored values against fetched
        // ones.
        val propertiesSnapshot = InstanceUpgradeDetector.snapshotFromRepository(
            serverPropertiesRepo,
            serviceNow.environmentOrDefault
        )

        val strategyFlow = handleBravoTec(bravoTecReason)
            .andThen(fetchServerProperties())
            .flatMapCompletable { serverProperties ->
                if (!skipUpgradeCheck) {
                    val fetchedVersion = InstanceUpgradeDetector.snapshotFromProperties(
                        serverProperties,
                        InstanceUpgradeDetector.Input.PropertiesSnapshot.Source.PROPERTIES_API,
                        serviceNow.environmentOrDefault
                    )
                    val result = InstanceUpgradeDetector.evaluate(
                        InstanceUpgradeDetector.Input.Comparison(propertiesSnapshot, fetchedVersion)
                    )
                    instanceUpgradeActionsManager.handleDecision(result)
                    // handleDecision sees every result. Only DEEP_REFRESH ends the chain with
                    // an error, which skips the security check, the download and completeLogin,
                    // and is left unlogged below.
                    if (result == RefreshDecision.DEEP_REFRESH) {
                        Completable.error(DeepRefreshException())
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }

        // Each step starts only after the previous completes, and any error stops the rest:
        // security check, then download, then current-user fetch, and completeLogin last.
        val fullObservable = strategyFlow
            .andThen(Completable.fromAction { runDeviceSecurityCheck() })
            .andThen(Completable.defer { downloadUpgradeInfo(!skipUpgradeCheck) })
            .andThen(Completable.defer { fetchCurrentUser() })
            .andThen(Completable.fromAction { serviceNow.completeLogin() })

        // Completion marks login ready only when the security check passed.
        postLoginDisposable = fullObservable.completableIoToMain()
            .doOnComplete {
                if (securityValidated) {
                    loginStatusFlow.value = true
                }
            }
            .subscribe(
                {
                    // nothing to do on completion
                },
                { e ->
                    if (e !is DeepRefreshException) {
                        // Errors other than DeepRefreshException are logged and sent as an
                        // environment-management state with tryEmit, since this callback cannot
                        // suspend.
                        Logger.e(e)
                        launchStateFlow.tryEmit(LaunchState.LaunchEnvironmentManagementFlow(e))
                    }
                }
            )
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a running post-login chain and the auth-state subscription; viewModelScope
        // coroutines are cancelled by the ViewModel itself.
        postLoginDisposable?.dispose()
        disposables.dispose()
    }

    fun isMamLoginInProgress(): Boolean = mamLoginInProgress
    fun getBravoTecReason(): BravoTecReason? = bravoTecReason
}
