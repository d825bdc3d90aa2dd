package app.di2;

import app.environments.EnvironmentDao;

import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;

/**
 * Yields the EnvironmentDao that AppModule.provideEnvironmentDao builds from an
 * EnvironmentsDatabase fetched on each get().
 */
public final class EnvironmentRepositoryFactory implements tt.e<EnvironmentDao> {
  private final AppModule module;

  private final gv.a<EnvironmentsDatabase> databaseProvider;

  public EnvironmentRepositoryFactory(AppModule module,
      gv.a<EnvironmentsDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public EnvironmentDao get() {
    return provideEnvironmentRepository(module, databaseProvider.get());
  }

  public static EnvironmentRepositoryFactory create(AppModule module,
      gv.a<EnvironmentsDatabase> databaseProvider) {
    return new EnvironmentRepositoryFactory(module, databaseProvider);
  }

  /**
   * The DAO passes through tt.j.f before it is returned.
   */
  public static EnvironmentDao provideEnvironmentRepository(AppModule instance,
      EnvironmentsDatabase database) {
    return tt.j.f(instance.provideEnvironmentDao(database));
  }
}
