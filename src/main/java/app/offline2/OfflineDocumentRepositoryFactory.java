/*
 * Dagger factory for OfflineDocumentRepository. get() resolves the document repository, rules
 * processor and data adapter at once. It passes the ApiVersion and OfflineRepository providers
 * through unresolved, so the repository receives those two as Providers it can query later.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import api.mobile.ApiVersion;

import app.document.DocumentRepository2;
import app.servicenow.DataAdapter;
import app.misalio.DocumentRulesProcessor;

public final class OfflineDocumentRepositoryFactory implements Factory<OfflineDocumentRepository> {
  private final Provider<ApiVersion> apiVersionProvider;

  private final Provider<DocumentRepository2> documentRepositoryProvider;

  private final Provider<OfflineRepository> offlineRepositoryProvider;

  private final Provider<DocumentRulesProcessor> rulesProcessorProvider;

  private final Provider<DataAdapter> dataAdapterProvider;

  public OfflineDocumentRepositoryFactory(Provider<ApiVersion> apiVersionProvider, Provider<DocumentRepository2> documentRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider, Provider<DocumentRulesProcessor> rulesProcessorProvider,
      Provider<DataAdapter> dataAdapterProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.rulesProcessorProvider = rulesProcessorProvider;
    this.dataAdapterProvider = dataAdapterProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    // Only three of the five providers are called here; apiVersionProvider and
    // offlineRepositoryProvider are forwarded as objects, so this call never builds an ApiVersion
    // or an OfflineRepository itself.
    return newInstance(apiVersionProvider, documentRepositoryProvider.get(), offlineRepositoryProvider, rulesProcessorProvider.get(), dataAdapterProvider.get());
  }

  public static OfflineDocumentRepositoryFactory create(Provider<ApiVersion> apiVersionProvider,
      Provider<DocumentRepository2> documentRepositoryProvider, Provider<OfflineRepository> offlineRepositoryProvider,
      Provider<DocumentRulesProcessor> rulesProcessorProvider, Provider<DataAdapter> dataAdapterProvider) {
    return new OfflineDocumentRepositoryFactory(apiVersionProvider, documentRepositoryProvider, offlineRepositoryProvider, rulesProcessorProvider, dataAdapterProvider);
  }

  /**
   * The signature mirrors that split: two Provider parameters and three resolved instances.
   */
  public static OfflineDocumentRepository newInstance(Provider<ApiVersion> apiVersionProvider,
      DocumentRepository2 documentRepository, Provider<OfflineRepository> offlineRepositoryProvider,
      DocumentRulesProcessor rulesProcessor, DataAdapter dataAdapter) {
    return new OfflineDocumentRepository(apiVersionProvider, documentRepository, offlineRepositoryProvider, rulesProcessor, dataAdapter);
  }
}
