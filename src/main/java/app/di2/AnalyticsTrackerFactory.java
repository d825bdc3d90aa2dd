/*
 * Dagger factory for AnalyticsEventTracker that calls AppModule.provideAnalyticsEventTracker with
 * the appScope manager. The manager is resolved from its provider each time get() runs, and create
 * only mirrors the constructor.
 */
package app.di2;

import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import app.servicenow.ServiceNowManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsEventTracker> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public AnalyticsTrackerFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static AnalyticsTrackerFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new AnalyticsTrackerFactory(component, appScopeProvider);
  }

  public static AnalyticsEventTracker provideAnalyticsTracker(AppModule instance,
      ServiceNowManager appScope) {
    // Unlike the checked factories, this returns the module's value unchecked, so null can reach
    // the caller.
    return instance.provideAnalyticsEventTracker(appScope);
  }

  @Override
  public AnalyticsEventTracker get() {
    return provideAnalyticsTracker(component, appScopeProvider.get());
  }
}
