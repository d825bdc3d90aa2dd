/*
 * Builds AccessStateController instances. get() resolves the scheduler and client providers each
 * time and passes them to the controller's constructor, with the banner resolver provider left
 * unresolved. Each get() therefore returns a new controller that can fetch a resolver when it
 * needs one.
 */
package app.service;

import app.bravotec.BannerTypeResolver;

import app.resources2.OfflineModeController;

import app.servicenow.ServiceNowManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<AccessStateController> {
  private final Provider<BannerTypeResolver> dataProvider;

  private final Provider<OfflineModeController> schedulerProvider;

  private final Provider<ServiceNowManager> clientProvider;

  public ServiceFactory(Provider<BannerTypeResolver> dataProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<ServiceNowManager> clientProvider) {
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
  }

  public static ServiceFactory create(Provider<BannerTypeResolver> dataProvider,
      Provider<OfflineModeController> schedulerProvider,
      Provider<ServiceNowManager> clientProvider) {
    return new ServiceFactory(dataProvider, schedulerProvider, clientProvider);
  }

  /**
   * Unlike the other two arguments, the first stays a Provider, so the controller decides when a
   * resolver is obtained.
   */
  public static AccessStateController newInstance(
      Provider<BannerTypeResolver> dataProvider, OfflineModeController scheduler,
      ServiceNowManager client) {
    return new AccessStateController(dataProvider, scheduler, client);
  }

  @Override
  public AccessStateController get() {
    return newInstance(dataProvider, schedulerProvider.get(), clientProvider.get());
  }
}
