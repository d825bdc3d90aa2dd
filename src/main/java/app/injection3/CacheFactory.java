/*
 * Builds TemplateViewHolder instances for Dagger, each from an EnvironmentPreferencesProvider.
 */
package app.injection3;

import app.storage.EnvironmentPreferencesProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CacheFactory implements Factory<TemplateViewHolder> {
  private final Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider;

  public CacheFactory(Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider) {
    this.environmentPreferencesProvider = environmentPreferencesProvider;
  }

  public static CacheFactory create(Provider<EnvironmentPreferencesProvider> environmentPreferencesProvider) {
    return new CacheFactory(environmentPreferencesProvider);
  }

  public static TemplateViewHolder newInstance(EnvironmentPreferencesProvider environmentPreferences) {
    return new TemplateViewHolder(environmentPreferences);
  }

  @Override // Factory, Provider
  public TemplateViewHolder get() {
    // The preferences provider is resolved on each call and a new holder is built; newInstance
    // allows direct construction from an already resolved value.
    return newInstance(environmentPreferencesProvider.get());
  }
}
