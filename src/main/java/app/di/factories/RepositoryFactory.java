package app.di.factories;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import app.accessibility4.HashUtils;

/**
 * Builds a VariantCache from the base URL, a HashUtils and an AsyncParcelableStore.
 */
public final class RepositoryFactory implements tt.e<VariantCache> {
  private final gv.a<String> baseUrlProvider;

  private final gv.a<HashUtils> sessionProvider;

  private final gv.a<AsyncParcelableStore> networkProvider;

  public RepositoryFactory(gv.a<String> baseUrlProvider,
      gv.a<HashUtils> sessionProvider,
      gv.a<AsyncParcelableStore> networkProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public VariantCache get() {
    // The base URL stays a provider so VariantCache reads it itself. The other two dependencies
    // are resolved on each get().
    return provide(baseUrlProvider, sessionProvider.get(), networkProvider.get());
  }

  public static RepositoryFactory create(gv.a<String> baseUrlProvider,
      gv.a<HashUtils> sessionProvider,
      gv.a<AsyncParcelableStore> networkProvider) {
    return new RepositoryFactory(baseUrlProvider, sessionProvider, networkProvider);
  }

  /**
   * The parameter order follows the VariantCache constructor.
   */
  public static VariantCache provide(gv.a<String> baseUrlProvider, HashUtils service,
      AsyncParcelableStore networkPreferences) {
    return new VariantCache(baseUrlProvider, service, networkPreferences);
  }
}
