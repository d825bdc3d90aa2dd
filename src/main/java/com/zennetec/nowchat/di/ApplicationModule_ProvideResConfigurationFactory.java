/*
 * Provides the Android Configuration binding, which ApplicationModule.provideResConfiguration
 * takes from the Resources its provider supplies.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideResConfigurationFactory implements Factory<Configuration> {
  private final Provider<Resources> resourcesProvider;

  public ApplicationModule_ProvideResConfigurationFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Configuration get() {
    // Resources is resolved at each get, so the Configuration is looked up anew on every call
    // rather than stored here.
    return provideResConfiguration(resourcesProvider.get());
  }

  public static ApplicationModule_ProvideResConfigurationFactory create(Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideResConfigurationFactory(resourcesProvider);
  }

  public static Configuration provideResConfiguration(Resources resources) {
    // Throws a NullPointerException if the module yields null, so a Configuration is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideResConfiguration(resources));
  }
}
