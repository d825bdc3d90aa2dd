package app.di2;

import app.repository.ItemRepository;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

/**
 * Yields an ItemRepository from AppModule.provideItemRepository, using the EnvironmentsDatabase
 * fetched on each get().
 */
public final class RepositoryFactory implements tt.e<ItemRepository> {
  private final AppModule module;

  private final gv.a<EnvironmentsDatabase> databaseProvider;

  public RepositoryFactory(AppModule module,
      gv.a<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemRepository get() {
    return provideRepository(module, databaseProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      gv.a<EnvironmentsDatabase> databaseProvider) {
    return new RepositoryFactory(module, databaseProvider);
  }

  /**
   * The result passes through tt.j.f, as in EnvironmentRepositoryFactory, which takes the same
   * database.
   */
  public static ItemRepository provideRepository(AppModule instance,
      EnvironmentsDatabase database) {
    return tt.j.f(instance.provideItemRepository(database));
  }
}
