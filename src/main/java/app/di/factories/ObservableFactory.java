package app.di.factories;

import theme.ThemeColors;

/**
 * Despite its name, this supplies a ThemeColorMapper built by module.createMapper from the current
 * ThemeColors.
 */
public final class ObservableFactory implements tt.e<ThemeColorMapper> {
  private final ThemeMapperFactory module;

  private final gv.a<ThemeColors> provider;

  public ObservableFactory(ThemeMapperFactory module,
      gv.a<ThemeColors> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ThemeColorMapper get() {
    // The theme colors are resolved from the provider on every call.
    return provide(module, provider.get());
  }

  public static ObservableFactory create(ThemeMapperFactory module,
      gv.a<ThemeColors> provider) {
    return new ObservableFactory(module, provider);
  }

  public static ThemeColorMapper provide(ThemeMapperFactory module,
      ThemeColors theme) {
    return tt.j.f(module.createMapper(theme));
  }
}
