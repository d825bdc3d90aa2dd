/*
 * Dagger factory for AppDelegate. It is built once with thirty-eight providers. Each get call
 * resolves them and hands the instances to provide, which passes them in the same order to the
 * AppDelegate constructor. The ThemeColors provider is the exception: it is forwarded unresolved,
 * so AppDelegate decides when to get a ThemeColors. Many field names differ from the type they
 * yield, so the type parameter is the guide to what each supplies. The constructor, create,
 * provide and get must all list their arguments in one matching order.
 */
package app.resources2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import activity.bundle.BundleOffloaderCallbacks;
import activity.bundle.DebugScreen;
import activity.bundle.ScreenState;
import activity.bundle.UtilsConsumer;
import activity.bundle.UtilsHolder;
import androidx.lifecycle.LifecycleOwner;
import adapters.DataVisualizationViewModel;
import app.accessibility4.CrashReportingLogger;
import app.accessibility4.StandaloneService;
import app.document.model.BarcodeScannerParamsSync;
import app.document.model.EnvironmentManager;
import app.environment.EnvironmentSwitchTraceTracker;
import app.push.ActiveNotificationCanceller;
import app.service.AccessStateController;
import app.servicenow.ServiceNowManager;
import app.storage.VaultCleaner;
import app.toggle.FeatureToggle;
import app.util.ForegroundTracker;
import com.zennetec.mobilesky.analytics.ApplicationLifecycleAnalytics;
import com.zennetec.mobilesky.location.GeolocationTrackingServiceManager;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.BundleStore;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.mobilesky.utils.ThemeColorRandomizer;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import java.io.File;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppComponentFactory implements Factory<AppDelegate> {
  /**
   * Yields the ServiceNowManager that becomes AppDelegate's first constructor argument.
   */
  private final Provider<ServiceNowManager> networkSettings;

  /**
   * Resolved on each get, like every field except pushProvider. Whether the same LifecycleOwner
   * comes back each time depends on how this provider is bound.
   */
  private final Provider<LifecycleOwner> lifecycleOwner;

  private final Provider<NotificationManager> notificationManager;

  /**
   * Shares its type with alertChannel, so only the argument position keeps the default and alert
   * channels apart. Swapping them in any of the four argument lists would still compile.
   */
  private final Provider<NotificationChannel> defaultChannel;

  private final Provider<NotificationChannel> alertChannel;

  /**
   * Yields an AttachmentCacheCleaner, which provide receives as sessionHelper.
   */
  private final Provider<AttachmentCacheCleaner> sessionHelperProvider;

  /**
   * Yields the BravoTecHandler from this package, whose callbacks tear down instance state on
   * logout and on instance changes.
   */
  private final Provider<BravoTecHandler> bravoTecHandlerProvider;

  /**
   * Yields a DataVisualizationViewModel, which provide receives under the name bravoTecTracker.
   */
  private final Provider<DataVisualizationViewModel> syncProvider;

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<DeviceSecurityValidator> deviceValidatorProvider;

  private final Provider<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider;

  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Yields an EnvironmentManager, which provide receives as environmentManager.
   */
  private final Provider<EnvironmentManager> deviceStateProvider;

  private final Provider<EnvironmentModel> environmentProvider;

  /**
   * Yields the File given to AppDelegate as cacheDir.
   */
  private final Provider<File> cacheDirProvider;

  /**
   * Yields the OfflineModeController that OfflineModeControllerFactory in this package builds.
   */
  private final Provider<OfflineModeController> offlineControllerProvider;

  private final Provider<BundleStore> storageProvider;

  private final Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;

  private final Provider<GeolocationTrackingServiceManager> geolocationProvider;

  /**
   * Yields a ForegroundTracker, which provide receives as foregroundTracker.
   */
  private final Provider<ForegroundTracker> uiStateProvider;

  private final Provider<ActiveNotificationCanceller> instanceProvider;

  /**
   * Yields a ThemeColorRandomizer, which provide receives as sessionSettings.
   */
  private final Provider<ThemeColorRandomizer> sessionSettingsProvider;

  private final Provider<FeatureFlags> trackerProvider;

  /**
   * Yields an RxErrorHandlerInstaller, which provide receives as rxErrorHandlerInstaller.
   */
  private final Provider<RxErrorHandlerInstaller> sessionStoreProvider;

  private final Provider<StandaloneService> syncStateProvider;

  private final Provider<CrashReportingLogger> eventTrackerProvider;

  private final Provider<VaultCleaner> messageProvider;

  /**
   * The only provider that get leaves unresolved. The Provider itself goes to provide and on to
   * AppDelegate, so no ThemeColors is created while the delegate is being built.
   */
  private final Provider<theme.ThemeColors> pushProvider;

  private final Provider<AccessStateController> reachabilityProvider;

  private final Provider<EnvironmentSwitchTraceTracker> localeProvider;

  private final Provider<UtilsConsumer> taskProvider;

  private final Provider<ScreenState> jobProvider;

  private final Provider<DebugScreen> workerProvider;

  private final Provider<UtilsHolder> alarmProvider;

  private final Provider<BundleOffloaderCallbacks> timerProvider;

  private final Provider<BarcodeScannerParamsSync> cacheProvider;

  private final Provider<FeatureToggle> loggerProvider;

  /**
   * Only stores the providers. None is called here, so no dependency is created until get runs.
   */
  public AppComponentFactory(Provider<ServiceNowManager> networkSettings,
      Provider<LifecycleOwner> lifecycleOwner,
      Provider<NotificationManager> notificationManager,
      Provider<NotificationChannel> defaultChannel, Provider<NotificationChannel> alertChannel,
      Provider<AttachmentCacheCleaner> sessionHelperProvider,
      Provider<BravoTecHandler> bravoTecHandlerProvider,
      Provider<DataVisualizationViewModel> syncProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<PinManager> pinManagerProvider,
      Provider<DeviceSecurityValidator> deviceValidatorProvider,
      Provider<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<EnvironmentManager> deviceStateProvider,
      Provider<EnvironmentModel> environmentProvider, Provider<File> cacheDirProvider,
      Provider<OfflineModeController> offlineControllerProvider,
      Provider<BundleStore> storageProvider,
      Provider<com.google.firebase.FirebaseApp> firebaseAppProvider,
      Provider<GeolocationTrackingServiceManager> geolocationProvider,
      Provider<ForegroundTracker> uiStateProvider,
      Provider<ActiveNotificationCanceller> instanceProvider,
      Provider<ThemeColorRandomizer> sessionSettingsProvider, Provider<FeatureFlags> trackerProvider,
      Provider<RxErrorHandlerInstaller> sessionStoreProvider,
      Provider<StandaloneService> syncStateProvider,
      Provider<CrashReportingLogger> eventTrackerProvider,
      Provider<VaultCleaner> messageProvider, Provider<theme.ThemeColors> pushProvider,
      Provider<AccessStateController> reachabilityProvider,
      Provider<EnvironmentSwitchTraceTracker> localeProvider,
      Provider<UtilsConsumer> taskProvider, Provider<ScreenState> jobProvider,
      Provider<DebugScreen> workerProvider, Provider<UtilsHolder> alarmProvider,
      Provider<BundleOffloaderCallbacks> timerProvider,
      Provider<BarcodeScannerParamsSync> cacheProvider,
      Provider<FeatureToggle> loggerProvider) {
    this.networkSettings = networkSettings;
    this.lifecycleOwner = lifecycleOwner;
    this.notificationManager = notificationManager;
    this.defaultChannel = defaultChannel;
    this.alertChannel = alertChannel;
    this.sessionHelperProvider = sessionHelperProvider;
    this.bravoTecHandlerProvider = bravoTecHandlerProvider;
    this.syncProvider = syncProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.deviceValidatorProvider = deviceValidatorProvider;
    this.lifecycleAnalyticsProvider = lifecycleAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.environmentProvider = environmentProvider;
    this.cacheDirProvider = cacheDirProvider;
    this.offlineControllerProvider = offlineControllerProvider;
    this.storageProvider = storageProvider;
    this.firebaseAppProvider = firebaseAppProvider;
    this.geolocationProvider = geolocationProvider;
    this.uiStateProvider = uiStateProvider;
    this.instanceProvider = instanceProvider;
    this.sessionSettingsProvider = sessionSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.syncStateProvider = syncStateProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.messageProvider = messageProvider;
    this.pushProvider = pushProvider;
    this.reachabilityProvider = reachabilityProvider;
    this.localeProvider = localeProvider;
    this.taskProvider = taskProvider;
    this.jobProvider = jobProvider;
    this.workerProvider = workerProvider;
    this.alarmProvider = alarmProvider;
    this.timerProvider = timerProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static equivalent of the constructor. It forwards every provider unchanged and in the same
   * order.
   */
  public static AppComponentFactory create(Provider<ServiceNowManager> networkSettings,
      Provider<LifecycleOwner> lifecycleOwner,
      Provider<NotificationManager> notificationManager,
      Provider<NotificationChannel> defaultChannel, Provider<NotificationChannel> alertChannel,
      Provider<AttachmentCacheCleaner> sessionHelperProvider,
      Provider<BravoTecHandler> bravoTecHandlerProvider,
      Provider<DataVisualizationViewModel> syncProvider,
      Provider<SecurityPolicy> securityPolicyProvider,
      Provider<PinManager> pinManagerProvider,
      Provider<DeviceSecurityValidator> deviceValidatorProvider,
      Provider<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<EnvironmentManager> deviceStateProvider,
      Provider<EnvironmentModel> environmentProvider, Provider<File> cacheDirProvider,
      Provider<OfflineModeController> offlineControllerProvider,
      Provider<BundleStore> storageProvider,
      Provider<com.google.firebase.FirebaseApp> firebaseAppProvider,
      Provider<GeolocationTrackingServiceManager> geolocationProvider,
      Provider<ForegroundTracker> uiStateProvider,
      Provider<ActiveNotificationCanceller> instanceProvider,
      Provider<ThemeColorRandomizer> sessionSettingsProvider, Provider<FeatureFlags> trackerProvider,
      Provider<RxErrorHandlerInstaller> sessionStoreProvider,
      Provider<StandaloneService> syncStateProvider,
      Provider<CrashReportingLogger> eventTrackerProvider,
      Provider<VaultCleaner> messageProvider, Provider<theme.ThemeColors> pushProvider,
      Provider<AccessStateController> reachabilityProvider,
      Provider<EnvironmentSwitchTraceTracker> localeProvider,
      Provider<UtilsConsumer> taskProvider, Provider<ScreenState> jobProvider,
      Provider<DebugScreen> workerProvider, Provider<UtilsHolder> alarmProvider,
      Provider<BundleOffloaderCallbacks> timerProvider,
      Provider<BarcodeScannerParamsSync> cacheProvider,
      Provider<FeatureToggle> loggerProvider) {
    return new AppComponentFactory(networkSettings, lifecycleOwner, notificationManager, defaultChannel, alertChannel, sessionHelperProvider, bravoTecHandlerProvider, syncProvider, securityPolicyProvider, pinManagerProvider, deviceValidatorProvider, lifecycleAnalyticsProvider, preferencesProvider, deviceStateProvider, environmentProvider, cacheDirProvider, offlineControllerProvider, storageProvider, firebaseAppProvider, geolocationProvider, uiStateProvider, instanceProvider, sessionSettingsProvider, trackerProvider, sessionStoreProvider, syncStateProvider, eventTrackerProvider, messageProvider, pushProvider, reachabilityProvider, localeProvider, taskProvider, jobProvider, workerProvider, alarmProvider, timerProvider, cacheProvider, loggerProvider);
  }

  /**
   * Builds an AppDelegate from ready instances without touching any provider, so it can be called
   * with hand-built arguments. pushProvider stays a Provider here as well.
   */
  public static AppDelegate provide(ServiceNowManager networkSettings,
      LifecycleOwner lifecycleOwner, NotificationManager notificationManager,
      NotificationChannel defaultChannel, NotificationChannel alertChannel,
      AttachmentCacheCleaner sessionHelper, BravoTecHandler bravoTecHandler,
      DataVisualizationViewModel bravoTecTracker, SecurityPolicy securityPolicy,
      PinManager pinManager, DeviceSecurityValidator deviceSecurityValidator,
      ApplicationLifecycleAnalytics lifecycleAnalytics, AppPreferences preferences,
      EnvironmentManager environmentManager, EnvironmentModel environmentModel,
      File cacheDir, OfflineModeController offlineController, BundleStore bundleStore,
      com.google.firebase.FirebaseApp firebaseApp,
      GeolocationTrackingServiceManager geolocationTrackingServiceManager,
      ForegroundTracker foregroundTracker,
      ActiveNotificationCanceller activeNotificationCanceller,
      ThemeColorRandomizer sessionSettings, FeatureFlags featureFlags,
      RxErrorHandlerInstaller rxErrorHandlerInstaller, StandaloneService standaloneService,
      CrashReportingLogger crashReportingLogger, VaultCleaner vaultCleaner,
      Provider<theme.ThemeColors> pushProvider, AccessStateController accessStateController,
      EnvironmentSwitchTraceTracker environmentSwitchTraceTracker, UtilsConsumer utilsConsumer,
      ScreenState screenState, DebugScreen debugScreen, UtilsHolder utilsHolder,
      BundleOffloaderCallbacks bundleOffloaderCallbacks,
      BarcodeScannerParamsSync barcodeScannerParamsSync, FeatureToggle featureToggle) {
    return new AppDelegate(networkSettings, lifecycleOwner, notificationManager, defaultChannel, alertChannel, sessionHelper, bravoTecHandler, bravoTecTracker, securityPolicy, pinManager, deviceSecurityValidator, lifecycleAnalytics, preferences, environmentManager, environmentModel, cacheDir, offlineController, bundleStore, firebaseApp, geolocationTrackingServiceManager, foregroundTracker, activeNotificationCanceller, sessionSettings, featureFlags, rxErrorHandlerInstaller, standaloneService, crashReportingLogger, vaultCleaner, pushProvider, accessStateController, environmentSwitchTraceTracker, utilsConsumer, screenState, debugScreen, utilsHolder, bundleOffloaderCallbacks, barcodeScannerParamsSync, featureToggle);
  }

  @Override
  public AppDelegate get() {
    // Calls get on thirty-seven providers, left to right in argument order, on every call, so each
    // call builds a new AppDelegate and asks each provider again. A provider that throws ends the
    // call before AppDelegate is constructed.
    return provide(networkSettings.get(), lifecycleOwner.get(), notificationManager.get(), defaultChannel.get(), alertChannel.get(), sessionHelperProvider.get(), bravoTecHandlerProvider.get(), syncProvider.get(), securityPolicyProvider.get(), pinManagerProvider.get(), deviceValidatorProvider.get(), lifecycleAnalyticsProvider.get(), preferencesProvider.get(), deviceStateProvider.get(), environmentProvider.get(), cacheDirProvider.get(), offlineControllerProvider.get(), storageProvider.get(), firebaseAppProvider.get(), geolocationProvider.get(), uiStateProvider.get(), instanceProvider.get(), sessionSettingsProvider.get(), trackerProvider.get(), sessionStoreProvider.get(), syncStateProvider.get(), eventTrackerProvider.get(), messageProvider.get(), pushProvider, reachabilityProvider.get(), localeProvider.get(), taskProvider.get(), jobProvider.get(), workerProvider.get(), alarmProvider.get(), timerProvider.get(), cacheProvider.get(), loggerProvider.get());
  }
}
