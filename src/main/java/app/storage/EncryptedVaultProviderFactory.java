/*
 * Builds an EncryptedVault for Dagger from five providers: the file encryptor, the timed
 * background observer, the Base64 encoder, a base directory and a temporary directory. Each get
 * reads every provider and makes a new vault.
 */
package app.storage;

import app.lifecycle.TimedBackgroundObserver;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EncryptedVaultProviderFactory implements Factory<EncryptedVault> {
  private final Provider<FileEncryptor> encryptorProvider;

  private final Provider<TimedBackgroundObserver> lifecycleObserverProvider;

  private final Provider<KeyStoreHelper2.Base64Encoder> byteEncoderProvider;

  private final Provider<File> baseDirProvider;

  /**
   * Both directories come as File providers, so only their position tells them apart. The base
   * directory goes fourth and the temporary one fifth, and swapping them would swap the vault's
   * two directories.
   */
  private final Provider<File> tmpDirProvider;

  public EncryptedVaultProviderFactory(Provider<FileEncryptor> encryptorProvider, Provider<TimedBackgroundObserver> lifecycleObserverProvider, Provider<KeyStoreHelper2.Base64Encoder> byteEncoderProvider, Provider<File> baseDirProvider, Provider<File> tmpDirProvider) {
    this.encryptorProvider = encryptorProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.byteEncoderProvider = byteEncoderProvider;
    this.baseDirProvider = baseDirProvider;
    this.tmpDirProvider = tmpDirProvider;
  }

  @Override
  public EncryptedVault get() {
    // The providers are read only here, at get time, not in the constructor, so each value is
    // resolved when a vault is made.
    return newInstance(encryptorProvider.get(), lifecycleObserverProvider.get(), byteEncoderProvider.get(), baseDirProvider.get(), tmpDirProvider.get());
  }

  public static EncryptedVaultProviderFactory create(Provider<FileEncryptor> encryptorProvider, Provider<TimedBackgroundObserver> lifecycleObserverProvider, Provider<KeyStoreHelper2.Base64Encoder> byteEncoderProvider, Provider<File> baseDirProvider, Provider<File> tmpDirProvider) {
    return new EncryptedVaultProviderFactory(encryptorProvider, lifecycleObserverProvider, byteEncoderProvider, baseDirProvider, tmpDirProvider);
  }

  public static EncryptedVault newInstance(FileEncryptor encryptor, TimedBackgroundObserver lifecycleObserver, KeyStoreHelper2.Base64Encoder byteEncoder, File baseDir, File tmpDir) {
    // No argument is checked for null here. Whatever the providers give goes straight to the
    // EncryptedVault constructor.
    return new EncryptedVault(encryptor, lifecycleObserver, byteEncoder, baseDir, tmpDir);
  }
}
