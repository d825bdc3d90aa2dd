package app.di.factories;

import androidx.lifecycle.LiveData;

/**
 * Supplies LiveData<Boolean> from module.observeThemeEnabled for the theme repository.
 */
public final class LiveDataBooleanFactory implements tt.e<LiveData<Boolean>> {
  private final ThemeMapperFactory module;

  private final gv.a<ThemeRepository> provider;

  public LiveDataBooleanFactory(ThemeMapperFactory module,
      gv.a<ThemeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LiveData<Boolean> get() {
    return provideLiveData(module, provider.get());
  }

  public static LiveDataBooleanFactory create(ThemeMapperFactory module,
      gv.a<ThemeRepository> provider) {
    return new LiveDataBooleanFactory(module, provider);
  }

  public static LiveData<Boolean> provideLiveData(ThemeMapperFactory module,
      ThemeRepository cbt) {
    return tt.j.f(module.observeThemeEnabled(cbt));
  }
}
