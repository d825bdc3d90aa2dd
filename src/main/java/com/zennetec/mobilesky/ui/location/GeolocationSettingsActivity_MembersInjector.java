/*
 * Fills the package-visible fields of GeolocationSettingsActivity from five providers.
 * injectMembers asks each provider for a value once per call and assigns the values in a fixed
 * order. It must run before the activity's onCreate, which reads viewModelFactory and
 * securityPolicy right away. Each static inject method assigns a single field and can be used
 * without an injector instance.
 */
package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

public final class GeolocationSettingsActivity_MembersInjector
    implements dagger.MembersInjector<GeolocationSettingsActivity> {
  private final javax.inject.Provider<LiveData<Boolean>> isEnabledProvider;

  private final javax.inject.Provider<SecurityPolicy> securityPolicyProvider;

  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;

  private final javax.inject.Provider<ActionHandler> helperProvider;

  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; none of them is asked for a value until injectMembers runs.
   */
  public GeolocationSettingsActivity_MembersInjector(
      javax.inject.Provider<LiveData<Boolean>> isEnabledProvider,
      javax.inject.Provider<SecurityPolicy> securityPolicyProvider,
      javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider,
      javax.inject.Provider<ActionHandler> helperProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.isEnabledProvider = isEnabledProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.uiStateProvider = uiStateProvider;
    this.helperProvider = helperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface type.
   */
  public static dagger.MembersInjector<GeolocationSettingsActivity> create(
      javax.inject.Provider<LiveData<Boolean>> isEnabledProvider,
      javax.inject.Provider<SecurityPolicy> securityPolicyProvider,
      javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider,
      javax.inject.Provider<ActionHandler> helperProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GeolocationSettingsActivity_MembersInjector(isEnabledProvider, securityPolicyProvider,
        uiStateProvider, helperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeolocationSettingsActivity instance) {
    // Values are fetched at injection time, so a provider that returns a new object each time
    // gives every activity instance its own.
    injectIsEnabled(instance, isEnabledProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectUiState(instance, uiStateProvider.get());
    injectHelper(instance, helperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectIsEnabled(GeolocationSettingsActivity instance,
      LiveData<Boolean> isEnabled) {
    // A plain field write, with no checks on the value.
    instance.isEnabled = isEnabled;
  }

  public static void injectSecurityPolicy(GeolocationSettingsActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectUiState(GeolocationSettingsActivity instance,
      LiveData<ThemeColors> uiState) {
    instance.uiState = uiState;
  }

  public static void injectHelper(GeolocationSettingsActivity instance, ActionHandler helper) {
    instance.helper = helper;
  }

  public static void injectViewModelFactory(GeolocationSettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The activity passes this to ViewModelProvider to build its LocationViewModel.
    instance.viewModelFactory = viewModelFactory;
  }
}
