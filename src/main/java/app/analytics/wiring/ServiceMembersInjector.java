/*
 * Sets ReportViewModel's config field by direct assignment. AnalyticsServiceFactory.get() calls
 * injectConfig right after construction, while the interface method always throws.
 */
package app.analytics.wiring;

import app.resources2.OfflineModeController;
import dagger.MembersInjector;

public final class ServiceMembersInjector implements MembersInjector<ReportViewModel> {
  public static void injectConfig(ReportViewModel instance, OfflineModeController config) {
    instance.config = config;
  }

  @Override
  public void injectMembers(ReportViewModel instance) {
    // Members are injected through the static methods only.
    throw new UnsupportedOperationException();
  }
}
