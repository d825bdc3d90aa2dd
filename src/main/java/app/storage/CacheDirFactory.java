/*
 * Supplies a File by passing the directory from its provider to
 * DatabaseModule.provideTmpDirectory. A null return raises NullPointerException through
 * checkNotNullFromProvides.
 */
package app.storage;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CacheDirFactory implements Factory<File> {
  private final DatabaseModule databaseModule;

  private final Provider<File> directoryProvider;

  public CacheDirFactory(DatabaseModule databaseModule, Provider<File> directoryProvider) {
    this.databaseModule = databaseModule;
    this.directoryProvider = directoryProvider;
  }

  public static CacheDirFactory create(DatabaseModule databaseModule,
      Provider<File> directoryProvider) {
    return new CacheDirFactory(databaseModule, directoryProvider);
  }

  public static File provideCacheDir(DatabaseModule instance, File directory) {
    return Preconditions.checkNotNullFromProvides(instance.provideTmpDirectory(directory));
  }

  @Override
  public File get() {
    // In the storage component the incoming directory is the vault directory, and this factory is
    // wrapped in DoubleCheck, so the derived temp directory is computed only once.
    return provideCacheDir(databaseModule, directoryProvider.get());
  }
}
