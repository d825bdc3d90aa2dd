/*
 * Dagger factory that obtains the performance tracker from
 * AppModule.provideAppseePerformanceTracker. It passes the appScope manager, which it resolves
 * from its provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.analytics.AppseePerformanceTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsEventsFactory implements Factory<AppseePerformanceTracker> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public AnalyticsEventsFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static AnalyticsEventsFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new AnalyticsEventsFactory(component, appScopeProvider);
  }

  public static AppseePerformanceTracker provideAnalyticsEvents(AppModule instance,
      ServiceNowManager appScope) {
    // There is no checkNotNull here, so a null from the module reaches the caller unchanged.
    return instance.provideAppseePerformanceTracker(appScope);
  }

  @Override
  public AppseePerformanceTracker get() {
    return provideAnalyticsEvents(component, appScopeProvider.get());
  }
}
