package app.offline2;

import app.visualization.OfflineSnackbarBuilder;

/**
 * Each get() resolves the repository and snackbar builder providers and builds a new
 * OfflineRefreshedItemBuilder; nothing is cached.
 */
public final class OfflineRefreshedItemBuilderFactory implements tt.e<OfflineRefreshedItemBuilder> {
  private final gv.a<OfflineDocumentRepository> repositoryProvider;

  private final gv.a<OfflineSnackbarBuilder> snackbarBuilderProvider;

  public OfflineRefreshedItemBuilderFactory(gv.a<OfflineDocumentRepository> repositoryProvider,
      gv.a<OfflineSnackbarBuilder> snackbarBuilderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.snackbarBuilderProvider = snackbarBuilderProvider;
  }

  @Override
  public OfflineRefreshedItemBuilder get() {
    return newInstance(repositoryProvider.get(), snackbarBuilderProvider.get());
  }

  public static OfflineRefreshedItemBuilderFactory create(gv.a<OfflineDocumentRepository> repositoryProvider,
      gv.a<OfflineSnackbarBuilder> snackbarBuilderProvider) {
    return new OfflineRefreshedItemBuilderFactory(repositoryProvider, snackbarBuilderProvider);
  }

  /**
   * Direct construction from resolved values, bypassing the providers.
   */
  public static OfflineRefreshedItemBuilder newInstance(OfflineDocumentRepository repository,
      OfflineSnackbarBuilder snackbarBuilder) {
    return new OfflineRefreshedItemBuilder(repository, snackbarBuilder);
  }
}
