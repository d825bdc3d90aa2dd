package app.deeplink;

import com.zennetec.mobilesky.deeplink.SwitchInstanceDialog;

import theme.ThemeColors;

import dagger.MembersInjector;
/**
 * Stores the ThemeColors value directly, not a LiveData as the fragment injector does.
 */
public final class DeepLinkSettingsMembersInjector implements MembersInjector<SwitchInstanceDialog> {
  
  public static void injectThemeColors(SwitchInstanceDialog switchInstanceDialog,
      ThemeColors themeColors) {
    switchInstanceDialog.themeColors = themeColors;
  }
}
