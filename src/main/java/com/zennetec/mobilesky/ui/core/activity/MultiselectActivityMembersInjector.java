/*
 * Fills the four injected fields of MultiselectActivity from javax.inject Provider objects held by
 * this MembersInjector. The constructor and create only store the providers. injectMembers
 * resolves three of them with get() at injection time, but passes propertiesProviderProvider
 * through unresolved, so the activity fetches ServerPropertiesPreferences itself each time it
 * needs it. The static setters write the activity's package-private fields directly, which is why
 * this class shares the activity's package.
 */
package com.zennetec.mobilesky.ui.core.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import theme.ActionHandler;
import theme.ThemeColors;

public final class MultiselectActivityMembersInjector implements MembersInjector<MultiselectActivity> {
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<ServerPropertiesPreferences> propertiesProviderProvider;
  private final Provider<LiveData<ThemeColors>> networkStateProvider;
  private final Provider<ActionHandler> viewModelProvider;

  public MultiselectActivityMembersInjector(Provider<SecurityPolicy> securityPolicyProvider,
      Provider<ServerPropertiesPreferences> propertiesProviderProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    // Providers are stored without null checks, so a null provider only fails when injectMembers
    // calls it.
    this.securityPolicyProvider = securityPolicyProvider;
    this.propertiesProviderProvider = propertiesProviderProvider;
    this.networkStateProvider = networkStateProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MultiselectActivity> create(Provider<SecurityPolicy> securityPolicyProvider,
      Provider<ServerPropertiesPreferences> propertiesProviderProvider,
      Provider<LiveData<ThemeColors>> networkStateProvider,
      Provider<ActionHandler> viewModelProvider) {
    // Equivalent to calling the constructor. It is typed as the MembersInjector interface for
    // callers.
    return new MultiselectActivityMembersInjector(securityPolicyProvider, propertiesProviderProvider, networkStateProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(MultiselectActivity instance) {
    setSecurityPolicy(instance, securityPolicyProvider.get());
    // Passes the Provider itself, because the field is typed as a Provider. Each later get() in
    // the activity goes back to this same provider.
    setPropertiesProvider(instance, propertiesProviderProvider);
    setNetworkState(instance, networkStateProvider.get());
    setViewModel(instance, viewModelProvider.get());
  }

  /**
   * Each setter overwrites one field with no checks and can be called on its own without the other
   * three.
   */
  public static void setSecurityPolicy(MultiselectActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setPropertiesProvider(
      MultiselectActivity instance,
      Provider<ServerPropertiesPreferences> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void setNetworkState(
      MultiselectActivity instance, LiveData<ThemeColors> networkState) {
    instance.networkState = networkState;
  }

  public static void setViewModel(MultiselectActivity instance, ActionHandler viewModel) {
    instance.viewModel = viewModel;
  }
}
