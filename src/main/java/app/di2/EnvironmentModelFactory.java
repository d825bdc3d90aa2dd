package app.di2;

import android.content.res.Resources;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

/**
 * Holds no AppModule. The model comes from the static AppModule.createDemoEnvironment, using
 * Resources fetched on each get().
 */
public final class EnvironmentModelFactory implements tt.e<EnvironmentModel> {
  private final gv.a<Resources> resourcesProvider;

  public EnvironmentModelFactory(gv.a<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EnvironmentModel get() {
    return provideEnvironmentModel(resourcesProvider.get());
  }

  public static EnvironmentModelFactory create(gv.a<Resources> resourcesProvider) {
    return new EnvironmentModelFactory(resourcesProvider);
  }

  public static EnvironmentModel provideEnvironmentModel(Resources resources) {
    return AppModule.createDemoEnvironment(resources);
  }
}
