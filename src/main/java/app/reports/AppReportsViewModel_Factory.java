/*
 * Builds AppReportsViewModel instances for injection. Each get call takes a repository from the
 * provider and constructs a fresh view model, while newInstance serves a caller that already holds
 * a repository. It must stay in this package because the view model constructor is
 * package-private.
 */
package app.reports;

import com.zennetec.mobilesky.repository.ApplicationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReportsViewModel_Factory implements Factory<AppReportsViewModel> {
  private final Provider<ApplicationRepository> repositoryProvider;

  public AppReportsViewModel_Factory(
      Provider<ApplicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppReportsViewModel_Factory create(
      Provider<ApplicationRepository> repositoryProvider) {
    return new AppReportsViewModel_Factory(repositoryProvider);
  }

  public static AppReportsViewModel newInstance(ApplicationRepository repository) {
    return new AppReportsViewModel(repository);
  }

  @Override
  public AppReportsViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
