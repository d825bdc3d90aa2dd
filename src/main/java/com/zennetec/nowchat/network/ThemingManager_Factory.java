/*
 * Dagger factory for ThemingManager that stores the color helper and theme color supplier
 * providers. Each get resolves both and builds a new ThemingManager through newInstance.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.helpers.ColorHelper;
import com.zennetec.nowchat.helpers.ThemeColorSupplier;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemingManager_Factory implements Factory<ThemingManager> {
  private final Provider<ColorHelper> colorHelperProvider;

  private final Provider<ThemeColorSupplier> themeColorSupplierProvider;

  public ThemingManager_Factory(Provider<ColorHelper> colorHelperProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    this.colorHelperProvider = colorHelperProvider;
    this.themeColorSupplierProvider = themeColorSupplierProvider;
  }

  @Override
  public ThemingManager get() {
    // Both providers are read on every call, in constructor order: color helper first, then theme
    // color supplier.
    return newInstance(colorHelperProvider.get(), themeColorSupplierProvider.get());
  }

  public static ThemingManager_Factory create(Provider<ColorHelper> colorHelperProvider, Provider<ThemeColorSupplier> themeColorSupplierProvider) {
    return new ThemingManager_Factory(colorHelperProvider, themeColorSupplierProvider);
  }

  /**
   * Sole call site of the ThemingManager constructor, used both by get and by direct callers.
   */
  public static ThemingManager newInstance(ColorHelper colorHelper, ThemeColorSupplier themeColorSupplier) {
    return new ThemingManager(colorHelper, themeColorSupplier);
  }
}
