package app.offline2;

import app.document.MobileScriptApi;

import app.servicenow.DataAdapter;

/**
 * Each get() resolves both providers and builds a new OfflineScriptService; no instance is shared
 * between calls.
 */
public final class OfflineScriptServiceFactory implements tt.e<OfflineScriptService> {
  private final gv.a<MobileScriptApi> scopeProvider;

  private final gv.a<DataAdapter> configProvider;

  public OfflineScriptServiceFactory(gv.a<MobileScriptApi> scopeProvider,
      gv.a<DataAdapter> configProvider) {
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OfflineScriptService get() {
    return newInstance(scopeProvider.get(), configProvider.get());
  }

  public static OfflineScriptServiceFactory create(gv.a<MobileScriptApi> scopeProvider,
      gv.a<DataAdapter> configProvider) {
    return new OfflineScriptServiceFactory(scopeProvider, configProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers.
   */
  public static OfflineScriptService newInstance(MobileScriptApi scopeProvider, DataAdapter configProvider) {
    return new OfflineScriptService(scopeProvider, configProvider);
  }
}
