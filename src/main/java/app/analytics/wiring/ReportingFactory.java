/*
 * Builds ReportingHelper instances for Dagger. The tracker Provider is passed through unresolved,
 * and the InstanceManager is resolved on each get(). newInstance wraps the two providers in a
 * factory, and provideInstance does the construction, so direct callers get the same wiring either
 * way.
 */
package app.analytics.wiring;

import app.instance.InstanceManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportingFactory implements Factory<ReportingHelper> {
  private final Provider<AnalyticsEventTracker> sourceProvider;

  private final Provider<InstanceManager> clientProvider;

  public ReportingFactory(
      Provider<AnalyticsEventTracker> sourceProvider, Provider<InstanceManager> clientProvider) {
    this.sourceProvider = sourceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ReportingHelper get() {
    // Each call builds a new ReportingHelper and resolves clientProvider afresh.
    return provideInstance(sourceProvider, clientProvider.get());
  }

  public static ReportingFactory newInstance(
      Provider<AnalyticsEventTracker> sourceProvider, Provider<InstanceManager> clientProvider) {
    return new ReportingFactory(sourceProvider, clientProvider);
  }

  public static ReportingHelper provideInstance(
      Provider<AnalyticsEventTracker> sourceProvider, InstanceManager clientProvider) {
    return new ReportingHelper(sourceProvider, clientProvider);
  }
}
