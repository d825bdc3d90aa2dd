/*
 * Dagger factory that combines two dependencies, a ByteCache and DebugPreferences, each fetched
 * from its own provider on every get(), into a BundleStore built by the module's
 * provideBundleStore.
 */
package app.di2;

import app.injection2.DebugPreferences;

import com.zennetec.mobilesky.utils.BundleStore;
import com.zennetec.mobilesky.utils.ByteCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilsFactory implements Factory<BundleStore> {
  private final AppModule module;

  private final Provider<ByteCache> storeProvider;

  private final Provider<DebugPreferences> loggerProvider;

  public UtilsFactory(AppModule module, Provider<ByteCache> storeProvider,
      Provider<DebugPreferences> loggerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BundleStore get() {
    // Java evaluates arguments left to right, so the cache provider is queried before the
    // preferences provider, and both only at call time, never in the constructor.
    return provideUtils(module, storeProvider.get(), loggerProvider.get());
  }

  public static UtilsFactory create(AppModule module, Provider<ByteCache> storeProvider,
      Provider<DebugPreferences> loggerProvider) {
    return new UtilsFactory(module, storeProvider, loggerProvider);
  }

  public static BundleStore provideUtils(AppModule instance, ByteCache store,
      DebugPreferences logger) {
    // A null BundleStore throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBundleStore(store, logger));
  }
}
