/*
 * Dagger factory that gets the theme-enabled LiveData<Boolean> from
 * ThemeMapperFactory.observeThemeEnabled, passing it a ThemeRepository resolved from the provider
 * on each get().
 */
package app.di.factories;

import androidx.lifecycle.LiveData;

public final class LiveDataBooleanFactory implements dagger.internal.Factory<LiveData<Boolean>> {
  private final ThemeMapperFactory module;

  private final javax.inject.Provider<ThemeRepository> provider;

  public LiveDataBooleanFactory(ThemeMapperFactory module,
      javax.inject.Provider<ThemeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveData<Boolean> get() {
    return provideLiveData(module, provider.get());
  }

  public static LiveDataBooleanFactory create(ThemeMapperFactory module,
      javax.inject.Provider<ThemeRepository> provider) {
    return new LiveDataBooleanFactory(module, provider);
  }

  public static LiveData<Boolean> provideLiveData(ThemeMapperFactory module,
      ThemeRepository cbt) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null LiveData is never injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.observeThemeEnabled(cbt));
  }
}
