package app.deeplink;

import com.zennetec.mobilesky.deeplink.OfflineModeDialog;

import theme.ThemeColors;

import rt.b;

/**
 * Same shape as the SwitchInstanceDialog injector, here for OfflineModeDialog.
 */
public final class DeepLinkRouterMembersInjector implements b<OfflineModeDialog> {
  
  public static void injectThemeColors(OfflineModeDialog offlineModeDialog,
      ThemeColors themeColors) {
    offlineModeDialog.themeColors = themeColors;
  }
}
