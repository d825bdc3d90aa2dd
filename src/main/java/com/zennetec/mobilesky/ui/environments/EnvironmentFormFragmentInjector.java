/*
 * A Dagger members injector that copies six dependencies into the fragment's package-visible
 * fields. injectMembers resolves five providers once per call and stores their values, but hands
 * over the ThemeColors provider itself, so the fragment asks it afresh on each get(). The fragment
 * reads these fields from onCreate onward, so injection has to happen before then. Each static
 * inject method sets one field and can be called on its own.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.auth.environments.ErrorDisplayHelper;
import app.injection3.PerformanceTrackerFacade;

import theme.ThemeColors;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnvironmentFormFragmentInjector implements MembersInjector<EnvironmentFormFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<ThemeColors> settingsProviderProvider;
  private final Provider<PerformanceTrackerFacade> authManagerProvider;
  private final Provider<ErrorDisplayHelper> navigatorProvider;
  private final Provider<Boolean> showAdvancedButtonProvider;
  private final Provider<LiveData<ThemeColors>> stateProvider;

  public EnvironmentFormFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> settingsProviderProvider, Provider<PerformanceTrackerFacade> authManagerProvider, Provider<ErrorDisplayHelper> navigatorProvider, Provider<Boolean> showAdvancedButtonProvider, Provider<LiveData<ThemeColors>> stateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.authManagerProvider = authManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.showAdvancedButtonProvider = showAdvancedButtonProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Returns a new injector on each call. Providers stay unresolved until injectMembers runs.
   */
  public static MembersInjector<EnvironmentFormFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ThemeColors> settingsProviderProvider, Provider<PerformanceTrackerFacade> authManagerProvider, Provider<ErrorDisplayHelper> navigatorProvider, Provider<Boolean> showAdvancedButtonProvider, Provider<LiveData<ThemeColors>> stateProvider) {
    return new EnvironmentFormFragmentInjector(viewModelFactoryProvider, settingsProviderProvider, authManagerProvider, navigatorProvider, showAdvancedButtonProvider, stateProvider);
  }

  @Override
  public void injectMembers(EnvironmentFormFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider);
    injectAuthManager(instance, authManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The Boolean is unboxed into a primitive field, so a null from this provider would throw
    // NullPointerException.
    injectShowAdvancedButton(instance, showAdvancedButtonProvider.get());
    // The LiveData instance is stored as is and later given to the layout binding.
    injectState(instance, stateProvider.get());
  }


  public static void injectViewModelFactory(EnvironmentFormFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSettingsProvider(EnvironmentFormFragment instance,
      Provider<ThemeColors> settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectAuthManager(EnvironmentFormFragment instance,
      PerformanceTrackerFacade authManager) {
    instance.authManager = authManager;
  }

  public static void injectNavigator(EnvironmentFormFragment instance, ErrorDisplayHelper navigator) {
    instance.navigator = navigator;
  }

  public static void injectShowAdvancedButton(EnvironmentFormFragment instance,
      boolean showAdvancedButton) {
    instance.showAdvancedButton = showAdvancedButton;
  }

  public static void injectState(EnvironmentFormFragment instance,
      LiveData<ThemeColors> state) {
    instance.state = state;
  }
}
