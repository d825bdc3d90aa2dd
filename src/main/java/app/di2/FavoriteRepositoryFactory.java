package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import app.cache.CacheManager;
import app.cache.PendingQueue;
import app.cache.PersistentCache;
import tt.j;

/**
 * Takes no AppModule; it builds through the shared FavoritesModule.instance instead.
 */
public final class FavoriteRepositoryFactory implements tt.e<CacheManager<FavoriteModel>> {
  private final gv.a<PersistentCache<FavoriteModel>> listProvider;

  private final gv.a<PendingQueue<FavoriteModel>> repositoryProvider;

  public FavoriteRepositoryFactory(gv.a<PersistentCache<FavoriteModel>> listProvider,
      gv.a<PendingQueue<FavoriteModel>> repositoryProvider) {
    this.listProvider = listProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers are read on every call, so the cache and queue are fetched before each build.
   */
  @Override
  public CacheManager<FavoriteModel> get() {
    return provideFavorites(listProvider.get(), repositoryProvider.get());
  }

  public static FavoriteRepositoryFactory create(
      gv.a<PersistentCache<FavoriteModel>> listProvider,
      gv.a<PendingQueue<FavoriteModel>> repositoryProvider) {
    return new FavoriteRepositoryFactory(listProvider, repositoryProvider);
  }

  /**
   * Order matters: the persistent cache is passed first and the pending queue second.
   */
  public static CacheManager<FavoriteModel> provideFavorites(PersistentCache<FavoriteModel> list,
      PendingQueue<FavoriteModel> repository) {
    return j.f(FavoritesModule.instance.provideRepository(list, repository));
  }
}
