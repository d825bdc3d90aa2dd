/*
 * Derives a File by passing a base directory to DatabaseModule.provideVaultDirectory, and throws
 * if the result is null.
 */
package app.storage;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FileProviderFactory implements Factory<File> {
  private final DatabaseModule databaseModule;

  private final Provider<File> directoryProvider;

  public FileProviderFactory(DatabaseModule databaseModule,
      Provider<File> directoryProvider) {
    this.databaseModule = databaseModule;
    this.directoryProvider = directoryProvider;
  }

  public static FileProviderFactory create(DatabaseModule databaseModule,
      Provider<File> directoryProvider) {
    return new FileProviderFactory(databaseModule, directoryProvider);
  }

  public static File provideFile(DatabaseModule instance, File directory) {
    return Preconditions.checkNotNullFromProvides(instance.provideVaultDirectory(directory));
  }

  @Override
  public File get() {
    // The result is not cached, so each get() calls the module again. The storage component uses
    // this File as the vault directory and as the input to the cache directory factory, which is
    // wrapped in DoubleCheck.
    return provideFile(databaseModule, directoryProvider.get());
  }
}
