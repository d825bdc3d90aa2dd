/*
 * Builds a new BannerPreferences from an EnvironmentPreferencesProvider and an Android Context
 * each time get() is called, resolving both providers at that moment.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory<BannerPreferences> {
  private final Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(
      Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider,
      Provider<Context> contextProvider) {
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(
      Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(environmentPreferencesProvider, contextProvider);
  }

  /**
   * The constructor receives resolved instances, not providers, so the preferences object keeps
   * the environment preferences and context it was built with. A scoped environment provider makes
   * every BannerPreferences share the same one.
   */
  public static BannerPreferences newInstance(
      EnvironmentPreferencesProvider environmentPreferencesProvider, Context context) {
    return new BannerPreferences(environmentPreferencesProvider, context);
  }

  @Override
  public BannerPreferences get() {
    return newInstance(environmentPreferencesProvider.get(), contextProvider.get());
  }
}
