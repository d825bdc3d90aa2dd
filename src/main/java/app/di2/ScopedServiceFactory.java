/*
 * Resolves a ReferenceParameterSource by handing the module's selectSource an
 * OfflineModeController, a ServerSource and a ReferenceListDocumentFetcher. The module decides
 * which source to return; this class only gathers the three inputs from their providers and
 * forwards them.
 */
package app.di2;

import app.offline2.ReferenceListDocumentFetcher;
import app.resources2.OfflineModeController;
import app.servicenow.ReferenceParameterSource;
import app.servicenow.ServerSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopedServiceFactory implements Factory<ReferenceParameterSource> {
  private final AppModule module;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<ServerSource> serverSourceProvider;

  private final Provider<ReferenceListDocumentFetcher> offlineDataSourceProvider;

  /**
   * Keeps the three providers so no dependency is fetched until get runs.
   */
  public ScopedServiceFactory(AppModule module, Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<ServerSource> serverSourceProvider, Provider<ReferenceListDocumentFetcher> offlineDataSourceProvider) {
    this.module = module;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.serverSourceProvider = serverSourceProvider;
    this.offlineDataSourceProvider = offlineDataSourceProvider;
  }

  public static ScopedServiceFactory create(AppModule module,
      Provider<OfflineModeController> offlineModeControllerProvider, Provider<ServerSource> serverSourceProvider,
      Provider<ReferenceListDocumentFetcher> offlineDataSourceProvider) {
    return new ScopedServiceFactory(module, offlineModeControllerProvider, serverSourceProvider, offlineDataSourceProvider);
  }

  public static ReferenceParameterSource proxyProvide(AppModule instance, OfflineModeController offlineModeController,
      ServerSource serverSource, ReferenceListDocumentFetcher offlineDataSource) {
    // The result is returned without a null check, so a null from selectSource reaches the caller.
    return instance.selectSource(offlineModeController, serverSource, offlineDataSource);
  }

  @Override
  public ReferenceParameterSource get() {
    // All three providers are queried on every call, left to right, before selectSource runs, so
    // each input is fetched whichever source is chosen.
    return proxyProvide(module, offlineModeControllerProvider.get(), serverSourceProvider.get(), offlineDataSourceProvider.get());
  }
}
