/*
 * Dagger factory that resolves ThemeColors on each get() and hands them to
 * ThemeMapperFactory.createMapper to produce a ThemeColorMapper.
 */
package app.di.factories;

import theme.ThemeColors;

public final class ObservableFactory implements dagger.internal.Factory<ThemeColorMapper> {
  private final ThemeMapperFactory module;

  private final javax.inject.Provider<ThemeColors> provider;

  public ObservableFactory(ThemeMapperFactory module,
      javax.inject.Provider<ThemeColors> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ThemeColorMapper get() {
    return provide(module, provider.get());
  }

  public static ObservableFactory create(ThemeMapperFactory module,
      javax.inject.Provider<ThemeColors> provider) {
    return new ObservableFactory(module, provider);
  }

  public static ThemeColorMapper provide(ThemeMapperFactory module,
      ThemeColors theme) {
    // A null result from createMapper fails here with a NullPointerException instead of being
    // injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createMapper(theme));
  }
}
