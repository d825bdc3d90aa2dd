/*
 * Dagger factory for EnvironmentLoginHelper. get() resolves six of its seven providers and passes
 * them, with the CustomPropertiesRepo provider itself, to newInstance, which calls the
 * constructor. Two inputs are types built by other factories in this package: DeviceTrustUIManager
 * by PreferencesFactory and DemoEnvironmentCheck by EnvironmentConfigFactory.
 */
package app.auth.environments;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.properties.CustomPropertiesRepo;

import app.servicenow.ServiceNowManager;
import app.injection3.PerformanceTrackerFacade;
import app.resources2.OfflineModeController;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<EnvironmentLoginHelper> {
  /**
   * Supplies the DeviceTrustUIManager passed as the first constructor argument.
   */
  private final Provider<DeviceTrustUIManager> analyticsProvider;

  private final Provider<PerformanceTrackerFacade> helperProvider;

  private final Provider<AppPreferences> utilsProvider;

  /**
   * Never resolved here: the helper receives the Provider and decides when to read
   * CustomPropertiesRepo.
   */
  private final Provider<CustomPropertiesRepo> configProvider;

  private final Provider<ServiceNowManager> routerProvider;

  /**
   * Supplies the OfflineModeController passed as coordinator.
   */
  private final Provider<OfflineModeController> coordinatorProvider;

  private final Provider<DemoEnvironmentCheck> demoCheckProvider;

  public SessionManagerFactory(Provider<DeviceTrustUIManager> analyticsProvider,
      Provider<PerformanceTrackerFacade> helperProvider, Provider<AppPreferences> utilsProvider,
      Provider<CustomPropertiesRepo> configProvider, Provider<ServiceNowManager> routerProvider,
      Provider<OfflineModeController> coordinatorProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider) {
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
    // Resolution runs left to right before the constructor, and each get() builds a new helper.
    // Any failing get() aborts construction.
    return newInstance(analyticsProvider.get(), helperProvider.get(), utilsProvider.get(), configProvider, routerProvider.get(), coordinatorProvider.get(), demoCheckProvider.get());
  }

  public static SessionManagerFactory create(Provider<DeviceTrustUIManager> analyticsProvider,
      Provider<PerformanceTrackerFacade> helperProvider, Provider<AppPreferences> utilsProvider,
      Provider<CustomPropertiesRepo> configProvider, Provider<ServiceNowManager> routerProvider,
      Provider<OfflineModeController> coordinatorProvider,
      Provider<DemoEnvironmentCheck> demoCheckProvider) {
    return new SessionManagerFactory(analyticsProvider, helperProvider, utilsProvider, configProvider, routerProvider, coordinatorProvider, demoCheckProvider);
  }

  /**
   * The fourth parameter is a Provider, so callers of newInstance must pass the provider, not a
   * resolved CustomPropertiesRepo.
   */
  public static EnvironmentLoginHelper newInstance(DeviceTrustUIManager analytics,
      PerformanceTrackerFacade helper, AppPreferences utils,
      Provider<CustomPropertiesRepo> configProvider, ServiceNowManager router,
      OfflineModeController coordinator, DemoEnvironmentCheck demoCheck) {
    return new EnvironmentLoginHelper(analytics, helper, utils, configProvider, router, coordinator, demoCheck);
  }
}
