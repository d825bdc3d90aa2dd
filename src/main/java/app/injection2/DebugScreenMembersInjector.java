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

/**
 * Each static method sets one SettingsDebugFragment member and returns. No method checks for null
 * or reads fragment state, so values are stored exactly as passed.
 */
public final class DebugScreenMembersInjector implements MembersInjector<SettingsDebugFragment> {
  public static void injectClientScriptLogger(SettingsDebugFragment instance,
      ClientScriptLogger clientScriptLogger) {
    instance.clientScriptLogger = clientScriptLogger;
  }

  /**
   * The method is named injectRouter, but it stores the AppDataWiper in dataWipeHandler.
   */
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
   * This goes through setLogSink rather than a field write, so that setter's own logic runs during
   * injection. It receives the DeviceRegistrationManager.
   */
  public static void injectActionHandler(SettingsDebugFragment instance,
      DeviceRegistrationManager deviceRegistrationManager) {
    instance.setLogSink(deviceRegistrationManager);
  }

  /**
   * This also uses a setter, setDatabase, rather than a direct field write, so the setter's logic
   * runs at injection time.
   */
  public static void injectEventHandler(SettingsDebugFragment instance, JsonDatabase database) {
    instance.setDatabase(database);
  }

  public static void injectThemeColors(SettingsDebugFragment instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
