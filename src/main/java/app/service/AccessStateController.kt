package app.service

import android.content.Intent
import access.AccessState
import app.session.SessionAccessTokenType
import app.servicenow.AppCallbacks
import app.servicenow.ServiceNowManager as InstanceManager
import app.servicenow.ServiceComponent
import app.bravotec.BannerTypeResolver
import logging.Logger
import app.resources2.OfflineModeController
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.BravoTecReason.BannerType
import io.reactivex.rxjava3.core.Single
import java.lang.ref.WeakReference
import javax.inject.Provider

/**
 * Controller determining which kind of access state banner we should display,
 * based on the access states received for the active instance.
 */
class AccessStateController constructor(
    private val handleNewTokenAccessStateReceivedUseCaseProvider: Provider<BannerTypeResolver>,
    private val offlineModeTracker: OfflineModeController,
    private val serviceNow: InstanceManager
) : AppCallbacks {

    companion object {
        private const val RESTORED = "Restored"
        private const val RELEGATED = "Relegated"
    }

    // Used to determine access state on token load.
    private var bannerType: BannerType? = null
    /**
     * Held weakly so this controller does not keep the listener alive; once it is collected, the
     * resolver receives null.
     */
    private var listener: WeakReference<AccessStateListener>? = null
    var accessStateHandled: Boolean = false
        private set

    init {
        // Registers for callbacks from every instance, not only the active one.
        serviceNow.addListener(this)
    }

    private fun reportAccessState(accessState: AccessState, environment: ServiceComponent) {
        // We don't want to report default access states
        if (accessState != AccessState.None) {
            environment.eventTracker.trackZeroTrustAccess(
                if (accessState is AccessState.Restored) RESTORED else RELEGATED,
                when (accessState) {
                    // log the reason access was relegated
                    is AccessState.Relegated -> accessState.reason
                    else -> null
                }
            )
        }
    }

    override fun onAuthenticated(
        environment: ServiceComponent,
        accessState: AccessState,
        sessionAccessTokenType: SessionAccessTokenType
    ) {
        Logger.instance.debug("#ZTA#onAccessTokenReceived accessState is %s", accessState)
        // A non-active instance only updates its own sink and telemetry; banner type and
        // accessStateHandled stay unchanged, as they do when offline.
        if (!serviceNow.isActiveEnvironment(environment.appId)) {
            environment.analyticsSink.updateAccessState(accessState)
            // Instance is non-active.
            environment.flushTelemetry()
            Logger.instance.info("#ZTA status of non-active instance %s is changed", environment.appId)
        } else if (!offlineModeTracker.isOffline()) {
            bannerType = handleNewTokenAccessStateReceivedUseCaseProvider.get().invoke(
                accessState,
                sessionAccessTokenType,
                listener?.get()
            )
            accessStateHandled = true
        }

        // Reported in every branch, including non-active and offline cases.
        reportAccessState(accessState, environment)
    }

    /**
     * Function that retrieves the last determined banner type. If no set value for banner type is known,
     * this function will return the default banner type from the resolver.
     */
    fun getBannerType(): BannerType {
        // Caches the default, so later calls return the same value until a non-refresh instance
        // switch clears it; the cast is needed because a mutable property is not smart-cast.
        bannerType = bannerType ?: handleNewTokenAccessStateReceivedUseCaseProvider.get().getBannerType()
        return bannerType as BannerType
    }

    // Function to determine if we should show the banner currently
    fun shouldShowBanner(environment: ServiceComponent?): Single<Boolean> = environment?.let {
        // All three must hold; otherwise false is returned without a token fetch.
        if (it.analyticsSink.currentAccessState() != AccessState.None && it.authClient.isLoggedIn() && it.authClient.hasAccessToken()) {
            // The fetched token is discarded; a successful fetch yields whatever
            // accessStateHandled is at that moment.
            it.authClient.fetchAuthToken()
                .map { accessStateHandled }
                // Any unknown error takes the safer option of not showing the banner
                .onErrorReturn { false }
        } else {
            Single.just(false)
        }
    } ?: Single.just(false)

    fun reset() {
        accessStateHandled = false
        listener = null
    }

    fun setListener(listener: AccessStateListener) {
        // A new listener starts unhandled, so shouldShowBanner gives false until the active
        // instance authenticates again while online.
        accessStateHandled = false
        this.listener = WeakReference(listener)
    }

    override fun onInstanceSwitched(
        environment: ServiceComponent,
        bravoTecReason: BravoTecReason
    ) {
        // An app refresh keeps the last banner type; any other switch clears it so getBannerType
        // falls back to the default.
        if (bravoTecReason !is BravoTecReason.AppRefresh)
            bannerType = null
    }

    interface AccessStateListener {
        // Intents supplied by the listener for the banner
        fun getIntentListForZTAAppRefresh(): List<Intent>?
    }
}
