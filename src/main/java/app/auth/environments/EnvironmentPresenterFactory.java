/*
 * Dagger factory for EnvironmentsListViewModel. get() resolves its six providers left to right and
 * passes the values to newInstance, which calls the constructor, so each get() yields a new view
 * model. create only wraps the constructor.
 */
package app.auth.environments;

import com.zennetec.mobilesky.ui.environments.EnvironmentsListViewModel;

import app.servicenow.ServiceNowManager;
import app.document.model.EnvironmentManager;
import app.environment.EnvironmentStatusRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentPresenterFactory implements Factory<EnvironmentsListViewModel> {
  private final Provider<EnvironmentManager> accountProvider;

  /**
   * Supplies the EnvironmentStatusRepository passed as the second constructor argument.
   */
  private final Provider<EnvironmentStatusRepository> storeProvider;

  private final Provider<ServiceNowManager> routerProvider;

  /**
   * Supplies a DemoEnvironmentCheck, the type EnvironmentConfigFactory in this package builds.
   */
  private final Provider<DemoEnvironmentCheck> demoCheckProvider;

  /**
   * Supplies the EnvironmentLoginStatusCacheStore passed as model; EnvironmentStoreFactory in this
   * package is a factory for that type.
   */
  private final Provider<EnvironmentLoginStatusCacheStore> modelProvider;

  /**
   * Feeds the bravoTecEnabled parameter.
   */
  private final Provider<Boolean> flagProvider;

  public EnvironmentPresenterFactory(Provider<EnvironmentManager> accountProvider,
      Provider<EnvironmentStatusRepository> storeProvider,
      Provider<ServiceNowManager> routerProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider,
      Provider<EnvironmentLoginStatusCacheStore> modelProvider, Provider<Boolean> flagProvider) {
    this.accountProvider = accountProvider;
    this.storeProvider = storeProvider;
    this.routerProvider = routerProvider;
    this.demoCheckProvider = demoCheckProvider;
    this.modelProvider = modelProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public EnvironmentsListViewModel get() {
    // All six dependencies are resolved before the constructor runs. An exception from any get()
    // means no view model is created.
    return newInstance(accountProvider.get(), storeProvider.get(), routerProvider.get(), demoCheckProvider.get(), modelProvider.get(), flagProvider.get());
  }

  public static EnvironmentPresenterFactory create(Provider<EnvironmentManager> accountProvider,
      Provider<EnvironmentStatusRepository> storeProvider,
      Provider<ServiceNowManager> routerProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider,
      Provider<EnvironmentLoginStatusCacheStore> modelProvider, Provider<Boolean> flagProvider) {
    return new EnvironmentPresenterFactory(accountProvider, storeProvider, routerProvider, demoCheckProvider, modelProvider, flagProvider);
  }

  /**
   * bravoTecEnabled is a primitive, so a null Boolean from flagProvider throws
   * NullPointerException during unboxing in get().
   */
  public static EnvironmentsListViewModel newInstance(EnvironmentManager account,
      EnvironmentStatusRepository store, ServiceNowManager router,
      DemoEnvironmentCheck demoCheck, EnvironmentLoginStatusCacheStore model,
      boolean bravoTecEnabled) {
    return new EnvironmentsListViewModel(account, store, router, demoCheck, model, bravoTecEnabled);
  }
}
