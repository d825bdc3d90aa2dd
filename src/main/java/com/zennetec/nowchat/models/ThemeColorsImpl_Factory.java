/*
 * Dagger factory for ThemeColorsImpl. get() resolves the ThemingManager and builds new colours
 * from it, so the manager's values are read once, at construction, and a later change needs a new
 * instance.
 */
package com.zennetec.nowchat.models;

import com.zennetec.nowchat.network.ThemingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeColorsImpl_Factory implements Factory<ThemeColorsImpl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public ThemeColorsImpl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public ThemeColorsImpl get() {
    return newInstance(themingManagerProvider.get());
  }

  public static ThemeColorsImpl_Factory create(Provider<ThemingManager> themingManagerProvider) {
    return new ThemeColorsImpl_Factory(themingManagerProvider);
  }

  public static ThemeColorsImpl newInstance(ThemingManager themingManager) {
    return new ThemeColorsImpl(themingManager);
  }
}
