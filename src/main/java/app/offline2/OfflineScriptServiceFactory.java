/*
 * Dagger factory whose product is a ReferenceListDocumentFetcher built from a MobileScriptApi and
 * a DataAdapter. create only stores the two providers without calling them, so nothing is resolved
 * until get(); newInstance passes the api first and the adapter second.
 */
package app.offline2;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.document.MobileScriptApi;

import app.servicenow.DataAdapter;

/**
 * Each get() resolves both providers and builds a new ReferenceListDocumentFetcher; no instance is shared
 * between calls.
 */
public final class OfflineScriptServiceFactory implements Factory<ReferenceListDocumentFetcher> {
  private final Provider<MobileScriptApi> scopeProvider;

  private final Provider<DataAdapter> configProvider;

  public OfflineScriptServiceFactory(Provider<MobileScriptApi> scopeProvider,
      Provider<DataAdapter> configProvider) {
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ReferenceListDocumentFetcher get() {
    return newInstance(scopeProvider.get(), configProvider.get());
  }

  public static OfflineScriptServiceFactory create(Provider<MobileScriptApi> scopeProvider,
      Provider<DataAdapter> configProvider) {
    return new OfflineScriptServiceFactory(scopeProvider, configProvider);
  }

  public static ReferenceListDocumentFetcher newInstance(MobileScriptApi scopeProvider, DataAdapter configProvider) {
    return new ReferenceListDocumentFetcher(scopeProvider, configProvider);
  }
}
