/*
 * Gets android Resources from the module's getAppResources, given the Application that the
 * injected provider returns.
 */
package app.di2;

import android.app.Application;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public ResourcesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ResourcesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException if the module returns null resources.
   */
  public static Resources proxyProvide(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.getAppResources(application));
  }

  @Override
  public Resources get() {
    // The Application is fetched per call, so the factory holds only the module and the provider.
    return proxyProvide(module, applicationProvider.get());
  }
}
