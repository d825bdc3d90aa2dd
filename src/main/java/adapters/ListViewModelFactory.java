/*
 * Builds VisualizationItemCache instances for Dagger from an AsyncParcelableStore provider.
 */
package adapters;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import dagger.internal.Factory;

public final class ListViewModelFactory implements Factory<VisualizationItemCache> {
  private final javax.inject.Provider<AsyncParcelableStore> storeProvider;

  public ListViewModelFactory(javax.inject.Provider<AsyncParcelableStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ListViewModelFactory create(javax.inject.Provider<AsyncParcelableStore> storeProvider) {
    return new ListViewModelFactory(storeProvider);
  }

  public static VisualizationItemCache newInstance(AsyncParcelableStore store) {
    return new VisualizationItemCache(store);
  }

  @Override // Factory, Provider
  public VisualizationItemCache get() {
    // Resolves the store and builds a new cache on every call; newInstance lets code construct one
    // directly from a store it already has.
    return newInstance(storeProvider.get());
  }
}
