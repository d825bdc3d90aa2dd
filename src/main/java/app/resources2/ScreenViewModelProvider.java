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
import com.zennetec.mobilesky.utils.OperationType;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

/**
 * Builds a LaunchViewModel from its dependencies. Nothing is cached, so every get() call creates a
 * new instance.
 */
public final class ScreenViewModelProvider
    implements tt.e<LaunchViewModel> {
  private final gv.a<SkyNowApp> app;

  private final gv.a<RepositoryFacade> repository;

  private final gv.a<ServerPropertiesPreferences> properties;

  private final gv.a<RestClient> restClient;

  private final gv.a<ServiceNowManager> serviceNowManager;

  /**
   * The fields userSource, themeSource and propertiesSource hold a PerformanceTrackerFacade, an
   * AuthLifecycle and an AppDispatchers. Go by the types, not the names.
   */
  private final gv.a<PerformanceTrackerFacade> userSource;

  private final gv.a<DeviceSecurityValidator> deviceSecurityValidator;

  private final gv.a<AuthLifecycle> themeSource;

  private final gv.a<AnalyticsEventTracker> analytics;

  private final gv.a<PinManager> pinManager;

  private final gv.a<EnvironmentLoginHelper> environmentLoginHelper;

  private final gv.a<InstanceVerifier> instanceVerifier;

  private final gv.a<DemoEnvironmentCheck> demoEnvironmentCheck;

  private final gv.a<EnvironmentStatusRepository> environmentStatusRepository;

  private final gv.a<RefreshController> refreshController;

  private final gv.a<OperationType> operationType;

  private final gv.a<AppDispatchers> propertiesSource;

  public ScreenViewModelProvider(gv.a<SkyNowApp> app,
      gv.a<RepositoryFacade> repository,
      gv.a<ServerPropertiesPreferences> properties,
      gv.a<RestClient> restClient,
      gv.a<ServiceNowManager> serviceNowManager,
      gv.a<PerformanceTrackerFacade> userSource,
      gv.a<DeviceSecurityValidator> deviceSecurityValidator,
      gv.a<AuthLifecycle> themeSource,
      gv.a<AnalyticsEventTracker> analytics,
      gv.a<PinManager> pinManager,
      gv.a<EnvironmentLoginHelper> environmentLoginHelper,
      gv.a<InstanceVerifier> instanceVerifier,
      gv.a<DemoEnvironmentCheck> demoEnvironmentCheck,
      gv.a<EnvironmentStatusRepository> environmentStatusRepository,
      gv.a<RefreshController> refreshController,
      gv.a<OperationType> operationType,
      gv.a<AppDispatchers> propertiesSource) {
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
    // properties, restClient and analytics are passed on as gv.a without calling get(), so
    // LaunchViewModel receives them unresolved. Every other dependency is resolved here, once per
    // call. The argument order follows newViewModel's parameter list.
    return newViewModel(app.get(), repository.get(), properties, restClient, serviceNowManager.get(), userSource.get(), deviceSecurityValidator.get(), themeSource.get(), analytics, pinManager.get(), environmentLoginHelper.get(), instanceVerifier.get(), demoEnvironmentCheck.get(), environmentStatusRepository.get(), refreshController.get(), operationType.get(), propertiesSource.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same arguments in the same order.
   */
  public static ScreenViewModelProvider create(gv.a<SkyNowApp> app,
      gv.a<RepositoryFacade> repository,
      gv.a<ServerPropertiesPreferences> properties,
      gv.a<RestClient> restClient,
      gv.a<ServiceNowManager> serviceNowManager,
      gv.a<PerformanceTrackerFacade> userSource,
      gv.a<DeviceSecurityValidator> deviceSecurityValidator,
      gv.a<AuthLifecycle> themeSource,
      gv.a<AnalyticsEventTracker> analytics, gv.a<PinManager> pinManager,
      gv.a<EnvironmentLoginHelper> environmentLoginHelper,
      gv.a<InstanceVerifier> instanceVerifier,
      gv.a<DemoEnvironmentCheck> demoEnvironmentCheck,
      gv.a<EnvironmentStatusRepository> environmentStatusRepository,
      gv.a<RefreshController> refreshController,
      gv.a<OperationType> operationType,
      gv.a<AppDispatchers> propertiesSource) {
    return new ScreenViewModelProvider(app, repository, properties, restClient, serviceNowManager, userSource, deviceSecurityValidator, themeSource, analytics, pinManager, environmentLoginHelper, instanceVerifier, demoEnvironmentCheck, environmentStatusRepository, refreshController, operationType, propertiesSource);
  }

  /**
   * Builds the view model from dependencies that are already resolved, except the three still
   * passed as gv.a.
   */
  public static LaunchViewModel newViewModel(SkyNowApp app,
      RepositoryFacade repository,
      gv.a<ServerPropertiesPreferences> properties,
      gv.a<RestClient> restClient, ServiceNowManager serviceNowManager,
      PerformanceTrackerFacade userSource,
      DeviceSecurityValidator deviceSecurityValidator,
      AuthLifecycle themeSource, gv.a<AnalyticsEventTracker> analytics,
      PinManager pinManager, EnvironmentLoginHelper environmentLoginHelper,
      InstanceVerifier instanceVerifier, DemoEnvironmentCheck demoEnvironmentCheck,
      EnvironmentStatusRepository environmentStatusRepository, RefreshController refreshController,
      OperationType operationType, AppDispatchers propertiesSource) {
    return new LaunchViewModel(app, repository, properties, restClient, serviceNowManager, userSource, deviceSecurityValidator, themeSource, analytics, pinManager, environmentLoginHelper, instanceVerifier, demoEnvironmentCheck, environmentStatusRepository, refreshController, operationType, propertiesSource);
  }
}
