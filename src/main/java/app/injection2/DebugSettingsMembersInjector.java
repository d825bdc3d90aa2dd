package app.injection2;

import androidx.lifecycle.LiveData;

import app.storage.FileVault;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugStorageFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import rt.b;

public final class DebugSettingsMembersInjector implements b<DebugStorageFragment> {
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
      gv.a<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }
}
