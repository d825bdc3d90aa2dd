/*
 * Builds a ScreenHelper on every get(). ThemeColors is passed on as an unresolved provider, while
 * OfflineModeController is resolved and passed as a value.
 */
package app.factory;

import app.resources2.OfflineModeController;
import theme.ThemeColors;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ScreenHelper> {
  private final Provider<ThemeColors> templateProvider;

  private final Provider<OfflineModeController> keyProvider;

  public RepositoryFactory(Provider<ThemeColors> templateProvider,
      Provider<OfflineModeController> keyProvider) {
    this.templateProvider = templateProvider;
    this.keyProvider = keyProvider;
  }

  public static RepositoryFactory create(Provider<ThemeColors> templateProvider,
      Provider<OfflineModeController> keyProvider) {
    return new RepositoryFactory(templateProvider, keyProvider);
  }

  public static ScreenHelper newInstance(Provider<ThemeColors> template,
      OfflineModeController key) {
    return new ScreenHelper(template, key);
  }

  @Override
  public ScreenHelper get() {
    // keyProvider is called once per get(). templateProvider is passed through uncalled.
    return newInstance(templateProvider, keyProvider.get());
  }
}
