/*
 * Dagger factory that wraps a ByteCache, fetched from its provider on every get(), into an
 * AsyncParcelableStore through the module's provideAsyncParcelableStore.
 */
package app.di2;

import com.zennetec.mobilesky.utils.AsyncParcelableStore;
import com.zennetec.mobilesky.utils.ByteCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<AsyncParcelableStore> {
  private final AppModule module;

  private final Provider<ByteCache> storeProvider;

  public PreferenceStoreFactory(AppModule module,
      Provider<ByteCache> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public AsyncParcelableStore get() {
    return providePreferenceStore(module, storeProvider.get());
  }

  public static PreferenceStoreFactory create(AppModule module,
      Provider<ByteCache> storeProvider) {
    return new PreferenceStoreFactory(module, storeProvider);
  }

  public static AsyncParcelableStore providePreferenceStore(AppModule instance,
      ByteCache store) {
    // The module result is null-checked, so a null store throws NullPointerException. The
    // ByteCache input is the type BlobStoreFactory yields.
    return Preconditions.checkNotNullFromProvides(instance.provideAsyncParcelableStore(store));
  }
}
