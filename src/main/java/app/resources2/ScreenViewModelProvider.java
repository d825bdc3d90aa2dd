/*
 * Builds LaunchViewModel instances for Dagger as a Factory. The constructor, or create, stores
 * seventeen providers without resolving them. get resolves fourteen of them and passes them,
 * together with three providers left unresolved, to newViewModel, which calls the LaunchViewModel
 * constructor. Each get call therefore builds a new view model from whatever the providers return
 * at that moment.
 */
package app.resources2;

import app.auth.environments.DemoEnvironmentCheck;
import app.auth.environments.EnvironmentLoginHelper;
import app.auth2.AuthLifecycle;
import app.environment.EnvironmentStatusRepository;
import app.environment.InstanceVerifier;
import app.injection3.PerformanceTrackerFacade;
import refresh.RefreshController;
import app.servicenow.RestClient;
import app.servicenow.ServiceNowManager;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.RepositoryFacade;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenViewModelProvider
    implements Factory<LaunchViewModel> {
  private final Provider<SkyNowApp> app;

  private final Provider<RepositoryFacade> repository;

  /**
   * Kept and forwarded as a Provider, like restClient and analytics, so LaunchViewModel decides
   * when and how often to call get.
   */
  private final Provider<ServerPropertiesPreferences> properties;

  private final Provider<RestClient> restClient;

  private final Provider<ServiceNowManager> serviceNowManager;

  private final Provider<PerformanceTrackerFacade> userSource;

  private final Provider<DeviceSecurityValidator> deviceSecurityValidator;

  private final Provider<AuthLifecycle> themeSource;

  private final Provider<AnalyticsEventTracker> analytics;

  private final Provider<PinManager> pinManager;

  private final Provider<EnvironmentLoginHelper> environmentLoginHelper;

  private final Provider<InstanceVerifier> instanceVerifier;

  private final Provider<DemoEnvironmentCheck> demoEnvironmentCheck;

  private final Provider<EnvironmentStatusRepository> environmentStatusRepository;

  private final Provider<RefreshController> refreshController;

  private final Provider<AppPreferences> operationType;

  private final Provider<AppDispatchers> propertiesSource;

  /**
   * Only assigns fields; no provider is queried here, so building the factory does not build its
   * dependencies.
   */
  public ScreenViewModelProvider(Provider<SkyNowApp> app,
      Provider<RepositoryFacade> repository,
      Provider<ServerPropertiesPreferences> properties,
      Provider<RestClient> restClient,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<PerformanceTrackerFacade> userSource,
      Provider<DeviceSecurityValidator> deviceSecurityValidator,
      Provider<AuthLifecycle> themeSource,
      Provider<AnalyticsEventTracker> analytics,
      Provider<PinManager> pinManager,
      Provider<EnvironmentLoginHelper> environmentLoginHelper,
      Provider<InstanceVerifier> instanceVerifier,
      Provider<DemoEnvironmentCheck> demoEnvironmentCheck,
      Provider<EnvironmentStatusRepository> environmentStatusRepository,
      Provider<RefreshController> refreshController,
      Provider<AppPreferences> operationType,
      Provider<AppDispatchers> propertiesSource) {
    this.app = app;
    this.repository = repository;
    this.properties = properties;
    this.restClient = restClient;
    this.serviceNowManager = serviceNowManager;
    this.userSource = userSource;
    this.deviceSecurityValidator = deviceSecurityValidator;
    this.themeSource = themeSource;
    this.analytics = analytics;
    this.pinManager = pinManager;
    this.environmentLoginHelper = environmentLoginHelper;
    this.instanceVerifier = instanceVerifier;
    this.demoEnvironmentCheck = demoEnvironmentCheck;
    this.environmentStatusRepository = environmentStatusRepository;
    this.refreshController = refreshController;
    this.operationType = operationType;
    this.propertiesSource = propertiesSource;
  }

  @Override
  public LaunchViewModel get() {
    // Resolves the direct dependencies at call time, so two get calls can receive different
    // instances where a binding is unscoped, while properties, restClient and analytics pass
    // through as providers.
    return newViewModel(app.get(), repository.get(), properties, restClient, serviceNowManager.get(), userSource.get(), deviceSecurityValidator.get(), themeSource.get(), analytics, pinManager.get(), environmentLoginHelper.get(), instanceVerifier.get(), demoEnvironmentCheck.get(), environmentStatusRepository.get(), refreshController.get(), operationType.get(), propertiesSource.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seventeen providers in the same order.
   */
  public static ScreenViewModelProvider create(Provider<SkyNowApp> app,
      Provider<RepositoryFacade> repository,
      Provider<ServerPropertiesPreferences> properties,
      Provider<RestClient> restClient,
      Provider<ServiceNowManager> serviceNowManager,
      Provider<PerformanceTrackerFacade> userSource,
      Provider<DeviceSecurityValidator> deviceSecurityValidator,
      Provider<AuthLifecycle> themeSource,
      Provider<AnalyticsEventTracker> analytics, Provider<PinManager> pinManager,
      Provider<EnvironmentLoginHelper> environmentLoginHelper,
      Provider<InstanceVerifier> instanceVerifier,
      Provider<DemoEnvironmentCheck> demoEnvironmentCheck,
      Provider<EnvironmentStatusRepository> environmentStatusRepository,
      Provider<RefreshController> refreshController,
      Provider<AppPreferences> operationType,
      Provider<AppDispatchers> propertiesSource) {
    return new ScreenViewModelProvider(app, repository, properties, restClient, serviceNowManager, userSource, deviceSecurityValidator, themeSource, analytics, pinManager, environmentLoginHelper, instanceVerifier, demoEnvironmentCheck, environmentStatusRepository, refreshController, operationType, propertiesSource);
  }

  /**
   * Builds the view model from already resolved values without a factory instance; three
   * parameters stay Provider types because LaunchViewModel receives them in that form.
   */
  public static LaunchViewModel newViewModel(SkyNowApp app,
      RepositoryFacade repository,
      Provider<ServerPropertiesPreferences> properties,
      Provider<RestClient> restClient, ServiceNowManager serviceNowManager,
      PerformanceTrackerFacade userSource,
      DeviceSecurityValidator deviceSecurityValidator,
      AuthLifecycle themeSource, Provider<AnalyticsEventTracker> analytics,
      PinManager pinManager, EnvironmentLoginHelper environmentLoginHelper,
      InstanceVerifier instanceVerifier, DemoEnvironmentCheck demoEnvironmentCheck,
      EnvironmentStatusRepository environmentStatusRepository, RefreshController refreshController,
      AppPreferences operationType, AppDispatchers propertiesSource) {
    // Passes every argument through in parameter order, so the LaunchViewModel constructor has to
    // accept them in exactly this sequence.
    return new LaunchViewModel(app, repository, properties, restClient, serviceNowManager, userSource, deviceSecurityValidator, themeSource, analytics, pinManager, environmentLoginHelper, instanceVerifier, demoEnvironmentCheck, environmentStatusRepository, refreshController, operationType, propertiesSource);
  }
}
