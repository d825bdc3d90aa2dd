package app.offline2;

import api.mobile.ApiVersion;

import app.document.DocumentRepository2;
import app.servicenow.DataAdapter;
import app.misalio.DocumentRulesProcessor;

/**
 * Builds a new OfflineDocumentRepository on each get().
 */
public final class OfflineDocumentRepositoryFactory implements tt.e<OfflineDocumentRepository> {
  private final gv.a<ApiVersion> apiVersionProvider;

  private final gv.a<DocumentRepository2> documentRepositoryProvider;

  private final gv.a<OfflineRepository> offlineRepositoryProvider;

  private final gv.a<DocumentRulesProcessor> rulesProcessorProvider;

  private final gv.a<DataAdapter> dataAdapterProvider;

  public OfflineDocumentRepositoryFactory(gv.a<ApiVersion> apiVersionProvider, gv.a<DocumentRepository2> documentRepositoryProvider,
      gv.a<OfflineRepository> offlineRepositoryProvider, gv.a<DocumentRulesProcessor> rulesProcessorProvider,
      gv.a<DataAdapter> dataAdapterProvider) {
    this.apiVersionProvider = apiVersionProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.rulesProcessorProvider = rulesProcessorProvider;
    this.dataAdapterProvider = dataAdapterProvider;
  }

  @Override
  public OfflineDocumentRepository get() {
    // The API version and offline repository providers are passed unresolved, so get() does not
    // create them; only the other three are resolved here. Resolving those two is left to
    // OfflineDocumentRepository.
    return newInstance(apiVersionProvider, documentRepositoryProvider.get(), offlineRepositoryProvider, rulesProcessorProvider.get(), dataAdapterProvider.get());
  }

  public static OfflineDocumentRepositoryFactory create(gv.a<ApiVersion> apiVersionProvider,
      gv.a<DocumentRepository2> documentRepositoryProvider, gv.a<OfflineRepository> offlineRepositoryProvider,
      gv.a<DocumentRulesProcessor> rulesProcessorProvider, gv.a<DataAdapter> dataAdapterProvider) {
    return new OfflineDocumentRepositoryFactory(apiVersionProvider, documentRepositoryProvider, offlineRepositoryProvider, rulesProcessorProvider, dataAdapterProvider);
  }

  /**
   * Mixes provider and resolved parameters; keep it aligned with the OfflineDocumentRepository
   * constructor when either changes.
   */
  public static OfflineDocumentRepository newInstance(gv.a<ApiVersion> apiVersionProvider,
      DocumentRepository2 documentRepository, gv.a<OfflineRepository> offlineRepositoryProvider,
      DocumentRulesProcessor rulesProcessor, DataAdapter dataAdapter) {
    return new OfflineDocumentRepository(apiVersionProvider, documentRepository, offlineRepositoryProvider, rulesProcessor, dataAdapter);
  }
}
