package app.di2;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.ByteCache;

/**
 * Yields the AsyncParcelableStore that AppModule.provideAsyncParcelableStore builds from a
 * ByteCache fetched on each get().
 */
public final class PreferenceStoreFactory implements tt.e<AsyncParcelableStore> {
  private final AppModule module;

  private final gv.a<ByteCache> storeProvider;

  public PreferenceStoreFactory(AppModule module,
      gv.a<ByteCache> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AsyncParcelableStore get() {
    return providePreferenceStore(module, storeProvider.get());
  }

  public static PreferenceStoreFactory create(AppModule module,
      gv.a<ByteCache> storeProvider) {
    return new PreferenceStoreFactory(module, storeProvider);
  }

  /**
   * The result passes through tt.j.f before return.
   */
  public static AsyncParcelableStore providePreferenceStore(AppModule instance,
      ByteCache store) {
    return tt.j.f(instance.provideAsyncParcelableStore(store));
  }
}
