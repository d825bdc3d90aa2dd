package api.mobile;

import app.device.DeviceRegistrationManager;
import app.servicenow.ApiTracker;

public final class SyncFactory implements tt.e<OperationType> {
  private final gv.a<PreAuthService> preAuthServiceProvider;

  private final gv.a<DeviceRegistrationManager> registrationManagerProvider;

  private final gv.a<ApiTracker> appInfoProvider;

  public SyncFactory(gv.a<PreAuthService> preAuthServiceProvider,
      gv.a<DeviceRegistrationManager> registrationManagerProvider, gv.a<ApiTracker> appInfoProvider) {
    this.preAuthServiceProvider = preAuthServiceProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static SyncFactory create(gv.a<PreAuthService> preAuthServiceProvider,
      gv.a<DeviceRegistrationManager> registrationManagerProvider, gv.a<ApiTracker> appInfoProvider) {
    return new SyncFactory(preAuthServiceProvider, registrationManagerProvider, appInfoProvider);
  }

  /**
   * The third parameter is an rt.a, not the tracker itself, so a caller holding only an ApiTracker
   * cannot call this directly.
   */
  public static OperationType newInstance(PreAuthService preAuthService,
      DeviceRegistrationManager registrationManager, rt.a<ApiTracker> appInfo) {
    return new OperationType(preAuthService, registrationManager, appInfo);
  }

  @Override
  public OperationType get() {
    // Only the tracker goes through tt.d.a instead of get(); the other two dependencies are
    // resolved on every call.
    return newInstance(preAuthServiceProvider.get(), registrationManagerProvider.get(), tt.d.a(appInfoProvider));
  }
}
