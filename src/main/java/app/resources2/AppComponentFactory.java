package app.resources2;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import activity.bundle.BundleOffloaderCallbacks;
import activity.bundle.DebugScreen;
import activity.bundle.ScreenState;
import activity.bundle.UtilsConsumer;
import activity.bundle.UtilsHolder;
import androidx.lifecycle.LifecycleOwner;
import adapters.BravoTecTracker;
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
import com.zennetec.mobilesky.utils.SessionSettings;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import java.io.File;
import tt.e;

/**
 * Each get builds a new AppDelegate from 38 providers. All except pushProvider are resolved in
 * that call, so a provider that throws stops the whole construction.
 */
public final class AppComponentFactory implements e<AppDelegate> {
  /**
   * Field names do not always follow their types; trackerProvider, for example, holds
   * FeatureFlags. Match fields to arguments by position and type.
   */
  private final gv.a<ServiceNowManager> networkSettings;

  private final gv.a<LifecycleOwner> lifecycleOwner;

  private final gv.a<NotificationManager> notificationManager;

  private final gv.a<NotificationChannel> defaultChannel;

  private final gv.a<NotificationChannel> alertChannel;

  private final gv.a<AttachmentCacheCleaner> sessionHelperProvider;

  private final gv.a<BravoTecHandler> bravoTecHandlerProvider;

  private final gv.a<BravoTecTracker> syncProvider;

  private final gv.a<SecurityPolicy> securityPolicyProvider;

  private final gv.a<PinManager> pinManagerProvider;

  private final gv.a<DeviceSecurityValidator> deviceValidatorProvider;

  private final gv.a<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider;

  private final gv.a<AppPreferences> preferencesProvider;

  private final gv.a<EnvironmentManager> deviceStateProvider;

  private final gv.a<EnvironmentModel> environmentProvider;

  private final gv.a<File> cacheDirProvider;

  private final gv.a<OfflineModeController> offlineControllerProvider;

  private final gv.a<BundleStore> storageProvider;

  private final gv.a<com.google.firebase.e> firebaseAppProvider;

  private final gv.a<GeolocationTrackingServiceManager> geolocationProvider;

  private final gv.a<ForegroundTracker> uiStateProvider;

  private final gv.a<ActiveNotificationCanceller> instanceProvider;

  private final gv.a<SessionSettings> sessionSettingsProvider;

  private final gv.a<FeatureFlags> trackerProvider;

  private final gv.a<RxErrorHandlerInstaller> sessionStoreProvider;

  private final gv.a<StandaloneService> syncStateProvider;

  private final gv.a<CrashReportingLogger> eventTrackerProvider;

  private final gv.a<VaultCleaner> messageProvider;

  /**
   * Passed to AppDelegate as gv.a itself. get is never called on it in this class.
   */
  private final gv.a<theme.ThemeColors> pushProvider;

  private final gv.a<AccessStateController> reachabilityProvider;

  private final gv.a<EnvironmentSwitchTraceTracker> localeProvider;

  private final gv.a<UtilsConsumer> taskProvider;

  private final gv.a<ScreenState> jobProvider;

  private final gv.a<DebugScreen> workerProvider;

  private final gv.a<UtilsHolder> alarmProvider;

  private final gv.a<BundleOffloaderCallbacks> timerProvider;

  private final gv.a<BarcodeScannerParamsSync> cacheProvider;

  private final gv.a<FeatureToggle> loggerProvider;

  /**
   * Arguments are positional all the way through to AppDelegate. defaultChannel and alertChannel
   * share a type, so swapping them still compiles but swaps the channels.
   */
  public AppComponentFactory(gv.a<ServiceNowManager> networkSettings,
      gv.a<LifecycleOwner> lifecycleOwner,
      gv.a<NotificationManager> notificationManager,
      gv.a<NotificationChannel> defaultChannel, gv.a<NotificationChannel> alertChannel,
      gv.a<AttachmentCacheCleaner> sessionHelperProvider,
      gv.a<BravoTecHandler> bravoTecHandlerProvider,
      gv.a<BravoTecTracker> syncProvider,
      gv.a<SecurityPolicy> securityPolicyProvider,
      gv.a<PinManager> pinManagerProvider,
      gv.a<DeviceSecurityValidator> deviceValidatorProvider,
      gv.a<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider,
      gv.a<AppPreferences> preferencesProvider,
      gv.a<EnvironmentManager> deviceStateProvider,
      gv.a<EnvironmentModel> environmentProvider, gv.a<File> cacheDirProvider,
      gv.a<OfflineModeController> offlineControllerProvider,
      gv.a<BundleStore> storageProvider,
      gv.a<com.google.firebase.e> firebaseAppProvider,
      gv.a<GeolocationTrackingServiceManager> geolocationProvider,
      gv.a<ForegroundTracker> uiStateProvider,
      gv.a<ActiveNotificationCanceller> instanceProvider,
      gv.a<SessionSettings> sessionSettingsProvider, gv.a<FeatureFlags> trackerProvider,
      gv.a<RxErrorHandlerInstaller> sessionStoreProvider,
      gv.a<StandaloneService> syncStateProvider,
      gv.a<CrashReportingLogger> eventTrackerProvider,
      gv.a<VaultCleaner> messageProvider, gv.a<theme.ThemeColors> pushProvider,
      gv.a<AccessStateController> reachabilityProvider,
      gv.a<EnvironmentSwitchTraceTracker> localeProvider,
      gv.a<UtilsConsumer> taskProvider, gv.a<ScreenState> jobProvider,
      gv.a<DebugScreen> workerProvider, gv.a<UtilsHolder> alarmProvider,
      gv.a<BundleOffloaderCallbacks> timerProvider,
      gv.a<BarcodeScannerParamsSync> cacheProvider,
      gv.a<FeatureToggle> loggerProvider) {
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
   * When adding a dependency, change the fields, constructor, create, provide and get together,
   * keeping the same position in each.
   */
  public static AppComponentFactory create(gv.a<ServiceNowManager> networkSettings,
      gv.a<LifecycleOwner> lifecycleOwner,
      gv.a<NotificationManager> notificationManager,
      gv.a<NotificationChannel> defaultChannel, gv.a<NotificationChannel> alertChannel,
      gv.a<AttachmentCacheCleaner> sessionHelperProvider,
      gv.a<BravoTecHandler> bravoTecHandlerProvider,
      gv.a<BravoTecTracker> syncProvider,
      gv.a<SecurityPolicy> securityPolicyProvider,
      gv.a<PinManager> pinManagerProvider,
      gv.a<DeviceSecurityValidator> deviceValidatorProvider,
      gv.a<ApplicationLifecycleAnalytics> lifecycleAnalyticsProvider,
      gv.a<AppPreferences> preferencesProvider,
      gv.a<EnvironmentManager> deviceStateProvider,
      gv.a<EnvironmentModel> environmentProvider, gv.a<File> cacheDirProvider,
      gv.a<OfflineModeController> offlineControllerProvider,
      gv.a<BundleStore> storageProvider,
      gv.a<com.google.firebase.e> firebaseAppProvider,
      gv.a<GeolocationTrackingServiceManager> geolocationProvider,
      gv.a<ForegroundTracker> uiStateProvider,
      gv.a<ActiveNotificationCanceller> instanceProvider,
      gv.a<SessionSettings> sessionSettingsProvider, gv.a<FeatureFlags> trackerProvider,
      gv.a<RxErrorHandlerInstaller> sessionStoreProvider,
      gv.a<StandaloneService> syncStateProvider,
      gv.a<CrashReportingLogger> eventTrackerProvider,
      gv.a<VaultCleaner> messageProvider, gv.a<theme.ThemeColors> pushProvider,
      gv.a<AccessStateController> reachabilityProvider,
      gv.a<EnvironmentSwitchTraceTracker> localeProvider,
      gv.a<UtilsConsumer> taskProvider, gv.a<ScreenState> jobProvider,
      gv.a<DebugScreen> workerProvider, gv.a<UtilsHolder> alarmProvider,
      gv.a<BundleOffloaderCallbacks> timerProvider,
      gv.a<BarcodeScannerParamsSync> cacheProvider,
      gv.a<FeatureToggle> loggerProvider) {
    return new AppComponentFactory(networkSettings, lifecycleOwner, notificationManager, defaultChannel, alertChannel, sessionHelperProvider, bravoTecHandlerProvider, syncProvider, securityPolicyProvider, pinManagerProvider, deviceValidatorProvider, lifecycleAnalyticsProvider, preferencesProvider, deviceStateProvider, environmentProvider, cacheDirProvider, offlineControllerProvider, storageProvider, firebaseAppProvider, geolocationProvider, uiStateProvider, instanceProvider, sessionSettingsProvider, trackerProvider, sessionStoreProvider, syncStateProvider, eventTrackerProvider, messageProvider, pushProvider, reachabilityProvider, localeProvider, taskProvider, jobProvider, workerProvider, alarmProvider, timerProvider, cacheProvider, loggerProvider);
  }

  /**
   * This static method keeps no reference to its arguments. They are only handed to the new
   * AppDelegate.
   */
  public static AppDelegate provide(ServiceNowManager networkSettings,
      LifecycleOwner lifecycleOwner, NotificationManager notificationManager,
      NotificationChannel defaultChannel, NotificationChannel alertChannel,
      AttachmentCacheCleaner sessionHelper, BravoTecHandler bravoTecHandler,
      BravoTecTracker bravoTecTracker, SecurityPolicy securityPolicy,
      PinManager pinManager, DeviceSecurityValidator deviceSecurityValidator,
      ApplicationLifecycleAnalytics lifecycleAnalytics, AppPreferences preferences,
      EnvironmentManager environmentManager, EnvironmentModel environmentModel,
      File cacheDir, OfflineModeController offlineController, BundleStore bundleStore,
      com.google.firebase.e firebaseApp,
      GeolocationTrackingServiceManager geolocationTrackingServiceManager,
      ForegroundTracker foregroundTracker,
      ActiveNotificationCanceller activeNotificationCanceller,
      SessionSettings sessionSettings, FeatureFlags featureFlags,
      RxErrorHandlerInstaller rxErrorHandlerInstaller, StandaloneService standaloneService,
      CrashReportingLogger crashReportingLogger, VaultCleaner vaultCleaner,
      gv.a<theme.ThemeColors> pushProvider, AccessStateController accessStateController,
      EnvironmentSwitchTraceTracker environmentSwitchTraceTracker, UtilsConsumer utilsConsumer,
      ScreenState screenState, DebugScreen debugScreen, UtilsHolder utilsHolder,
      BundleOffloaderCallbacks bundleOffloaderCallbacks,
      BarcodeScannerParamsSync barcodeScannerParamsSync, FeatureToggle featureToggle) {
    return new AppDelegate(networkSettings, lifecycleOwner, notificationManager, defaultChannel, alertChannel, sessionHelper, bravoTecHandler, bravoTecTracker, securityPolicy, pinManager, deviceSecurityValidator, lifecycleAnalytics, preferences, environmentManager, environmentModel, cacheDir, offlineController, bundleStore, firebaseApp, geolocationTrackingServiceManager, foregroundTracker, activeNotificationCanceller, sessionSettings, featureFlags, rxErrorHandlerInstaller, standaloneService, crashReportingLogger, vaultCleaner, pushProvider, accessStateController, environmentSwitchTraceTracker, utilsConsumer, screenState, debugScreen, utilsHolder, bundleOffloaderCallbacks, barcodeScannerParamsSync, featureToggle);
  }

  /**
   * Calls get on every provider except pushProvider, in parameter order, on each call. Whether
   * instances are shared depends on those providers.
   */
  @Override
  public AppDelegate get() {
    return provide(networkSettings.get(), lifecycleOwner.get(), notificationManager.get(), defaultChannel.get(), alertChannel.get(), sessionHelperProvider.get(), bravoTecHandlerProvider.get(), syncProvider.get(), securityPolicyProvider.get(), pinManagerProvider.get(), deviceValidatorProvider.get(), lifecycleAnalyticsProvider.get(), preferencesProvider.get(), deviceStateProvider.get(), environmentProvider.get(), cacheDirProvider.get(), offlineControllerProvider.get(), storageProvider.get(), firebaseAppProvider.get(), geolocationProvider.get(), uiStateProvider.get(), instanceProvider.get(), sessionSettingsProvider.get(), trackerProvider.get(), sessionStoreProvider.get(), syncStateProvider.get(), eventTrackerProvider.get(), messageProvider.get(), pushProvider, reachabilityProvider.get(), localeProvider.get(), taskProvider.get(), jobProvider.get(), workerProvider.get(), alarmProvider.get(), timerProvider.get(), cacheProvider.get(), loggerProvider.get());
  }
}
