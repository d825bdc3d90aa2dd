/*
 * Switches the app to a chosen environment and builds the intent that opens SSO login.
 * buildLoginIntent reads flags from the environment model, writes them to preferences and sets the
 * API version. It then switches the instance manager, applies browser settings from the pre-auth
 * response and starts saving device-trust parameters on the IO scheduler. That save is not
 * awaited: the returned intent is built from the in-memory parameters, and the save's subscription
 * goes into a shared composite disposable. saveEnvironment repeats only the preference and
 * API-version writes, without switching the instance or touching login state.
 */
package app.auth.environments

import android.app.Activity
import android.content.Intent
import app.injection3.PerformanceTrackerFacade
import app.servicenow.ServiceNowManager as InstanceManager
import app.servicenow.ReleaseCodename
import logging.CrashLogger
import app.resources2.OfflineModeController
import app.trace.PerformanceTrace2
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.SSOLoginActivity
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.properties.CustomPropertiesRepo
import com.zennetec.sdk.rest.responces.PreAuthResponse

/**
 * Handles the login/environment-switch logic.
 */
class EnvironmentLoginHelper internal constructor(
    private val deviceTrustUIManager: DeviceTrustUIManager,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val preferences: AppPreferences,
    private val customPropertiesRepoProvider: javax.inject.Provider<CustomPropertiesRepo>,
    private val serviceNow: InstanceManager,
    private val offlineModeTracker: OfflineModeController,
    private val demoEnvironmentHelper: DemoEnvironmentCheck
) {
    /**
     * Shared by every buildLoginIntent call; each call adds one subscription for its adaptive-auth
     * save.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Processes the pre-auth response, applies custom properties, saves environment
     * settings, tracks performance, and returns the intent to launch the SSO login activity.
     */
    fun buildLoginIntent(
        activity: Activity,
        environmentModel: EnvironmentModel,
        preAuthResponse: PreAuthResponse
    ): Intent {
        // Parsed once so the stored API version and the changeEnvironment call receive the same
        // codename.
        val minVersion = ReleaseCodename.fromVersionPrefix(environmentModel.minVersion)
        val forceLocalLogin = environmentModel.isForceLocalLogin
        val forceSsoId = environmentModel.forceSsoId
        val isMobileHopEnv = environmentModel.isMobileHop
        val readWriteMode = environmentModel.isReadWriteMode
        val hopTaskNumber = environmentModel.hopTaskNumber

        // Device trust is not used for mobile hop environments
        val deviceTrustParams = if (isMobileHopEnvironment(environmentModel)) null else preAuthResponse.deviceTrust

        // Writes the URL, name, mobile-hop and read-write flags to preferences before the instance
        // manager is switched.
        saveEnvironmentSettings(environmentModel)

        // Save performance trace data
        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.SaveAndLoginToLaunchAuthScreen)
        preferences.setApiVersion(minVersion)
        val isDemoEnv = demoEnvironmentHelper.matchesDemoEnvironment(environmentModel)
        CrashLogger.log("Calling changeEnvironment from EnvironmentsActivity.proceedWithLogin")
        // Offline state is sampled at this moment, and data/metadata separation is looked up by
        // environment name rather than by URL.
        serviceNow.changeEnvironment(
            environmentModel.url,
            environmentModel.instanceName,
            minVersion,
            offlineModeTracker.isOffline(),
            isDemoEnv,
            preferences.isDataMetadataSeparationModeEnabled(environmentModel.name),
            environmentModel.emailSysId,
            isMobileHopEnv,
            readWriteMode,
            hopTaskNumber
        )

        // Apply custom properties for authentication browser and external browser
        applyCustomProperties(preAuthResponse)

        // Save adaptive auth parameters on the io scheduler
        val disposable = deviceTrustUIManager.saveAdaptiveAuthPreAuthParameters(deviceTrustParams)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({ logTokenTimeout() }, ThrowableLogger)
        // The intent below does not wait for this save. Its device-trust flag is true only when
        // params exist and enabled is exactly true. A mobile hop environment therefore has null
        // params, always passes false here, and isPreAuthValid is given null.
        disposables.add(disposable)

        // Intent for the SSO login activity
        return SSOLoginActivity.createLoginIntent(
            activity, forceLocalLogin, forceSsoId,
            deviceTrustUIManager.isPreAuthValid(deviceTrustParams),
            deviceTrustParams != null && deviceTrustParams.enabled == true,
            isMobileHopEnv, readWriteMode, SSOReturnActivity::class.java
        )
    }

    /**
     * Saves environment settings (api version, url, name, mobile hop, read-write mode)
     * without building the SSO login intent.
     *
     * This is a subset of [buildLoginIntent] logic: it excludes custom-properties,
     * performance-trace, and adaptive-auth handling.
     */
    fun saveEnvironment(environmentModel: EnvironmentModel) {
        // Same preference writes as buildLoginIntent but with the API version set first;
        // changeEnvironment and the adaptive-auth save are not run.
        val minVersion = ReleaseCodename.fromVersionPrefix(environmentModel.minVersion)
        preferences.setApiVersion(minVersion)
        saveEnvironmentSettings(environmentModel)
    }

    /**
     * Does nothing when the response has no custom properties or the provider returns null;
     * otherwise both browser settings are overwritten together.
     */
    private fun applyCustomProperties(preAuthResponse: PreAuthResponse) {
        val customProperties = preAuthResponse.customProperties
        if (customProperties != null) {
            val customPropertiesRepo = customPropertiesRepoProvider.get()
            customPropertiesRepo?.let {
                it.setExternalBrowser(customProperties.getExternalBrowser())
                it.setAuthenticationBrowser(customProperties.getAuthenticationBrowser())
            }
        }
    }

    private fun saveEnvironmentSettings(environmentModel: EnvironmentModel) {
        preferences.setEnvironmentUrl(environmentModel.url)
        preferences.setEnvironmentName(environmentModel.name)
        preferences.setMobileHop(environmentModel.isMobileHop)
        preferences.setReadWriteMode(environmentModel.isReadWriteMode)
    }

    private fun isMobileHopEnvironment(environmentModel: EnvironmentModel): Boolean {
        return environmentModel.isMobileHop
    }

    /**
     * Success callback of the adaptive-auth save; it only logs at verbose level.
     */
    private fun logTokenTimeout() {
        timber.log.Timber.v("Adaptive auth token timeout saved")
    }

    /**
     * Logs errors from saving the adaptive auth parameters
     */
    private object ThrowableLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {

        /**
         * Failures are only logged; buildLoginIntent has already returned its intent, so the login
         * flow is not interrupted.
         */
        override fun accept(e: Throwable) {
            timber.log.Timber.e(e)
        }
    }

    companion object {
        /**
         * True only for codenames that ReleaseCodename places in the Rome or San Diego group.
         */
        fun meetsMinVersion(minVersion: ReleaseCodename): Boolean {
            return minVersion.isRomeOrSanDiegoGroup()
        }
    }
}
