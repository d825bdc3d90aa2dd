package app.auth.environments;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import gv.a;

import tt.e;

public final class EnvironmentConfigFactory implements e<DemoEnvironmentCheck> {
  private final a<EnvironmentModel> modelProvider;

  private final a<Boolean> flagProvider;

  public EnvironmentConfigFactory(a<EnvironmentModel> modelProvider,
      a<Boolean> flagProvider) {
    this.modelProvider = modelProvider;
    this.flagProvider = flagProvider;
  }

  /**
   * A null from flagProvider fails with NullPointerException when unboxed into newInstance's
   * boolean parameter. Each call builds a new DemoEnvironmentCheck.
   */
  @Override
  public DemoEnvironmentCheck get() {
    return newInstance(modelProvider.get(), flagProvider.get());
  }

  public static EnvironmentConfigFactory create(a<EnvironmentModel> modelProvider,
      a<Boolean> flagProvider) {
    return new EnvironmentConfigFactory(modelProvider, flagProvider);
  }

  public static DemoEnvironmentCheck newInstance(EnvironmentModel model,
      boolean bravoTecEnabled) {
    return new DemoEnvironmentCheck(model, bravoTecEnabled);
  }
}
