package app.injection2;

import app.injection3.DebugDrawerRepository;

/**
 * Nothing is cached. Every get() reads the repository provider again and builds a new
 * SqlCountViewModel.
 */
public final class DelegatingFactory implements tt.e<SqlCountViewModel> {
  private final gv.a<DebugDrawerRepository> repositoryProvider;

  public DelegatingFactory(gv.a<DebugDrawerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DelegatingFactory create(gv.a<DebugDrawerRepository> repositoryProvider) {
    return new DelegatingFactory(repositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static SqlCountViewModel newInstance(DebugDrawerRepository repository) {
    return new SqlCountViewModel(repository);
  }

  @Override
  public SqlCountViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
