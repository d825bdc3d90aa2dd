/*
 * Dagger factory for EnvironmentLoginStatusCacheStore, built from AppPreferences and a Gson
 * instance. get() resolves both providers and calls the constructor through newInstance, so each
 * get() gives a new store.
 */
package app.auth.environments;

import com.google.gson.Gson;

import com.zennetec.mobilesky.utils.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EnvironmentStoreFactory implements Factory<EnvironmentLoginStatusCacheStore> {
  private final Provider<AppPreferences> utilsProvider;

  private final Provider<Gson> gsonProvider;

  public EnvironmentStoreFactory(Provider<AppPreferences> utilsProvider,
      Provider<Gson> gsonProvider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EnvironmentLoginStatusCacheStore get() {
    // AppPreferences is resolved before Gson. If either get() throws, no store is built.
    return newInstance(utilsProvider.get(), gsonProvider.get());
  }

  public static EnvironmentStoreFactory create(Provider<AppPreferences> utilsProvider,
      Provider<Gson> gsonProvider) {
    return new EnvironmentStoreFactory(utilsProvider, gsonProvider);
  }

  public static EnvironmentLoginStatusCacheStore newInstance(AppPreferences utils, Gson gson) {
    return new EnvironmentLoginStatusCacheStore(utils, gson);
  }
}
