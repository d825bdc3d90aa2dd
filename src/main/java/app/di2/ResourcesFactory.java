package app.di2;

import android.app.Application;
import android.content.res.Resources;

/**
 * Supplies Resources through getAppResources for the Application fetched on each call; this
 * factory caches nothing.
 */
public final class ResourcesFactory implements tt.e<Resources> {
  private final AppModule module;

  private final gv.a<Application> applicationProvider;

  public ResourcesFactory(AppModule module, gv.a<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ResourcesFactory create(AppModule module,
      gv.a<Application> applicationProvider) {
    return new ResourcesFactory(module, applicationProvider);
  }

  public static Resources proxyProvide(AppModule instance, Application application) {
    return tt.j.f(instance.getAppResources(application));
  }

  @Override
  public Resources get() {
    return proxyProvide(module, applicationProvider.get());
  }
}
