package app.resources2;

import app.accessibility4.CrashReportingLogger;
import app.servicenow.ServiceNowManager;
import attachment.CapabilityChecker;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import renvitec.LocationListener;
import tt.e;

/**
 * Each get builds a new OfflineModeController. The factory does not cache the result.
 */
public final class OfflineModeControllerFactory implements e<OfflineModeController> {
  private final gv.a<AppPreferences> preferencesProvider;
  private final gv.a<AnalyticsTracker> analyticsProvider;
  private final gv.a<ServiceNowManager> networkSettingsProvider;
  private final gv.a<AnalyticsEventTracker> trackerProvider;
  private final gv.a<CrashReportingLogger> offlineSyncProvider;
  private final gv.a<LocationListener> schedulerProvider;
  private final gv.a<CapabilityChecker> featureFlagsProvider;

  public OfflineModeControllerFactory(gv.a<AppPreferences> preferencesProvider, gv.a<AnalyticsTracker> analyticsProvider, gv.a<ServiceNowManager> networkSettingsProvider, gv.a<AnalyticsEventTracker> trackerProvider, gv.a<CrashReportingLogger> offlineSyncProvider, gv.a<LocationListener> schedulerProvider, gv.a<CapabilityChecker> featureFlagsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkSettingsProvider = networkSettingsProvider;
    this.trackerProvider = trackerProvider;
    this.offlineSyncProvider = offlineSyncProvider;
    this.schedulerProvider = schedulerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  public static OfflineModeControllerFactory create(gv.a<AppPreferences> preferencesProvider, gv.a<AnalyticsTracker> analyticsProvider, gv.a<ServiceNowManager> networkSettingsProvider, gv.a<AnalyticsEventTracker> trackerProvider, gv.a<CrashReportingLogger> offlineSyncProvider, gv.a<LocationListener> schedulerProvider, gv.a<CapabilityChecker> featureFlagsProvider) {
    return new OfflineModeControllerFactory(preferencesProvider, analyticsProvider, networkSettingsProvider, trackerProvider, offlineSyncProvider, schedulerProvider, featureFlagsProvider);
  }

  /**
   * Both analytics providers are passed through as they are. The controller calls get on them each
   * time it needs a tracker and checks the result for null.
   */
  public static OfflineModeController provide(AppPreferences appPreferences, gv.a<AnalyticsTracker> analyticsProvider, ServiceNowManager serviceNowManager, gv.a<AnalyticsEventTracker> trackerProvider, CrashReportingLogger crashReportingLogger, LocationListener locationListener, CapabilityChecker capabilityChecker) {
    return new OfflineModeController(appPreferences, analyticsProvider, serviceNowManager, trackerProvider, crashReportingLogger, locationListener, capabilityChecker);
  }

  /**
   * Five dependencies are resolved now. The two analytics providers stay as providers, so a
   * tracker is fetched only on each use.
   */
  @Override
  public OfflineModeController get() {
    return provide(preferencesProvider.get(), analyticsProvider, networkSettingsProvider.get(), trackerProvider, offlineSyncProvider.get(), schedulerProvider.get(), featureFlagsProvider.get());
  }
}
