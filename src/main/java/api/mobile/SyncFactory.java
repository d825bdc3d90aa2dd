/*
 * Dagger factory for VerifyInstanceRestClient. It resolves PreAuthService and
 * DeviceRegistrationManager immediately but gives the client the ApiTracker only as a Lazy. The
 * client therefore resolves the tracker provider on its first Lazy.get() rather than when it is
 * constructed.
 */
package api.mobile;

import app.registration.DeviceRegistrationManager;
import app.servicenow.ApiTracker;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncFactory implements Factory<VerifyInstanceRestClient> {
  private final Provider<PreAuthService> preAuthServiceProvider;

  private final Provider<DeviceRegistrationManager> registrationManagerProvider;

  private final Provider<ApiTracker> appInfoProvider;

  public SyncFactory(Provider<PreAuthService> preAuthServiceProvider,
      Provider<DeviceRegistrationManager> registrationManagerProvider, Provider<ApiTracker> appInfoProvider) {
    this.preAuthServiceProvider = preAuthServiceProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static SyncFactory create(Provider<PreAuthService> preAuthServiceProvider,
      Provider<DeviceRegistrationManager> registrationManagerProvider, Provider<ApiTracker> appInfoProvider) {
    return new SyncFactory(preAuthServiceProvider, registrationManagerProvider, appInfoProvider);
  }

  public static VerifyInstanceRestClient newInstance(PreAuthService preAuthService,
      DeviceRegistrationManager registrationManager, Lazy<ApiTracker> appInfo) {
    return new VerifyInstanceRestClient(preAuthService, registrationManager, appInfo);
  }

  @Override
  public VerifyInstanceRestClient get() {
    // DoubleCheck.lazy calls appInfoProvider at most once per Lazy and caches the result. A new
    // Lazy is made for each client, so separate clients do not share that cache.
    return newInstance(preAuthServiceProvider.get(), registrationManagerProvider.get(), DoubleCheck.lazy(appInfoProvider));
  }
}
