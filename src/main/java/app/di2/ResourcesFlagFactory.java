/*
 * Dagger factory that returns AppModule.getResourcesFlag for the Resources, resolved from its
 * provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResourcesFlagFactory implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<Resources> resourcesProvider;

  public ResourcesFlagFactory(AppModule component, Provider<Resources> resourcesProvider) {
    this.component = component;
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesFlagFactory create(AppModule component,
      Provider<Resources> resourcesProvider) {
    return new ResourcesFlagFactory(component, resourcesProvider);
  }

  public static boolean provideResourcesFlag(AppModule instance, Resources resources) {
    return instance.getResourcesFlag(resources);
  }

  @Override
  public Boolean get() {
    // The boolean result is autoboxed, so this Boolean is never null.
    return provideResourcesFlag(component, resourcesProvider.get());
  }
}
