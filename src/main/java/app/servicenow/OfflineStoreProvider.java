package app.servicenow;

import api.mobile.ApiVersion;

import app.document.ScriptRepository;

/**
 * Each get() builds a new DataAdapter. dataSourceProvider is passed as is, with no get() called
 * here, while the other dependencies are resolved first.
 */
public final class OfflineStoreProvider implements tt.e<DataAdapter> {
  private final gv.a<ScriptRepository> databaseProvider;

  private final gv.a<com.google.gson.f> gsonProvider;

  private final gv.a<ApiVersion> dataSourceProvider;

  private final gv.a<ApiTracker> cacheProvider;

  public OfflineStoreProvider(gv.a<ScriptRepository> databaseProvider,
      gv.a<com.google.gson.f> gsonProvider, gv.a<ApiVersion> dataSourceProvider,
      gv.a<ApiTracker> cacheProvider) {
    this.databaseProvider = databaseProvider;
    this.gsonProvider = gsonProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OfflineStoreProvider create(gv.a<ScriptRepository> databaseProvider,
      gv.a<com.google.gson.f> gsonProvider, gv.a<ApiVersion> dataSourceProvider,
      gv.a<ApiTracker> cacheProvider) {
    return new OfflineStoreProvider(databaseProvider, gsonProvider, dataSourceProvider, cacheProvider);
  }

  public static DataAdapter provide(ScriptRepository database, com.google.gson.f gson,
      gv.a<ApiVersion> dataSource, ApiTracker cache) {
    return new DataAdapter(database, gson, dataSource, cache);
  }

  @Override
  public DataAdapter get() {
    return provide(databaseProvider.get(), gsonProvider.get(), dataSourceProvider, cacheProvider.get());
  }
}
