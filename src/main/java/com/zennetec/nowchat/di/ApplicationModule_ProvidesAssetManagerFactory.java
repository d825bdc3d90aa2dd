/*
 * A factory for the AssetManager binding. ApplicationModule.providesAssetManager receives the
 * Application from this factory's provider and returns the manager.
 */
package com.zennetec.nowchat.di;

import android.app.Application;
import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvidesAssetManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    // Nothing is memoized here; the provider and the module are called again on every get.
    return providesAssetManager(applicationProvider.get());
  }

  public static ApplicationModule_ProvidesAssetManagerFactory create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvidesAssetManagerFactory(applicationProvider);
  }

  public static AssetManager providesAssetManager(Application application) {
    // A null manager causes checkNotNullFromProvides to throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.providesAssetManager(application));
  }
}
