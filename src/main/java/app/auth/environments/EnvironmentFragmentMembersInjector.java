/*
 * Fills five fields of a SignInFragment: an EnvironmentsAdapter, a ServiceNowManager, a
 * ThemeColors provider, theme-colour LiveData and a ViewModelProvider.Factory. create wraps the
 * constructor. injectMembers resolves each provider and passes the result to one static setter per
 * field. The ThemeColors dependency differs: the Provider itself is stored, so the fragment
 * obtains colours when it needs them.
 */
package app.auth.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.environments.EnvironmentsAdapter;
import com.zennetec.mobilesky.ui.environments.SignInFragment;

import app.servicenow.ServiceNowManager;

import theme.ThemeColors;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class EnvironmentFragmentMembersInjector implements MembersInjector<SignInFragment> {

  private final Provider<EnvironmentsAdapter> presenterProvider;

  private final Provider<ServiceNowManager> routerProvider;

  private final Provider<ThemeColors> stateProviderProvider;

  private final Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EnvironmentFragmentMembersInjector(Provider<EnvironmentsAdapter> presenterProvider, Provider<ServiceNowManager> routerProvider, Provider<ThemeColors> stateProviderProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.stateProviderProvider = stateProviderProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<EnvironmentsAdapter> presenterProvider, Provider<ServiceNowManager> routerProvider, Provider<ThemeColors> stateProviderProvider, Provider<LiveData<ThemeColors>> stateLiveDataProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EnvironmentFragmentMembersInjector(presenterProvider, routerProvider, stateProviderProvider, stateLiveDataProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Setters run in field-declaration order, and each get() is called once per injection. A
    // failure in one leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    // No get() here: the fragment receives the Provider and calls get() itself, so it can obtain
    // ThemeColors later, as often as needed, instead of holding one value fixed at injection.
    injectStateProvider(instance, stateProviderProvider);
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  /**
   * Writes SignInFragment.adapter directly from another package, so every target field in this
   * class must be public.
   */
  public static void injectPresenter(SignInFragment instance, EnvironmentsAdapter presenter) {
    instance.adapter = presenter;
  }

  public static void injectRouter(SignInFragment instance, ServiceNowManager router) {
    instance.serviceNow = router;
  }

  public static void injectStateProvider(SignInFragment instance,
      Provider<ThemeColors> stateProvider) {
    instance.themeColors = stateProvider;
  }

  public static void injectStateLiveData(SignInFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.themeColorsLiveData = stateLiveData;
  }

  public static void injectViewModelFactory(SignInFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
