/*
 * Injects a RestCallDetailsFragment with a theme colors source, the isDark LiveData, a
 * ViewModelProvider.Factory, a FileVault and an IntentFactory. injectMembers resolves four of the
 * five providers and writes each result into a field through a static helper. The theme colors are
 * the exception: the provider itself is passed on.
 */
package app.injection2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.storage.FileVault;

import theme.ThemeColors;

import com.zennetec.mobilesky.ui.debug.RestCallDetailsFragment;
import com.zennetec.mobilesky.utils.IntentFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DebugMenuMembersInjector implements MembersInjector<RestCallDetailsFragment> {
  private final Provider<LiveData<ThemeColors>> themeColorsProvider;

  private final Provider<LiveData<Boolean>> isDarkProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FileVault> fileVaultProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public DebugMenuMembersInjector(Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileVault> fileVaultProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.themeColorsProvider = themeColorsProvider;
    this.isDarkProvider = isDarkProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fileVaultProvider = fileVaultProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<RestCallDetailsFragment> create(Provider<LiveData<ThemeColors>> themeColorsProvider, Provider<LiveData<Boolean>> isDarkProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileVault> fileVaultProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new DebugMenuMembersInjector(themeColorsProvider, isDarkProvider, viewModelFactoryProvider, fileVaultProvider, intentFactoryProvider);
  }

  /**
   * Each helper writes a separate field, so the order of these five steps does not change the
   * resulting state.
   */
  @Override
  public void injectMembers(RestCallDetailsFragment instance) {
    // No get() here. The fragment receives the provider and obtains the LiveData when it asks for
    // it, whereas the other four members are fixed at injection time.
    injectThemeColors(instance, themeColorsProvider);
    injectIsDark(instance, isDarkProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFileVault(instance, fileVaultProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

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
   * The parameter is the provider type, not LiveData. Changing the fragment's themeColors field
   * type means changing this signature and the call in injectMembers together.
   */
  public static void injectThemeColors(RestCallDetailsFragment instance,
      javax.inject.Provider<LiveData<ThemeColors>> themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectViewModelFactory(RestCallDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
