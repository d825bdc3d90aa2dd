/*
 * Fills the two injectable fields of an OfflineModeDialog. The isDark LiveData goes through the
 * shared setter of DeepLinkStateMembersInjector, and ThemeColors goes through this class's own
 * setter.
 */
package app.deeplink;

import com.zennetec.mobilesky.deeplink.OfflineModeDialog;

import theme.ThemeColors;

import androidx.lifecycle.LiveData;
import dagger.MembersInjector;
import javax.inject.Provider;
public final class DeepLinkRouterMembersInjector implements MembersInjector<OfflineModeDialog> {
  private final Provider<LiveData<Boolean>> isDarkProvider;

  /**
   * Here theme colors arrive as a plain ThemeColors value, not as the LiveData that
   * DeepLinkMembersInjector supplies.
   */
  private final Provider<ThemeColors> themeColorsProvider;

  public DeepLinkRouterMembersInjector(Provider<LiveData<Boolean>> isDarkProvider,
      Provider<ThemeColors> themeColorsProvider) {
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  public static MembersInjector<OfflineModeDialog> create(Provider<LiveData<Boolean>> isDarkProvider,
      Provider<ThemeColors> themeColorsProvider) {
    return new DeepLinkRouterMembersInjector(isDarkProvider, themeColorsProvider);
  }

  @Override
  public void injectMembers(OfflineModeDialog instance) {
    // This compiles only because OfflineModeDialog is assignable to BaseDeepLinkErrorDialog, the
    // parameter type of injectIsDark.
    DeepLinkStateMembersInjector.injectIsDark(instance, isDarkProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  
  public static void injectThemeColors(OfflineModeDialog offlineModeDialog,
      ThemeColors themeColors) {
    // The dialog type is in another package, so themeColors must stay public.
    offlineModeDialog.themeColors = themeColors;
  }
}
