/*
 * Dagger factory that builds an EnvironmentModel from Resources fetched on each get(), through the
 * static AppModule.createDemoEnvironment, so it needs no module instance.
 */
package app.di2;

import android.content.res.Resources;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EnvironmentModelFactory implements Factory<EnvironmentModel> {
  private final Provider<Resources> resourcesProvider;

  public EnvironmentModelFactory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EnvironmentModel get() {
    return provideEnvironmentModel(resourcesProvider.get());
  }

  public static EnvironmentModelFactory create(Provider<Resources> resourcesProvider) {
    return new EnvironmentModelFactory(resourcesProvider);
  }

  public static EnvironmentModel provideEnvironmentModel(Resources resources) {
    // No null check is applied, so the value from createDemoEnvironment is returned unchanged,
    // null included.
    return AppModule.createDemoEnvironment(resources);
  }
}
