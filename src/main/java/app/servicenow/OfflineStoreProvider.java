/*
 * Dagger factory for DataAdapter. get resolves the ScriptRepository, Gson and ApiTracker providers
 * and passes them, together with the ApiVersion provider, to provide, which builds a new
 * DataAdapter on each call.
 */
package app.servicenow;

import api.mobile.ApiVersion;

import app.document.ScriptRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineStoreProvider implements Factory<DataAdapter> {
  /**
   * Field names do not follow the types they hold, so go by each field's type.
   */
  private final Provider<ScriptRepository> databaseProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<ApiVersion> dataSourceProvider;

  private final Provider<ApiTracker> cacheProvider;

  public OfflineStoreProvider(Provider<ScriptRepository> databaseProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<ApiVersion> dataSourceProvider,
      Provider<ApiTracker> cacheProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OfflineStoreProvider create(Provider<ScriptRepository> databaseProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<ApiVersion> dataSourceProvider,
      Provider<ApiTracker> cacheProvider) {
    return new OfflineStoreProvider(databaseProvider, gsonProvider, dataSourceProvider, cacheProvider);
  }

  public static DataAdapter provide(ScriptRepository database, com.google.gson.Gson gson,
      Provider<ApiVersion> dataSource, ApiTracker cache) {
    return new DataAdapter(database, gson, dataSource, cache);
  }

  @Override
  public DataAdapter get() {
    // dataSourceProvider is passed unresolved, so DataAdapter can ask it for an ApiVersion
    // whenever it needs one rather than holding a single value from construction.
    return provide(databaseProvider.get(), gsonProvider.get(), dataSourceProvider, cacheProvider.get());
  }
}
