/*
 * Supplies the EnvironmentProvider for Environment2 by handing an EnvironmentStatusStore to
 * DatabaseModule.provideEnvironmentProvider. A null result is rejected with NullPointerException.
 */
package app.storage;

import app.environment.EnvironmentProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CallbackFactory implements Factory<EnvironmentProvider<Environment2>> {
  private final DatabaseModule databaseModule;

  private final Provider<EnvironmentStatusStore> statusStoreProvider;

  public CallbackFactory(DatabaseModule databaseModule,
      Provider<EnvironmentStatusStore> statusStoreProvider) {
    this.databaseModule = databaseModule;
    this.statusStoreProvider = statusStoreProvider;
  }

  public static CallbackFactory create(DatabaseModule databaseModule,
      Provider<EnvironmentStatusStore> statusStoreProvider) {
    return new CallbackFactory(databaseModule, statusStoreProvider);
  }

  public static EnvironmentProvider<Environment2> provideCallback(DatabaseModule instance,
      EnvironmentStatusStore store) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentProvider(store));
  }

  @Override
  public EnvironmentProvider<Environment2> get() {
    // The store comes from its provider on every get(). Because the storage component's store
    // provider is wrapped in DoubleCheck, each call sees the same store, and this factory's own
    // result is cached there as well.
    return provideCallback(databaseModule, statusStoreProvider.get());
  }
}
