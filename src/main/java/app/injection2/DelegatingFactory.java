/*
 * Builds a new SqlCountViewModel around a DebugDrawerRepository on every get(), resolving the
 * repository from its provider at that moment. newInstance does the same for a repository the
 * caller already holds.
 */
package app.injection2;

import app.injection3.DebugDrawerRepository;

public final class DelegatingFactory implements dagger.internal.Factory<SqlCountViewModel> {
  private final javax.inject.Provider<DebugDrawerRepository> repositoryProvider;

  public DelegatingFactory(javax.inject.Provider<DebugDrawerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DelegatingFactory create(javax.inject.Provider<DebugDrawerRepository> repositoryProvider) {
    return new DelegatingFactory(repositoryProvider);
  }

  public static SqlCountViewModel newInstance(DebugDrawerRepository repository) {
    return new SqlCountViewModel(repository);
  }

  @Override
  public SqlCountViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
