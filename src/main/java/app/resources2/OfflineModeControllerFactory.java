/*
 * Dagger factory for OfflineModeController. get resolves the preferences, network settings, crash
 * logger, location listener and capability checker, but passes both analytics providers
 * unresolved. provide then hands everything to the constructor in the same order.
 */
package app.resources2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.accessibility4.CrashReportingLogger;
import app.servicenow.ServiceNowManager;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import renvitec.LocationListener;

public final class OfflineModeControllerFactory implements Factory<OfflineModeController> {
  /**
   * Resolved on each get. The controller's constructor reads the offline preference from the
   * result at once.
   */
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ServiceNowManager> networkSettingsProvider;
  private final Provider<AnalyticsEventTracker> trackerProvider;
  private final Provider<CrashReportingLogger> offlineSyncProvider;
  private final Provider<LocationListener> schedulerProvider;
  private final Provider<CapabilityChecker> featureFlagsProvider;

  /**
   * Only stores the providers; nothing is created until get runs.
   */
  public OfflineModeControllerFactory(Provider<AppPreferences> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ServiceNowManager> networkSettingsProvider, Provider<AnalyticsEventTracker> trackerProvider, Provider<CrashReportingLogger> offlineSyncProvider, Provider<LocationListener> schedulerProvider, Provider<CapabilityChecker> featureFlagsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.offlineSyncProvider = offlineSyncProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static OfflineModeControllerFactory create(Provider<AppPreferences> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ServiceNowManager> networkSettingsProvider, Provider<AnalyticsEventTracker> trackerProvider, Provider<CrashReportingLogger> offlineSyncProvider, Provider<LocationListener> schedulerProvider, Provider<CapabilityChecker> featureFlagsProvider) {
    return new OfflineModeControllerFactory(preferencesProvider, analyticsProvider, networkSettingsProvider, trackerProvider, offlineSyncProvider, schedulerProvider, featureFlagsProvider);
  }

  /**
   * The two analytics parameters stay Providers, matching the constructor, which fetches a tracker
   * each time it reports an event.
   */
  public static OfflineModeController provide(AppPreferences appPreferences, Provider<AnalyticsTracker> analyticsProvider, ServiceNowManager serviceNowManager, Provider<AnalyticsEventTracker> trackerProvider, CrashReportingLogger crashReportingLogger, LocationListener locationListener, CapabilityChecker capabilityChecker) {
    return new OfflineModeController(appPreferences, analyticsProvider, serviceNowManager, trackerProvider, crashReportingLogger, locationListener, capabilityChecker);
  }

  @Override
  public OfflineModeController get() {
    // Each call builds a new controller. Because the constructor reads the offline preference, a
    // controller built later starts from whatever value is stored at that time.
    return provide(preferencesProvider.get(), analyticsProvider, networkSettingsProvider.get(), trackerProvider, offlineSyncProvider.get(), schedulerProvider.get(), featureFlagsProvider.get());
  }
}
