/*
 * Dagger factory that derives a String from Resources through the module's provideResourcesString,
 * fetching the Resources on every get().
 */
package app.di2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<Resources> resourcesProvider;

  public ResourcesStringFactory(AppModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideResourcesString(module, resourcesProvider.get());
  }

  public static ResourcesStringFactory create(AppModule module,
      Provider<Resources> resourcesProvider) {
    return new ResourcesStringFactory(module, resourcesProvider);
  }

  public static String provideResourcesString(AppModule instance, Resources resources) {
    // A null string throws NullPointerException. This binding and StringFactory both yield String,
    // one from Resources and the other from the manager.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesString(resources));
  }
}
