/*
 * Dagger factory for AnalyticsTracker that calls AppModule.configureAnalytics with two inputs, the
 * appScope manager and Resources. Both come from providers and are resolved again on every get(),
 * so this class holds no tracker itself. The static method lets callers that already hold the
 * values skip the Factory instance.
 */
package app.di2;

import android.content.res.Resources;
import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsSessionFactory implements Factory<AnalyticsTracker> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  private final Provider<Resources> resourcesProvider;

  public AnalyticsSessionFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider, Provider<Resources> resourcesProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static AnalyticsSessionFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider, Provider<Resources> resourcesProvider) {
    return new AnalyticsSessionFactory(component, appScopeProvider, resourcesProvider);
  }

  public static AnalyticsTracker provideAnalyticsSession(AppModule instance,
      ServiceNowManager appScope, Resources resources) {
    // No checkNotNull wraps this call, so a null from configureAnalytics is returned as is.
    return instance.configureAnalytics(appScope, resources);
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsSession(component, appScopeProvider.get(), resourcesProvider.get());
  }
}
