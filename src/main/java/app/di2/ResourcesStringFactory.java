package app.di2;

import android.content.res.Resources;

/**
 * Yields a String from AppModule.provideResourcesString, using Resources fetched on each get().
 * StringFactory also yields String, from an InstanceManager.
 */
public final class ResourcesStringFactory implements tt.e<String> {
  private final AppModule module;

  private final gv.a<Resources> resourcesProvider;

  public ResourcesStringFactory(AppModule module, gv.a<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideResourcesString(module, resourcesProvider.get());
  }

  public static ResourcesStringFactory create(AppModule module,
      gv.a<Resources> resourcesProvider) {
    return new ResourcesStringFactory(module, resourcesProvider);
  }

  /**
   * tt.j.f is applied before return.
   */
  public static String provideResourcesString(AppModule instance, Resources resources) {
    return tt.j.f(instance.provideResourcesString(resources));
  }
}
