/*
 * Injects a DebugStorageFragment with a FileVault, an IntentFactory, the isDark LiveData and a
 * theme colors provider. injectMembers resolves the first three and stores the results, while the
 * theme colors provider is stored unresolved so the fragment fetches the LiveData itself.
 */
package app.injection2;

import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import app.storage.FileVault;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.DebugStorageFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;
public final class DebugSettingsMembersInjector implements MembersInjector<DebugStorageFragment> {
  private final Provider<FileVault> fileVaultProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  /**
   * Keeps the four providers. Nothing is resolved until injectMembers runs.
   */
  public DebugSettingsMembersInjector(Provider<FileVault> fileVaultProvider,
      Provider<IntentFactory> intentFactoryProvider, Provider<LiveData<Boolean>> isDarkProvider,
      Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.fileVaultProvider = fileVaultProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.isDarkProvider = isDarkProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(DebugStorageFragment instance) {
    injectFileVault(instance, fileVaultProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectIsDark(instance, isDarkProvider.get());
    // As in the RestCallDetailsFragment injector, the provider itself is stored instead of a
    // resolved LiveData.
    injectThemeColors(instance, themeColorsProvider);
  }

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
   * Takes the provider type, so the fragment's themeColors field has to hold a Provider as well.
   */
  public static void injectThemeColors(DebugStorageFragment instance,
      Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }
}
