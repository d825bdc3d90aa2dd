/*
 * Dagger factory that returns AppModule.getAppAssets for the Application, which it resolves from
 * its provider on every get(); create only mirrors the constructor.
 */
package app.di2;

import android.app.Application;
import android.content.res.AssetManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AppModule component;

  private final Provider<Application> applicationProvider;

  public AssetManagerFactory(AppModule component, Provider<Application> applicationProvider) {
    this.component = component;
    this.applicationProvider = applicationProvider;
  }

  public static AssetManagerFactory create(AppModule component,
      Provider<Application> applicationProvider) {
    return new AssetManagerFactory(component, applicationProvider);
  }

  public static AssetManager provideAssetManager(AppModule instance, Application application) {
    // A null AssetManager from the module fails here with NullPointerException and never reaches
    // injected code.
    return Preconditions.checkNotNull(instance.getAppAssets(application));
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(component, applicationProvider.get());
  }
}
