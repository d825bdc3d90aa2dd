/*
 * Builds ReportViewModel instances for Dagger in two steps: construct, then set the config field.
 * get() passes the tracker Provider through unresolved and resolves the InstanceManager on the
 * spot. It then sets config through ServiceMembersInjector. newInstance wraps the three providers
 * in a factory, and provideInstance performs only the construction step.
 */
package app.analytics.wiring;

import app.instance.InstanceManager;
import app.resources2.OfflineModeController;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsServiceFactory implements Factory<ReportViewModel> {
  private final Provider<AnalyticsEventTracker> analyticsProvider;

  private final Provider<InstanceManager> clientProvider;

  private final Provider<OfflineModeController> configProvider;

  public AnalyticsServiceFactory(
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<InstanceManager> clientProvider,
      Provider<OfflineModeController> configProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ReportViewModel get() {
    // The tracker Provider is handed over as is, so the view model fetches a tracker itself later.
    // clientProvider is resolved here, once for each get() call.
    ReportViewModel instance = provideInstance(analyticsProvider, clientProvider.get());
    // Config is assigned only after the constructor returns, so anything the constructor does runs
    // while config is still unset.
    ServiceMembersInjector.injectConfig(instance, configProvider.get());
    return instance;
  }

  public static AnalyticsServiceFactory newInstance(
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<InstanceManager> clientProvider,
      Provider<OfflineModeController> configProvider) {
    return new AnalyticsServiceFactory(analyticsProvider, clientProvider, configProvider);
  }

  /**
   * Constructs only; a view model made through this method alone has no config until injectConfig
   * is called on it.
   */
  public static ReportViewModel provideInstance(
      Provider<AnalyticsEventTracker> analyticsProvider, InstanceManager clientProvider) {
    return new ReportViewModel(analyticsProvider, clientProvider);
  }
}
