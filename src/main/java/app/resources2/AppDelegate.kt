/*
 * Wires up application-wide services from constructor-injected collaborators. initialize picks
 * debug or release logging and error handling from buildConfigWrapper.enabled. It then attaches
 * listeners and a themed progress view factory to the ServiceNow manager, clears the vault and
 * registers activity lifecycle callbacks. setup does its work at most once per instance: it
 * applies the stored or default environment, creates the two notification channels and attaches
 * the security, analytics and geolocation lifecycle observers. applySelectedEnvironment is public
 * and can be called separately to reapply the environment from preferences.
 */
package app.resources2

import activity.bundle.BundleOffloaderCallbacks
import activity.bundle.DebugScreen
import activity.bundle.ScreenState
import activity.bundle.UtilsConsumer
import activity.bundle.UtilsHolder
import adapters.DataVisualizationViewModel as BravoTecTracker
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.accessibility4.CrashReportingLogger
import app.accessibility4.StandaloneService
import app.document.model.BarcodeScannerParamsSync
import app.document.model.EnvironmentManager
import app.environment.EnvironmentSwitchTraceTracker
import app.push.ActiveNotificationCanceller
import app.service.AccessStateController
import app.storage.VaultCleaner
import app.toggle.FeatureToggle
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.util.ForegroundTracker
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics
import com.zennetec.mobilesky.location.GeolocationTrackingServiceManager
import com.zennetec.mobilesky.ui.pin.PinManager
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.BundleStore
import com.zennetec.mobilesky.utils.DeviceSecurityValidator
import com.zennetec.mobilesky.utils.ThemeColorRandomizer
import com.zennetec.nowviews.ProgressView
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.auth.environments.EnvironmentModel
import logging.CrashLogger
import theme.ThemeColors
import java.io.File

class AppDelegate internal constructor(
    private val serviceNow: ServiceNowManager,
    private val lifecycleOwner: LifecycleOwner,

    // Notifications
    private val notificationManager: NotificationManager,
    private val defaultNotificationChannel: NotificationChannel,
    private val uploadNotificationChannel: NotificationChannel,

    // States
    private val appForegroundTracker: AttachmentCacheCleaner,
    private val serviceNowActions: BravoTecHandler,
    private val homepageLoadingCompleteTracker: BravoTecTracker,

    // Security
    private val securityPolicy: SecurityPolicy,
    private val pinManager: PinManager,
    private val deviceSecurityValidator: DeviceSecurityValidator,

    // Analytics
    private val applicationLifecycleAnalytics: ApplicationLifecycleAnalytics,

    // Misc.
    private val preferenceHelper: AppPreferences,
    private val environmentRepository: EnvironmentManager,
    private val demoEnvironment: EnvironmentModel?,

    private val attachmentsDir: File?,
    private val offlineModeTracker: OfflineModeController,
    val bundleCache: BundleStore,

    firebaseApp: com.google.firebase.FirebaseApp,
    private val geolocationTrackingServiceManager: GeolocationTrackingServiceManager,

    private val foregroundActivityStateTracker: ForegroundTracker,
    private val nowChatForegroundNotificationDismisser: ActiveNotificationCanceller,

    private val themeColorRandomizer: ThemeColorRandomizer,

    // Wrappers
    private val buildConfigWrapper: FeatureFlags,
    private val rxJavaPluginsWrapper: RxErrorHandlerInstaller,
    private val timberUtils: StandaloneService,
    private val crashlyticsUtils: CrashReportingLogger,
    private val fileVaultFilePathMigration : VaultCleaner,

    private val themeColorsProvider: javax.inject.Provider<ThemeColors>,
    private val zeroTrustAccessManager: AccessStateController,
    private val appRefreshPerformanceTracer: EnvironmentSwitchTraceTracker,
    private val processRestartLifecycleObserver: UtilsConsumer,
    private val instanceUpgradeLifecycleObserver: ScreenState,
    private val networkMetricsLifecycleObserver: DebugScreen,
    private val languageLifecycleObserver: UtilsHolder,
    private val ttlLifecycleObserver: BundleOffloaderCallbacks,
    private val barcodeScannerPropertiesSync: BarcodeScannerParamsSync,

    private val leakCanaryWrapper: FeatureToggle
) {
    // Set by the first setup call; every later setup call returns immediately, so that method adds
    // channels and observers only once.
    private var initialized = false

    private fun createNotificationChannels() {
        notificationManager.createNotificationChannel(defaultNotificationChannel)
        notificationManager.createNotificationChannel(uploadNotificationChannel)
    }

    // (Take note of order of registrations for LifecycleObserver events)
    private fun registerLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(processRestartLifecycleObserver)
        application.registerActivityLifecycleCallbacks(instanceUpgradeLifecycleObserver)
        application.registerActivityLifecycleCallbacks(networkMetricsLifecycleObserver)
        application.registerActivityLifecycleCallbacks(languageLifecycleObserver)
        application.registerActivityLifecycleCallbacks(ttlLifecycleObserver)
    }

    // Delegates to the tracker on each access; this class holds no offline state of its own.
    val offlineMode: LiveData<Boolean> get() = offlineModeTracker.offlineState

    fun initialize(context: Context) {
        // Debug path: leakCanaryWrapper is cleared, WebView remote debugging is switched on, the
        // heap limit is logged and CrashLogger writes to both crash reporting and Timber.
        // Otherwise CrashLogger gets crash reporting only, and a Rx error handler is installed.
        if(buildConfigWrapper.enabled) {
            leakCanaryWrapper.clear()
            WebView.setWebContentsDebuggingEnabled(true)

            val maxMemory = Runtime.getRuntime().maxMemory()
            "maxMemory: %d bytes, %d MB".run {
                timber.log.Timber.d(this,  maxMemory, maxMemory / (1024L * 1024L))
            }
            CrashLogger.init(listOf(crashlyticsUtils, timberUtils))
        } else {
            // Only the non-debug path installs this handler, which sends each error it receives to
            // CrashLogger with a fixed message.
            rxJavaPluginsWrapper.setErrorHandler {
                CrashLogger.logException(it, "Default Rx Error Handler logged exception")
            }
            CrashLogger.init(listOf(crashlyticsUtils))
        }

        serviceNow.addListener(serviceNowActions)
        serviceNow.addListener(homepageLoadingCompleteTracker.listener)
        serviceNow.addListener(barcodeScannerPropertiesSync)

        // For each context the manager passes in, builds a ProgressView that starts at 0 and is
        // themed with ThemeColors fetched from the provider at that moment.
        serviceNow.setSessionListener { progressContext ->
            ProgressView(progressContext).apply {
                setProgress(0)
                applyTheme(themeColorsProvider.get())
            }
        }

        fileVaultFilePathMigration.clearVault()
        // Passes the offline state as it is now; later changes are not forwarded from here.
        crashlyticsUtils.setOffline(offlineModeTracker.isOffline)

        val application = context.applicationContext as Application
        // The foreground tracker is registered before the five observers below, so it comes first
        // in the application's callback list.
        application.registerActivityLifecycleCallbacks(appForegroundTracker)
        registerLifecycleCallbacks(application)
    }

    fun setup(application: Application) {
        // The flag is set before any step runs, so a nested or repeated call made while the steps
        // run also returns early.
        if (initialized) return
        initialized = true

        applySelectedEnvironment()
        createNotificationChannels()

        with (lifecycleOwner.lifecycle){
            addObserver(securityPolicy)
            addObserver(pinManager)
            addObserver(deviceSecurityValidator)
            addObserver(applicationLifecycleAnalytics)
            addObserver(geolocationTrackingServiceManager)
        }
   }

    companion object

    // Reads the stored environment and session options and, once a URL is known, asks the manager
    // to switch to it. If there is no stored URL and no repository entry, nothing is changed.
    fun applySelectedEnvironment() {
        var instanceUrl = preferenceHelper.environmentUrl
        var instanceName = preferenceHelper.environmentName
        // A missing API version falls back to ReleaseCodename.defaultValue().
        val instanceRelease = preferenceHelper.getApiVersion() ?: ReleaseCodename.defaultValue()
        val mobileHop = preferenceHelper.isMobileHop()
        val readWriteMode = preferenceHelper.isReadWriteMode()
        val hopTaskNumber = preferenceHelper.getHopTaskNumber()
        // Evaluated with the stored name, before the repository fallback below can replace it.
        val showMetadataId = preferenceHelper.isDataMetadataSeparationModeEnabled(instanceName)

        // Try default envs first if instance isn't set
        if (instanceUrl.isEmpty()) {
            // The repository's first entry supplies both URL and name; if getFirst returns null,
            // both keep their stored values.
            environmentRepository.getFirst()?.let {
                instanceUrl = it.url
                instanceName = it.name
            }
        }

        if (!TextUtils.isEmpty(instanceUrl)) {
            // True only when the URL equals the demo environment's URL; a null demoEnvironment
            // makes it false.
            val isDemoInstance = instanceUrl == demoEnvironment?.url
            CrashLogger.log("calling changeEnvironment from AppDelegate.setEnvironment");
            // The offline flag is read at the moment of the call, not cached from startup.
            serviceNow.changeEnvironment(instanceUrl, instanceName, instanceRelease, offlineModeTracker.isOffline,
                isDemoInstance, showMetadataId, null, mobileHop, readWriteMode, hopTaskNumber)
        }
    }
}
