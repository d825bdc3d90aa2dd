/*
 * Builds ChartItemCache instances for Dagger from an AsyncParcelableStore provider.
 */
package adapters;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

public final class ActionDialogFactory implements dagger.internal.Factory<ChartItemCache> {
  private final javax.inject.Provider<AsyncParcelableStore> provider;

  public ActionDialogFactory(javax.inject.Provider<AsyncParcelableStore> provider) {
    this.provider = provider;
  }

  public static ActionDialogFactory create(javax.inject.Provider<AsyncParcelableStore> provider) {
    return new ActionDialogFactory(provider);
  }

  public static ChartItemCache newInstance(AsyncParcelableStore asyncParcelableStore) {
    return new ChartItemCache(asyncParcelableStore);
  }

  @Override
  public ChartItemCache get() {
    // Resolves the store and builds a new cache on each call; the factory keeps no instance of its
    // own.
    return newInstance(provider.get());
  }
}
