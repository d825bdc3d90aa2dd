package app.auth.environments;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import app.core.AppController;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.OfflineModeController;

import gv.a;

import tt.e;

/**
 * Builds a new EnvironmentLoginHelper on every get(); no instance is kept between calls.
 */
public final class SessionManagerFactory implements e<EnvironmentLoginHelper> {
  private final a<DeviceTrustUIManager> analyticsProvider;

  private final a<PerformanceTrackerFacade> helperProvider;

  private final a<AppPreferences> utilsProvider;

  private final a<CustomPropertiesRepo> configProvider;

  private final a<AppController> routerProvider;

  private final a<OfflineModeController> coordinatorProvider;

  private final a<DemoEnvironmentCheck> demoCheckProvider;

  /**
   * Parameter order must match create and newInstance; the same seven dependencies appear in the
   * same positions in all three.
   */
  public SessionManagerFactory(a<DeviceTrustUIManager> analyticsProvider,
      a<PerformanceTrackerFacade> helperProvider, a<AppPreferences> utilsProvider,
      a<CustomPropertiesRepo> configProvider, a<AppController> routerProvider,
      a<OfflineModeController> coordinatorProvider,
      a<DemoEnvironmentCheck> demoCheckProvider) {
    this.analyticsProvider = analyticsProvider;
    this.helperProvider = helperProvider;
    this.utilsProvider = utilsProvider;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.demoCheckProvider = demoCheckProvider;
  }

  @Override
  public EnvironmentLoginHelper get() {
    // configProvider is handed over unresolved while the other six are resolved with get(), so no
    // CustomPropertiesRepo is obtained here.
    return newInstance(analyticsProvider.get(), helperProvider.get(), utilsProvider.get(), configProvider, routerProvider.get(), coordinatorProvider.get(), demoCheckProvider.get());
  }

  public static SessionManagerFactory create(a<DeviceTrustUIManager> analyticsProvider,
      a<PerformanceTrackerFacade> helperProvider, a<AppPreferences> utilsProvider,
      a<CustomPropertiesRepo> configProvider, a<AppController> routerProvider,
      a<OfflineModeController> coordinatorProvider,
      a<DemoEnvironmentCheck> demoCheckProvider) {
    return new SessionManagerFactory(analyticsProvider, helperProvider, utilsProvider, configProvider, routerProvider, coordinatorProvider, demoCheckProvider);
  }

  /**
   * configProvider keeps its wrapper type. Changing it to CustomPropertiesRepo would require
   * calling get() on it in get() first.
   */
  public static EnvironmentLoginHelper newInstance(DeviceTrustUIManager analytics,
      PerformanceTrackerFacade helper, AppPreferences utils,
      a<CustomPropertiesRepo> configProvider, AppController router,
      OfflineModeController coordinator, DemoEnvironmentCheck demoCheck) {
    return new EnvironmentLoginHelper(analytics, helper, utils, configProvider, router, coordinator, demoCheck);
  }
}
