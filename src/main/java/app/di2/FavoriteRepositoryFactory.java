/*
 * Provides a CacheManager for favorites that combines a PersistentCache with a PendingQueue: get
 * resolves both providers and hands them to FavoritesModule.FavoritesFactory.createCompositeCache.
 * The result is null-checked, so a null composite fails with a NullPointerException at provision
 * time.
 */
package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import app.cache.CacheManager;
import app.cache.PendingQueue;
import app.cache.PersistentCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Takes no AppModule; it builds through the shared FavoritesModule.FavoritesFactory instead.
 */
public final class FavoriteRepositoryFactory implements Factory<CacheManager<FavoriteModel>> {
  private final Provider<PersistentCache<FavoriteModel>> listProvider;

  private final Provider<PendingQueue<FavoriteModel>> repositoryProvider;

  public FavoriteRepositoryFactory(Provider<PersistentCache<FavoriteModel>> listProvider,
      Provider<PendingQueue<FavoriteModel>> repositoryProvider) {
    this.listProvider = listProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheManager<FavoriteModel> get() {
    // Java evaluates arguments left to right, so the list provider is always asked before the
    // queue provider; any provider that builds its value on first use will do so in that order.
    return provideFavorites(listProvider.get(), repositoryProvider.get());
  }

  public static FavoriteRepositoryFactory create(
      Provider<PersistentCache<FavoriteModel>> listProvider,
      Provider<PendingQueue<FavoriteModel>> repositoryProvider) {
    return new FavoriteRepositoryFactory(listProvider, repositoryProvider);
  }

  public static CacheManager<FavoriteModel> provideFavorites(PersistentCache<FavoriteModel> list,
      PendingQueue<FavoriteModel> repository) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.FavoritesFactory.createCompositeCache(list, repository));
  }
}
