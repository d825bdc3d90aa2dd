package app.reports;

import com.zennetec.mobilesky.repository.ActionDestinationScreenLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new view model with a repository taken from the provider at
 * that moment.
 */
public final class AppReportsViewModel_Factory implements Factory<AppReportsViewModel> {
  private final Provider<ActionDestinationScreenLoader> repositoryProvider;

  public AppReportsViewModel_Factory(
      Provider<ActionDestinationScreenLoader> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AppReportsViewModel_Factory create(
      Provider<ActionDestinationScreenLoader> repositoryProvider) {
    return new AppReportsViewModel_Factory(repositoryProvider);
  }

  /**
   * This lets Dagger call the package-private constructor from generated code.
   */
  public static AppReportsViewModel newInstance(ActionDestinationScreenLoader repository) {
    return new AppReportsViewModel(repository);
  }

  @Override
  public AppReportsViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
