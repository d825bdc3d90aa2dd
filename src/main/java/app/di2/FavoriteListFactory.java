/*
 * Provides the persistent favorites cache: get fetches an EnvironmentPreferencesProvider and
 * passes it to FavoritesModule.FavoritesFactory.createPersistentCache, whose result is
 * null-checked before it is returned. The same PersistentCache<FavoriteModel> type is what
 * FavoriteRepositoryFactory takes as its list input.
 */
package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import app.storage.EnvironmentPreferencesProvider;
import app.cache.PersistentCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteListFactory implements Factory<PersistentCache<FavoriteModel>> {
  private final Provider<EnvironmentPreferencesProvider> repositoryProvider;

  public FavoriteListFactory(Provider<EnvironmentPreferencesProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersistentCache<FavoriteModel> get() {
    // Nothing here stores the result, so each get call goes through createPersistentCache again.
    return provideFavoriteList(repositoryProvider.get());
  }

  public static FavoriteListFactory create(
      Provider<EnvironmentPreferencesProvider> repositoryProvider) {
    return new FavoriteListFactory(repositoryProvider);
  }

  /**
   * Uses the shared FavoritesModule.FavoritesFactory rather than an AppModule passed in.
   */
  public static PersistentCache<FavoriteModel> provideFavoriteList(
      EnvironmentPreferencesProvider repository) {
    return Preconditions.checkNotNullFromProvides(FavoritesModule.FavoritesFactory.createPersistentCache(repository));
  }
}
