/*
 * Dagger factory for DemoEnvironmentCheck. get() reads an EnvironmentModel and a Boolean flag from
 * their providers and hands both to newInstance, which calls the constructor, so each get() yields
 * a new check.
 */
package app.auth.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentConfigFactory implements Factory<DemoEnvironmentCheck> {
  private final Provider<EnvironmentModel> modelProvider;

  private final Provider<Boolean> flagProvider;

  public EnvironmentConfigFactory(Provider<EnvironmentModel> modelProvider,
      Provider<Boolean> flagProvider) {
    this.modelProvider = modelProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public DemoEnvironmentCheck get() {
    // flagProvider yields a Boolean that is unboxed into the boolean parameter, so a null value
    // throws NullPointerException before construction.
    return newInstance(modelProvider.get(), flagProvider.get());
  }

  public static EnvironmentConfigFactory create(Provider<EnvironmentModel> modelProvider,
      Provider<Boolean> flagProvider) {
    return new EnvironmentConfigFactory(modelProvider, flagProvider);
  }

  public static DemoEnvironmentCheck newInstance(EnvironmentModel model,
      boolean bravoTecEnabled) {
    return new DemoEnvironmentCheck(model, bravoTecEnabled);
  }
}
