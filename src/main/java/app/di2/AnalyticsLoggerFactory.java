/*
 * Dagger factory that obtains the properties repository from
 * AppModule.provideAppseePropertiesRepository. It passes the appScope manager, resolved from its
 * provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsLoggerFactory implements Factory<AppseePropertiesRepository> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public AnalyticsLoggerFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static AnalyticsLoggerFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new AnalyticsLoggerFactory(component, appScopeProvider);
  }

  public static AppseePropertiesRepository provideAnalyticsLogger(AppModule instance,
      ServiceNowManager appScope) {
    // The result is returned without checkNotNull, so a null from the module passes straight
    // through.
    return instance.provideAppseePropertiesRepository(appScope);
  }

  @Override
  public AppseePropertiesRepository get() {
    return provideAnalyticsLogger(component, appScopeProvider.get());
  }
}
