/*
 * Creates a new ApplicationsViewModel on every get(). The repository, offline controller and
 * Application are resolved on each call. ServerPropertiesPreferences is passed as a provider
 * because the view model calls get() on it several times and checks the result for null.
 */
package app.ui.applications;

import android.app.Application;

import app.resources2.OfflineModeController;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

public final class ApplicationsViewModel_Factory implements dagger.internal.Factory<ApplicationsViewModel> {
  private final javax.inject.Provider<ApplicationRepository> mediatorProvider;

  private final javax.inject.Provider<ServerPropertiesPreferences> argumentsProvider;

  private final javax.inject.Provider<OfflineModeController> handlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationsViewModel_Factory(javax.inject.Provider<ApplicationRepository> mediatorProvider,
      javax.inject.Provider<ServerPropertiesPreferences> argumentsProvider,
      javax.inject.Provider<OfflineModeController> handlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.mediatorProvider = mediatorProvider;
    this.argumentsProvider = argumentsProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationsViewModel_Factory create(
      javax.inject.Provider<ApplicationRepository> mediatorProvider,
      javax.inject.Provider<ServerPropertiesPreferences> argumentsProvider,
      javax.inject.Provider<OfflineModeController> handlerProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationsViewModel_Factory(mediatorProvider, argumentsProvider, handlerProvider, applicationProvider);
  }

  /**
   * Lets callers build a view model directly from parts that are already resolved. Only the
   * properties source stays a provider.
   */
  public static ApplicationsViewModel newInstance(ApplicationRepository mediator,
      javax.inject.Provider<ServerPropertiesPreferences> arguments, OfflineModeController handler,
      Application application) {
    return new ApplicationsViewModel(mediator, arguments, handler, application);
  }

  @Override
  public ApplicationsViewModel get() {
    // argumentsProvider is passed through uncalled. The view model resolves it both at
    // construction and on each properties update.
    return newInstance(mediatorProvider.get(), argumentsProvider, handlerProvider.get(), applicationProvider.get());
  }
}
