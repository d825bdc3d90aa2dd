/*
 * Dagger factory for OfflineStore that calls AppModule.provideOfflineStore with the appScope
 * manager. The manager is resolved from its provider on every get(), and create only mirrors the
 * constructor.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import com.zennetec.sdk.offline.OfflineStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class OfflineStoreFactory implements Factory<OfflineStore> {
  private final AppModule component;

  private final Provider<ServiceNowManager> appScopeProvider;

  public OfflineStoreFactory(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    this.component = component;
    this.appScopeProvider = appScopeProvider;
  }

  public static OfflineStoreFactory create(AppModule component,
      Provider<ServiceNowManager> appScopeProvider) {
    return new OfflineStoreFactory(component, appScopeProvider);
  }

  public static OfflineStore provideOfflineStore(AppModule instance, ServiceNowManager appScope) {
    // No checkNotNull is applied, so a null store from the module passes through to the caller.
    return instance.provideOfflineStore(appScope);
  }

  @Override
  public OfflineStore get() {
    return provideOfflineStore(component, appScopeProvider.get());
  }
}
