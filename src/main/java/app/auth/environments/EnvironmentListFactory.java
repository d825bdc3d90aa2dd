package app.auth.environments;

import com.zennetec.mobilesky.ui.environments.EnvironmentManagementViewModel;

import app.core.AppController;
import app.document.model.EnvironmentManager;

import gv.a;

import tt.e;

public final class EnvironmentListFactory implements e<EnvironmentManagementViewModel> {
  private final a<EnvironmentManager> accountProvider;

  private final a<AppController> routerProvider;

  private final a<DemoEnvironmentCheck> demoCheckProvider;

  private final a<Boolean> flagProvider;

  public EnvironmentListFactory(a<EnvironmentManager> accountProvider,
      a<AppController> routerProvider,
      a<DemoEnvironmentCheck> demoCheckProvider, a<Boolean> flagProvider) {
    this.accountProvider = accountProvider;
    this.routerProvider = routerProvider;
    this.demoCheckProvider = demoCheckProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public EnvironmentManagementViewModel get() {
    // get() is called on all four fields for each new view model. The flag is read once per call
    // and handed over as a primitive copy.
    return newInstance(accountProvider.get(), routerProvider.get(), demoCheckProvider.get(), flagProvider.get());
  }

  public static EnvironmentListFactory create(a<EnvironmentManager> accountProvider,
      a<AppController> routerProvider,
      a<DemoEnvironmentCheck> demoCheckProvider, a<Boolean> flagProvider) {
    return new EnvironmentListFactory(accountProvider, routerProvider, demoCheckProvider, flagProvider);
  }

  /**
   * The Boolean from flagProvider is unboxed into bravoTecEnabled. A null there throws
   * NullPointerException before the view model is constructed.
   */
  public static EnvironmentManagementViewModel newInstance(EnvironmentManager account,
      AppController router, DemoEnvironmentCheck demoCheck, boolean bravoTecEnabled) {
    return new EnvironmentManagementViewModel(account, router, demoCheck, bravoTecEnabled);
  }
}
