package app.injection3;

import app.storage.EnvironmentPreferencesProvider;

import tt.e;

/**
 * Each get() builds a new TemplateViewHolder; this factory keeps no instance.
 */
public final class CacheFactory implements e<TemplateViewHolder> {
  private final gv.a<EnvironmentPreferencesProvider> environmentPreferencesProvider;

  public CacheFactory(gv.a<EnvironmentPreferencesProvider> environmentPreferencesProvider) {
    this.environmentPreferencesProvider = environmentPreferencesProvider;
  }

  public static CacheFactory create(gv.a<EnvironmentPreferencesProvider> environmentPreferencesProvider) {
    return new CacheFactory(environmentPreferencesProvider);
  }

  public static TemplateViewHolder newInstance(EnvironmentPreferencesProvider environmentPreferences) {
    return new TemplateViewHolder(environmentPreferences);
  }

  @Override // tt.e, gv.a
  public TemplateViewHolder get() {
    return newInstance(environmentPreferencesProvider.get());
  }
}
