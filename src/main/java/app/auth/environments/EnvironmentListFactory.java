/*
 * Dagger factory for EnvironmentManagementViewModel. get() reads an EnvironmentManager, a
 * ServiceNowManager, a DemoEnvironmentCheck and a Boolean flag from its four providers. It passes
 * them in that order to newInstance, which calls the constructor. create only wraps the
 * constructor.
 */
package app.auth.environments;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.servicenow.ServiceNowManager;
import app.document.model.EnvironmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentListFactory implements Factory<EnvironmentManagementViewModel> {
  private final Provider<EnvironmentManager> accountProvider;

  private final Provider<ServiceNowManager> routerProvider;

  /**
   * Supplies a DemoEnvironmentCheck, the type EnvironmentConfigFactory in this package builds.
   */
  private final Provider<DemoEnvironmentCheck> demoCheckProvider;

  /**
   * Feeds the view model's bravoTecEnabled parameter.
   */
  private final Provider<Boolean> flagProvider;

  public EnvironmentListFactory(Provider<EnvironmentManager> accountProvider,
      Provider<ServiceNowManager> routerProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider, Provider<Boolean> flagProvider) {
    this.accountProvider = accountProvider;
    this.routerProvider = routerProvider;
    this.demoCheckProvider = demoCheckProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public EnvironmentManagementViewModel get() {
    // Providers are resolved left to right, so the DemoEnvironmentCheck is built before the flag
    // is read. Each get() returns a new view model.
    return newInstance(accountProvider.get(), routerProvider.get(), demoCheckProvider.get(), flagProvider.get());
  }

  public static EnvironmentListFactory create(Provider<EnvironmentManager> accountProvider,
      Provider<ServiceNowManager> routerProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider, Provider<Boolean> flagProvider) {
    return new EnvironmentListFactory(accountProvider, routerProvider, demoCheckProvider, flagProvider);
  }

  /**
   * The Boolean from flagProvider is unboxed into bravoTecEnabled. A null there throws
   * NullPointerException before the view model is constructed.
   */
  public static EnvironmentManagementViewModel newInstance(EnvironmentManager account,
      ServiceNowManager router, DemoEnvironmentCheck demoCheck, boolean bravoTecEnabled) {
    return new EnvironmentManagementViewModel(account, router, demoCheck, bravoTecEnabled);
  }
}
