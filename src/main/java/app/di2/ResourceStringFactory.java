/*
 * Dagger factory that returns AppModule.getResourceString for the Resources, which it resolves
 * from its provider on each get(); create only mirrors the constructor.
 */
package app.di2;

import android.content.res.Resources;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceStringFactory implements Factory<String> {
  private final AppModule component;

  private final Provider<Resources> resourcesProvider;

  public ResourceStringFactory(AppModule component, Provider<Resources> resourcesProvider) {
    this.component = component;
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourceStringFactory create(AppModule component,
      Provider<Resources> resourcesProvider) {
    return new ResourceStringFactory(component, resourcesProvider);
  }

  public static String provideResourceString(AppModule instance, Resources resources) {
    // checkNotNull rejects a null string with NullPointerException, so injected String values are
    // never null.
    return Preconditions.checkNotNull(instance.getResourceString(resources));
  }

  @Override
  public String get() {
    return provideResourceString(component, resourcesProvider.get());
  }
}
