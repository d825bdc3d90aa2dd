/*
 * Supplies a FileVault by passing an EncryptedVault to DatabaseModule.provideFileVault. A null
 * result is rejected by checkNotNullFromProvides.
 */
package app.storage;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class WorkerFactory implements Factory<FileVault> {
  private final DatabaseModule databaseModule;

  private final Provider<EncryptedVault> vaultProvider;

  public WorkerFactory(DatabaseModule databaseModule,
      Provider<EncryptedVault> vaultProvider) {
    this.databaseModule = databaseModule;
    this.vaultProvider = vaultProvider;
  }

  public static WorkerFactory create(DatabaseModule databaseModule,
      Provider<EncryptedVault> vaultProvider) {
    return new WorkerFactory(databaseModule, vaultProvider);
  }

  public static FileVault provideWorker(DatabaseModule instance, EncryptedVault vault) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileVault(vault));
  }

  @Override
  public FileVault get() {
    // The vault provider is resolved on each call. The storage component caches this factory with
    // DoubleCheck, so the vault chain is built once, on the first getSessionManager call.
    return provideWorker(databaseModule, vaultProvider.get());
  }
}
