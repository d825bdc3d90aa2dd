package app.injection2;

import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import app.storage.FileVault;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugStorageFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;
public final class DebugSettingsMembersInjector implements MembersInjector<DebugStorageFragment> {
  public static void injectFileVault(DebugStorageFragment instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }

  public static void injectIntentFactory(DebugStorageFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIsDark(DebugStorageFragment instance, LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }

  /**
   * Unlike isDark, theme colors are stored still wrapped, so no LiveData is resolved during
   * injection.
   */
  public static void injectThemeColors(DebugStorageFragment instance,
      Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }
}
