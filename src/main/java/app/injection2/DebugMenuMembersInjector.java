package app.injection2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.storage.FileVault;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;

public final class DebugMenuMembersInjector implements MembersInjector<RestCallDetailsFragment> {
  public static void injectFileVault(RestCallDetailsFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectIntentFactory(RestCallDetailsFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(RestCallDetailsFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Theme colors stay wrapped here, so nothing is resolved at injection time.
   */
  public static void injectThemeColors(RestCallDetailsFragment instance,
      javax.inject.Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }

  /**
   * Only a factory is injected, so the fragment builds its own view model.
   */
  public static void injectViewModelFactory(RestCallDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
