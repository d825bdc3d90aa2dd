/*
 * Builds FeedsCache instances for Dagger from a store, a name and a HashUtils provider.
 */
package adapters;

import app.accessibility4.HashUtils;
import com.zennetec.mobilesky.utils.AsyncParcelableStore;

public final class DialogPresenterFactory implements dagger.internal.Factory<FeedsCache> {
  private final javax.inject.Provider<AsyncParcelableStore> appProvider;

  private final javax.inject.Provider<String> appNameProvider;

  private final javax.inject.Provider<HashUtils> documentProvider;

  public DialogPresenterFactory(javax.inject.Provider<AsyncParcelableStore> appProvider,
      javax.inject.Provider<String> appNameProvider, javax.inject.Provider<HashUtils> documentProvider) {
    this.appProvider = appProvider;
    this.appNameProvider = appNameProvider;
    this.documentProvider = documentProvider;
  }

  public static DialogPresenterFactory create(javax.inject.Provider<AsyncParcelableStore> appProvider,
      javax.inject.Provider<String> appNameProvider, javax.inject.Provider<HashUtils> documentProvider) {
    return new DialogPresenterFactory(appProvider, appNameProvider, documentProvider);
  }

  public static FeedsCache newInstance(AsyncParcelableStore asyncParcelableStore,
      javax.inject.Provider<String> appName, HashUtils hashUtils) {
    return new FeedsCache(asyncParcelableStore, appName, hashUtils);
  }

  @Override
  public FeedsCache get() {
    // The store and HashUtils are resolved on each call. The String provider is handed over
    // unresolved, so FeedsCache reads the name whenever it calls that provider, not once at
    // construction. Every call builds a new cache.
    return newInstance(appProvider.get(), appNameProvider, documentProvider.get());
  }
}
