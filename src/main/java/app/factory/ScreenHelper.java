package app.factory;

import app.resources2.OfflineModeController;
import javax.inject.Provider;
import theme.ThemeColors;

/**
 * One of ActionDestinationScreenLoader's helpers (RepositoryFactory builds it): the theme colours
 * as a provider and the offline mode. No caller reads anything from it.
 */
public class ScreenHelper {
  private final Provider<ThemeColors> template;

  private final OfflineModeController key;

  public ScreenHelper(Provider<ThemeColors> template, OfflineModeController key) {
    this.template = template;
    this.key = key;
  }
}
