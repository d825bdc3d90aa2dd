/*
 * Wires fifteen dependencies into a SettingsDebugFragment, from a ClientScriptLogger and an
 * AppDataWiper through environment, device registration, JSON database and theme objects.
 * injectMembers resolves every provider once per call and passes each result to a static helper.
 * Thirteen helpers assign a field directly. injectActionHandler and injectEventHandler instead
 * call the fragment's setLogSink and setDatabase, so any logic in those setters runs during
 * injection. Several helpers are named differently from the member they set, so trace values
 * through the helper bodies.
 */
package app.injection2;

import androidx.lifecycle.LiveData;

import api.mobile.NetworkMetricsInterceptor;

import app.auth3.AppDataWiper;

import app.document.model.EnvironmentManager;

import app.environment.BravoTecManager;

import app.input.bridge.ClientScriptLogger;

import app.injection3.PerformanceTrackerFacade;

import app.popup.ReportGson;

import app.registration.DeviceRegistrationManager;

import app.servicenow.ServiceNowManager;

import app.storage.JsonDatabase;

import app.toggle.FeatureToggle;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.RestCallHistoryViewModel;
import com.zennetec.mobilesky.ui.debug.SettingsDebugFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugScreenMembersInjector implements MembersInjector<SettingsDebugFragment> {
  private final Provider<ClientScriptLogger> clientScriptLoggerProvider;

  private final Provider<AppDataWiper> dataWipeHandlerProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<EnvironmentManager> environmentRepositoryProvider;

  private final Provider<BravoTecManager> debugSettingsProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  private final Provider<FeatureToggle> leakCanaryWrapperProvider;

  private final Provider<NetworkMetricsInterceptor> deviceInfoProvider;

  private final Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider;

  private final Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider;

  private final Provider<ReportGson> screenTrackerProvider;

  private final Provider<ServiceNowManager> serviceNowProvider;

  private final Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider;

  private final Provider<JsonDatabase> databaseProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  /**
   * Stores the fifteen providers without calling any of them.
   */
  public DebugScreenMembersInjector(Provider<ClientScriptLogger> clientScriptLoggerProvider, Provider<AppDataWiper> dataWipeHandlerProvider, Provider<DebugPreferences> debugPreferencesProvider, Provider<EnvironmentManager> environmentRepositoryProvider, Provider<BravoTecManager> debugSettingsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<FeatureToggle> leakCanaryWrapperProvider, Provider<NetworkMetricsInterceptor> deviceInfoProvider, Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider, Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider, Provider<ReportGson> screenTrackerProvider, Provider<ServiceNowManager> serviceNowProvider, Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider, Provider<JsonDatabase> databaseProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.clientScriptLoggerProvider = clientScriptLoggerProvider;
    this.dataWipeHandlerProvider = dataWipeHandlerProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.debugSettingsProvider = debugSettingsProvider;
    this.isDarkProvider = isDarkProvider;
    this.leakCanaryWrapperProvider = leakCanaryWrapperProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.networkMetricsRepositoryProvider = networkMetricsRepositoryProvider;
    this.performanceTraceRepositoryProvider = performanceTraceRepositoryProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.serviceNowProvider = serviceNowProvider;
    this.deviceRegistrationManagerProvider = deviceRegistrationManagerProvider;
    this.databaseProvider = databaseProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<SettingsDebugFragment> create(Provider<ClientScriptLogger> clientScriptLoggerProvider, Provider<AppDataWiper> dataWipeHandlerProvider, Provider<DebugPreferences> debugPreferencesProvider, Provider<EnvironmentManager> environmentRepositoryProvider, Provider<BravoTecManager> debugSettingsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<FeatureToggle> leakCanaryWrapperProvider, Provider<NetworkMetricsInterceptor> deviceInfoProvider, Provider<RestCallHistoryViewModel> networkMetricsRepositoryProvider, Provider<PerformanceTrackerFacade> performanceTraceRepositoryProvider, Provider<ReportGson> screenTrackerProvider, Provider<ServiceNowManager> serviceNowProvider, Provider<DeviceRegistrationManager> deviceRegistrationManagerProvider, Provider<JsonDatabase> databaseProvider, Provider<LiveData<ThemeColors>> themeColorsProvider) {
    return new DebugScreenMembersInjector(clientScriptLoggerProvider, dataWipeHandlerProvider, debugPreferencesProvider, environmentRepositoryProvider, debugSettingsProvider, isDarkProvider, leakCanaryWrapperProvider, deviceInfoProvider, networkMetricsRepositoryProvider, performanceTraceRepositoryProvider, screenTrackerProvider, serviceNowProvider, deviceRegistrationManagerProvider, databaseProvider, themeColorsProvider);
  }

  /**
   * Steps run in the listed order. The two setter-based steps come after every other member except
   * themeColors has been assigned. setLogSink and setDatabase can therefore already read the
   * earlier fields, but themeColors is still unset when they run.
   */
  @Override
  public void injectMembers(SettingsDebugFragment instance) {
    injectClientScriptLogger(instance, clientScriptLoggerProvider.get());
    // The AppDataWiper goes through a helper named injectRouter and ends up in the dataWipeHandler
    // field.
    injectRouter(instance, dataWipeHandlerProvider.get());
    injectDebugPreferences(instance, debugPreferencesProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
    // The BravoTecManager from debugSettingsProvider is stored in the debugSettings field.
    injectDebugSettings(instance, debugSettingsProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    // The FeatureToggle from leakCanaryWrapperProvider is stored in the leakCanaryWrapper field.
    injectLeakCanaryWrapper(instance, leakCanaryWrapperProvider.get());
    // The NetworkMetricsInterceptor from deviceInfoProvider is stored in the deviceInfo field.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    // This RestCallHistoryViewModel comes from this injector's own provider. Whether it is the
    // same object NetworkMetricsFragment receives depends on how that provider is scoped.
    injectNetworkMetricsRepository(instance, networkMetricsRepositoryProvider.get());
    injectPerformanceTraceRepository(instance, performanceTraceRepositoryProvider.get());
    // The ReportGson from screenTrackerProvider is stored in the screenTracker field.
    injectScreenTracker(instance, screenTrackerProvider.get());
    injectServiceNow(instance, serviceNowProvider.get());
    // The DeviceRegistrationManager is passed to setLogSink through injectActionHandler rather
    // than being stored in a field by this class.
    injectActionHandler(instance, deviceRegistrationManagerProvider.get());
    // The JsonDatabase reaches the fragment through setDatabase, via injectEventHandler.
    injectEventHandler(instance, databaseProvider.get());
    // themeColors is assigned last, after both setter calls above.
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectClientScriptLogger(SettingsDebugFragment instance,
      ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  public static void injectRouter(SettingsDebugFragment instance,
      AppDataWiper dataWipeHandler) {
    instance.dataWipeHandler = dataWipeHandler;
  }

  public static void injectDebugPreferences(SettingsDebugFragment instance,
      DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  public static void injectEnvironmentRepository(SettingsDebugFragment instance,
      EnvironmentManager environmentRepository) {
    instance.environmentRepository = environmentRepository;
  }

  public static void injectDebugSettings(SettingsDebugFragment instance,
      BravoTecManager debugSettings) {
    instance.debugSettings = debugSettings;
  }

  /**
   * Stores the LiveData object, not its current value, so the fragment can observe later changes.
   */
  public static void injectIsDark(SettingsDebugFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  public static void injectLeakCanaryWrapper(SettingsDebugFragment instance,
      FeatureToggle leakCanaryWrapper) {
    instance.leakCanaryWrapper = leakCanaryWrapper;
  }

  public static void injectDeviceInfo(SettingsDebugFragment instance,
      NetworkMetricsInterceptor deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectNetworkMetricsRepository(SettingsDebugFragment instance,
      RestCallHistoryViewModel networkMetricsRepository) {
    instance.networkMetricsRepository = networkMetricsRepository;
  }

  public static void injectPerformanceTraceRepository(SettingsDebugFragment instance,
      PerformanceTrackerFacade performanceTraceRepository) {
    instance.performanceTraceRepository = performanceTraceRepository;
  }

  public static void injectScreenTracker(SettingsDebugFragment instance, ReportGson screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectServiceNow(SettingsDebugFragment instance,
      ServiceNowManager serviceNow) {
    instance.serviceNow = serviceNow;
  }

  /**
   * Calls a fragment method instead of assigning a field. Any checks or side effects in setLogSink
   * apply to this helper and to each injectMembers call.
   */
  public static void injectActionHandler(SettingsDebugFragment instance,
      DeviceRegistrationManager deviceRegistrationManager) {
    instance.setLogSink(deviceRegistrationManager);
  }

  /**
   * Uses the same pattern as injectActionHandler, delegating the JsonDatabase to setDatabase.
   */
  public static void injectEventHandler(SettingsDebugFragment instance, JsonDatabase database) {
    instance.setDatabase(database);
  }

  public static void injectThemeColors(SettingsDebugFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
