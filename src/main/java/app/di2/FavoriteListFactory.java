package app.di2;

import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import app.storage.EnvironmentPreferencesProvider;
import app.cache.PersistentCache;
import tt.j;

public final class FavoriteListFactory implements tt.e<PersistentCache<FavoriteModel>> {
  private final gv.a<EnvironmentPreferencesProvider> repositoryProvider;

  public FavoriteListFactory(gv.a<EnvironmentPreferencesProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the preferences provider on every call and builds the cache from it again.
   */
  @Override
  public PersistentCache<FavoriteModel> get() {
    return provideFavoriteList(repositoryProvider.get());
  }

  public static FavoriteListFactory create(
      gv.a<EnvironmentPreferencesProvider> repositoryProvider) {
    return new FavoriteListFactory(repositoryProvider);
  }

  /**
   * Uses the shared FavoritesModule.instance rather than an AppModule passed in.
   */
  public static PersistentCache<FavoriteModel> provideFavoriteList(
      EnvironmentPreferencesProvider repository) {
    return j.f(FavoritesModule.instance.provideCache(repository));
  }
}
