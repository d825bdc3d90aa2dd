/*
 * Dagger factory with no dependencies: each get() builds a fresh
 * EnvironmentAdvancedSettingsViewModel.
 */
package app.auth.environments;

import dagger.internal.Factory;

public final class ControllerProvider implements Factory<EnvironmentAdvancedSettingsViewModel> {
  @Override
  public EnvironmentAdvancedSettingsViewModel get() {
    return newInstance();
  }

  /**
   * The JVM initializes the holder class lazily, so INSTANCE is created once, on the first call.
   */
  public static ControllerProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentAdvancedSettingsViewModel newInstance() {
    return new EnvironmentAdvancedSettingsViewModel();
  }

  private static final class InstanceHolder {
    private static final ControllerProvider INSTANCE = new ControllerProvider();
  }
}
