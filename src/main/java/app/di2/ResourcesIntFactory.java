package app.di2;

import android.content.res.Resources;

public final class ResourcesIntFactory implements tt.e<Integer> {
  private final AppModule module;

  private final gv.a<Resources> resourcesProvider;

  public ResourcesIntFactory(AppModule module, gv.a<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Boxes the int from provideResourcesInt into an Integer on every call.
   */
  @Override
  public Integer get() {
    return provideResourcesInt(module, resourcesProvider.get());
  }

  public static ResourcesIntFactory create(AppModule module,
      gv.a<Resources> resourcesProvider) {
    return new ResourcesIntFactory(module, resourcesProvider);
  }

  /**
   * Returns a primitive int straight from provideResourcesInteger, with no tt.j.f pass.
   */
  public static int provideResourcesInt(AppModule instance, Resources resources) {
    return instance.provideResourcesInteger(resources);
  }
}
