package app.factory;

import app.resources2.OfflineModeController;
import theme.ThemeColors;

public final class RepositoryFactory implements tt.e<ScreenHelper> {
  private final gv.a<ThemeColors> templateProvider;

  private final gv.a<OfflineModeController> keyProvider;

  public RepositoryFactory(gv.a<ThemeColors> templateProvider,
      gv.a<OfflineModeController> keyProvider) {
    this.templateProvider = templateProvider;
    this.keyProvider = keyProvider;
  }

  public static RepositoryFactory create(gv.a<ThemeColors> templateProvider,
      gv.a<OfflineModeController> keyProvider) {
    return new RepositoryFactory(templateProvider, keyProvider);
  }

  public static ScreenHelper newInstance(gv.a<ThemeColors> template,
      OfflineModeController key) {
    return new ScreenHelper(template, key);
  }

  @Override
  public ScreenHelper get() {
    // ThemeColors is handed over as the gv.a wrapper without calling get(). OfflineModeController
    // is resolved now. ScreenHelper receives the wrapper, not a ThemeColors value.
    return newInstance(templateProvider, keyProvider.get());
  }
}
