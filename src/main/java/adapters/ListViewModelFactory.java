package adapters;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;

import tt.e;

public final class ListViewModelFactory implements e<VisualizationItemCache> {
  private final gv.a<AsyncParcelableStore> storeProvider;

  public ListViewModelFactory(gv.a<AsyncParcelableStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ListViewModelFactory create(gv.a<AsyncParcelableStore> storeProvider) {
    return new ListViewModelFactory(storeProvider);
  }

  public static VisualizationItemCache newInstance(AsyncParcelableStore store) {
    return new VisualizationItemCache(store);
  }

  @Override // tt.e, gv.a
  public VisualizationItemCache get() {
    // Each call resolves the store and builds a new VisualizationItemCache; this factory keeps no
    // instance.
    return newInstance(storeProvider.get());
  }
}
