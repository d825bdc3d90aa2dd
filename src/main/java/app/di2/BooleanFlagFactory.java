package app.di2;

import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;

/**
 * Supplies the Boolean from AppModule.shouldRefresh. It is computed again on every get() and never
 * stored in this class.
 */
public final class BooleanFlagFactory implements tt.e<Boolean> {
  private final AppModule module;

  private final gv.a<OfflineModeController> offlineModeControllerProvider;

  private final gv.a<OfflineRepository> offlineRepositoryProvider;

  private final gv.a<ServiceNowManager> sessionProvider;

  public BooleanFlagFactory(AppModule module, gv.a<OfflineModeController> offlineModeControllerProvider,
      gv.a<OfflineRepository> offlineRepositoryProvider, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BooleanFlagFactory create(AppModule module,
      gv.a<OfflineModeController> offlineModeControllerProvider, gv.a<OfflineRepository> offlineRepositoryProvider,
      gv.a<ServiceNowManager> sessionProvider) {
    return new BooleanFlagFactory(module, offlineModeControllerProvider, offlineRepositoryProvider, sessionProvider);
  }

  public static Boolean proxyProvide(AppModule instance, OfflineModeController offlineModeController,
      OfflineRepository offlineRepository, ServiceNowManager sessionLiveModel) {
    return tt.j.f(instance.shouldRefresh(offlineModeController, offlineRepository, sessionLiveModel));
  }

  @Override
  public Boolean get() {
    // Java evaluates arguments left to right, so the controller, the repository and the manager
    // are fetched in that order.
    return proxyProvide(module, offlineModeControllerProvider.get(), offlineRepositoryProvider.get(), sessionProvider.get());
  }
}
