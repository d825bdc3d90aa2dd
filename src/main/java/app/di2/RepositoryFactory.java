/*
 * Dagger factory that builds an ItemRepository through the module's provideItemRepository from an
 * EnvironmentsDatabase fetched on each get(); it takes the same database input as
 * EnvironmentRepositoryFactory.
 */
package app.di2;

import app.repository.ItemRepository;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ItemRepository> {
  private final AppModule module;

  private final Provider<EnvironmentsDatabase> databaseProvider;

  public RepositoryFactory(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemRepository get() {
    return provideRepository(module, databaseProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<EnvironmentsDatabase> databaseProvider) {
    return new RepositoryFactory(module, databaseProvider);
  }

  public static ItemRepository provideRepository(AppModule instance,
      EnvironmentsDatabase database) {
    // A null repository from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideItemRepository(database));
  }
}
