/*
 * Dagger factory that returns AppModule.getResourcesFlagValue for the Resources, resolved from its
 * provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ResourcesBooleanFactory implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<Resources> resourcesProvider;

  public ResourcesBooleanFactory(AppModule component, Provider<Resources> resourcesProvider) {
    this.component = component;
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesBooleanFactory create(AppModule component,
      Provider<Resources> resourcesProvider) {
    return new ResourcesBooleanFactory(component, resourcesProvider);
  }

  public static boolean provideResourcesFlagValue(AppModule instance, Resources resources) {
    return instance.getResourcesFlagValue(resources);
  }

  @Override
  public Boolean get() {
    // The primitive boolean is autoboxed into the Boolean return, so get() never yields null.
    return provideResourcesFlagValue(component, resourcesProvider.get());
  }
}
