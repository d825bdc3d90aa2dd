/*
 * Computes a Boolean by calling the module's shouldRefresh with an OfflineModeController, an
 * OfflineRepository and a ServiceNowManager, each taken from its own provider. The value is
 * recomputed on every get and never cached here, so two calls may return different values if the
 * module's answer differs.
 */
package app.di2;

import app.offline2.OfflineRepository;
import app.resources2.OfflineModeController;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BooleanFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  public BooleanFlagFactory(AppModule module, Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<OfflineRepository> offlineRepositoryProvider, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BooleanFlagFactory create(AppModule module,
      Provider<OfflineModeController> offlineModeControllerProvider, Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<ServiceNowManager> sessionProvider) {
    return new BooleanFlagFactory(module, offlineModeControllerProvider, offlineRepositoryProvider, sessionProvider);
  }

  public static Boolean proxyProvide(AppModule instance, OfflineModeController offlineModeController,
      OfflineRepository offlineRepository, ServiceNowManager sessionLiveModel) {
    // A null Boolean from shouldRefresh throws NullPointerException here, so unboxing the result
    // never meets null.
    return Preconditions.checkNotNullFromProvides(instance.shouldRefresh(offlineModeController, offlineRepository, sessionLiveModel));
  }

  @Override
  public Boolean get() {
    // Java evaluates the arguments left to right, so the controller is fetched first, then the
    // repository, then the session, matching proxyProvide's parameter order.
    return proxyProvide(module, offlineModeControllerProvider.get(), offlineRepositoryProvider.get(), sessionProvider.get());
  }
}
