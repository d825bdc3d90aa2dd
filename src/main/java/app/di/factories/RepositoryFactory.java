/*
 * Dagger factory that builds a VariantCache from a String provider, a HashUtils and an
 * AsyncParcelableStore. get() resolves the last two at call time but passes the String provider
 * itself, so VariantCache reads that string when it needs it. Each call constructs a new
 * VariantCache.
 */
package app.di.factories;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import app.accessibility4.HashUtils;

public final class RepositoryFactory implements dagger.internal.Factory<VariantCache> {
  private final javax.inject.Provider<String> baseUrlProvider;

  private final javax.inject.Provider<HashUtils> sessionProvider;

  private final javax.inject.Provider<AsyncParcelableStore> networkProvider;

  public RepositoryFactory(javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<HashUtils> sessionProvider,
      javax.inject.Provider<AsyncParcelableStore> networkProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public VariantCache get() {
    return provide(baseUrlProvider, sessionProvider.get(), networkProvider.get());
  }

  public static RepositoryFactory create(javax.inject.Provider<String> baseUrlProvider,
      javax.inject.Provider<HashUtils> sessionProvider,
      javax.inject.Provider<AsyncParcelableStore> networkProvider) {
    return new RepositoryFactory(baseUrlProvider, sessionProvider, networkProvider);
  }

  /**
   * The parameter named service receives the HashUtils and networkPreferences receives the
   * AsyncParcelableStore; create only stores providers, so nothing is resolved before get().
   */
  public static VariantCache provide(javax.inject.Provider<String> baseUrlProvider, HashUtils service,
      AsyncParcelableStore networkPreferences) {
    return new VariantCache(baseUrlProvider, service, networkPreferences);
  }
}
