/*
 * Dagger members injector for SecuritySettingsActivity. injectMembers resolves six providers and
 * writes each value into the activity's package-private fields, handing the PinManager to
 * PinManagerInjector instead. All of these must be set before onCreate reads them. The static
 * inject methods each set a single field.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ThemeColors;
import theme.ActionHandler;

import app.emptystate.PinManagerInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SecuritySettingsActivityMembersInjector implements
    MembersInjector<SecuritySettingsActivity> {
  private final Provider<PinManager> pinManagerProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> themeLiveDataProvider;
  private final Provider<LiveData<Boolean>> pinEnabledLiveDataProvider;
  private final Provider<ActionHandler> bindingHandlerProvider;

  public SecuritySettingsActivityMembersInjector(Provider<PinManager> pinManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeLiveDataProvider, Provider<LiveData<Boolean>> pinEnabledLiveDataProvider, Provider<ActionHandler> bindingHandlerProvider) {
    this.pinManagerProvider = pinManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeLiveDataProvider = themeLiveDataProvider;
    this.pinEnabledLiveDataProvider = pinEnabledLiveDataProvider;
    this.bindingHandlerProvider = bindingHandlerProvider;
  }

  public static MembersInjector<SecuritySettingsActivity> create(Provider<PinManager> pinManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeLiveDataProvider, Provider<LiveData<Boolean>> pinEnabledLiveDataProvider, Provider<ActionHandler> bindingHandlerProvider) {
    return new SecuritySettingsActivityMembersInjector(pinManagerProvider, viewModelFactoryProvider, securityPolicyProvider, themeLiveDataProvider, pinEnabledLiveDataProvider, bindingHandlerProvider);
  }

  @Override
  public void injectMembers(SecuritySettingsActivity instance) {
    // The PinManager is not set directly here but is delegated to PinManagerInjector.
    PinManagerInjector.injectPinManager(instance, pinManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeLiveData(instance, themeLiveDataProvider.get());
    injectPinEnabledState(instance, pinEnabledLiveDataProvider.get());
    // The action handler ends up in the bindingHandler field via injectViewState.
    injectViewState(instance, bindingHandlerProvider.get());
  }


  public static void injectViewModelFactory(SecuritySettingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSecurityPolicy(SecuritySettingsActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeLiveData(SecuritySettingsActivity instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }

  public static void injectPinEnabledState(SecuritySettingsActivity instance,
      LiveData<Boolean> pinEnabledLiveData) {
    // The activity passes this value to binding.setPinEnabled.
    instance.pinEnabledLiveData = pinEnabledLiveData;
  }

  public static void injectViewState(SecuritySettingsActivity instance,
      ActionHandler bindingHandler) {
    instance.bindingHandler = bindingHandler;
  }
}
