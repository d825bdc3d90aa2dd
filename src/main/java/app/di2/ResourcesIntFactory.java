/*
 * Dagger factory that reads an integer from Resources through the module's
 * provideResourcesInteger, fetching the Resources on each get().
 */
package app.di2;

import android.content.res.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResourcesIntFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesIntFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // The int from the static method is autoboxed to Integer to satisfy Factory<Integer>.
    return provideResourcesInt(module, resourcesProvider.get());
  }

  public static ResourcesIntFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourcesIntFactory(module, resourcesProvider);
  }

  /**
   * Returns a primitive int, so the result can never be null.
   */
  public static int provideResourcesInt(AppModule instance, Resources resources) {
    return instance.provideResourcesInteger(resources);
  }
}
