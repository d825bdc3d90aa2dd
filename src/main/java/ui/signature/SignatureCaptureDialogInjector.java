/*
 * Dagger members injector for SignatureCaptureDialog. injectMembers writes the dialog's three
 * fields through the static inject methods, and each of those methods can also be called alone to
 * set a single field.
 */
package ui.signature;

import app.storage.FileVault;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SignatureCaptureDialogInjector implements MembersInjector<SignatureCaptureDialog> {
  private final Provider<ServerPropertiesPreferences> settingsProvider;
  private final Provider<ThemeColors> profileProvider;
  private final Provider<FileVault> fileVaultProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public SignatureCaptureDialogInjector(Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<ThemeColors> profileProvider, Provider<FileVault> fileVaultProvider) {
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
    this.fileVaultProvider = fileVaultProvider;
  }

  public static MembersInjector<SignatureCaptureDialog> create(Provider<ServerPropertiesPreferences> settingsProvider,
      Provider<ThemeColors> profileProvider, Provider<FileVault> fileVaultProvider) {
    return new SignatureCaptureDialogInjector(settingsProvider, profileProvider, fileVaultProvider);
  }

  @Override
  public void injectMembers(SignatureCaptureDialog instance) {
    // The settings and the theme colours are stored as providers, which the dialog resolves when
    // it calls get(). The file vault is resolved here, once per injectMembers call.
    injectSettingsProvider(instance, settingsProvider);
    injectProfileProvider(instance, profileProvider);
    injectFileVault(instance, fileVaultProvider.get());
  }

  public static void injectSettingsProvider(SignatureCaptureDialog instance,
      Provider<ServerPropertiesPreferences> settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectProfileProvider(SignatureCaptureDialog instance, Provider<ThemeColors> profileProvider) {
    instance.profileProvider = profileProvider;
  }

  /**
   * Assigns the field directly, so the field must not be private and must be reachable from this
   * package.
   */
  public static void injectFileVault(SignatureCaptureDialog instance, FileVault fileVault) {
    instance.fileVault = fileVault;
  }
}
