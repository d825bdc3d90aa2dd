/*
 * Fills the two injectable fields of a SwitchInstanceDialog, isDark and themeColors. It follows
 * the same shape as the OfflineModeDialog injector, each value resolved once per injectMembers
 * call.
 */
package app.deeplink;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.deeplink.SwitchInstanceDialog;
import theme.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeepLinkSettingsMembersInjector implements MembersInjector<SwitchInstanceDialog> {
  private final Provider<LiveData<Boolean>> isDarkProvider;

  /**
   * Supplies a resolved ThemeColors value, not a LiveData wrapper.
   */
  private final Provider<ThemeColors> themeColorsProvider;

  public DeepLinkSettingsMembersInjector(Provider<LiveData<Boolean>> isDarkProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<SwitchInstanceDialog> create(
      Provider<LiveData<Boolean>> isDarkProvider, Provider<ThemeColors> themeColorsProvider) {
    return new DeepLinkSettingsMembersInjector(isDarkProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(SwitchInstanceDialog instance) {
    // Reuses the dialog base-type setter, which requires SwitchInstanceDialog to be a
    // BaseDeepLinkErrorDialog. A change to that setter's signature affects this call too.
    DeepLinkStateMembersInjector.injectIsDark(instance, isDarkProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectThemeColors(SwitchInstanceDialog switchInstanceDialog,
      ThemeColors themeColors) {
    // Plain field write, with the field public because the dialog is in another package.
    switchInstanceDialog.themeColors = themeColors;
  }
}
