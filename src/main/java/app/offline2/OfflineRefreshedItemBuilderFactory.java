/*
 * Dagger factory that combines an OfflineDocumentRepository and an OfflineSnackbarBuilder into a
 * new OfflineRefreshedItemBuilder. get() resolves both providers on every call and passes them to
 * newInstance. The static create method wraps given providers in a new factory, and newInstance
 * lets callers that already hold both objects skip providers entirely.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.visualization.OfflineSnackbarBuilder;

public final class OfflineRefreshedItemBuilderFactory implements Factory<OfflineRefreshedItemBuilder> {
  private final Provider<OfflineDocumentRepository> repositoryProvider;

  private final Provider<OfflineSnackbarBuilder> snackbarBuilderProvider;

  public OfflineRefreshedItemBuilderFactory(Provider<OfflineDocumentRepository> repositoryProvider,
      Provider<OfflineSnackbarBuilder> snackbarBuilderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.snackbarBuilderProvider = snackbarBuilderProvider;
  }

  @Override
  public OfflineRefreshedItemBuilder get() {
    return newInstance(repositoryProvider.get(), snackbarBuilderProvider.get());
  }

  public static OfflineRefreshedItemBuilderFactory create(Provider<OfflineDocumentRepository> repositoryProvider,
      Provider<OfflineSnackbarBuilder> snackbarBuilderProvider) {
    return new OfflineRefreshedItemBuilderFactory(repositoryProvider, snackbarBuilderProvider);
  }

  public static OfflineRefreshedItemBuilder newInstance(OfflineDocumentRepository repository,
      OfflineSnackbarBuilder snackbarBuilder) {
    return new OfflineRefreshedItemBuilder(repository, snackbarBuilder);
  }
}
