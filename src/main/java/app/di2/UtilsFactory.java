package app.di2;

import app.injection2.DebugPreferences;

import com.zennetec.mobilesky.utils.BundleStore;
import com.zennetec.mobilesky.utils.ByteCache;

/**
 * Yields the BundleStore that AppModule.provideBundleStore builds from a ByteCache and
 * DebugPreferences.
 */
public final class UtilsFactory implements tt.e<BundleStore> {
  private final AppModule module;

  private final gv.a<ByteCache> storeProvider;

  private final gv.a<DebugPreferences> loggerProvider;

  public UtilsFactory(AppModule module, gv.a<ByteCache> storeProvider,
      gv.a<DebugPreferences> loggerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BundleStore get() {
    // Java evaluates arguments left to right, so on every call the ByteCache is fetched before the
    // DebugPreferences.
    return provideUtils(module, storeProvider.get(), loggerProvider.get());
  }

  public static UtilsFactory create(AppModule module, gv.a<ByteCache> storeProvider,
      gv.a<DebugPreferences> loggerProvider) {
    return new UtilsFactory(module, storeProvider, loggerProvider);
  }

  /**
   * The result passes through tt.j.f.
   */
  public static BundleStore provideUtils(AppModule instance, ByteCache store,
      DebugPreferences logger) {
    return tt.j.f(instance.provideBundleStore(store, logger));
  }
}
