/*
 * Builds the DisplayOrientationProvider binding. The Configuration provider is read, and its value
 * is passed to ApplicationModule.providesOrientationManager.
 */
package com.zennetec.nowchat.di;

import android.content.res.Configuration;
import com.zennetec.nowchat.utilities.display.DisplayOrientationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvidesOrientationManagerFactory implements Factory<DisplayOrientationProvider> {
  private final Provider<Configuration> configurationProvider;

  public ApplicationModule_ProvidesOrientationManagerFactory(Provider<Configuration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DisplayOrientationProvider get() {
    // The Configuration is requested from its provider at every get rather than held here, and the
    // module builds the result from it.
    return providesOrientationManager(configurationProvider.get());
  }

  public static ApplicationModule_ProvidesOrientationManagerFactory create(Provider<Configuration> configurationProvider) {
    return new ApplicationModule_ProvidesOrientationManagerFactory(configurationProvider);
  }

  public static DisplayOrientationProvider providesOrientationManager(Configuration configuration) {
    // A null result from the module leads to a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesOrientationManager(configuration));
  }
}
