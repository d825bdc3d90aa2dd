package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ThemeColors;
import theme.ActionHandler;

import dagger.MembersInjector;

/**
 * Assigns the package-private fields of SecuritySettingsActivity from the same package.
 */
public final class SecuritySettingsActivityMembersInjector implements
    MembersInjector<SecuritySettingsActivity> {

  /**
   * All of these must run before onCreate, which reads viewModelFactory, securityPolicy,
   * themeLiveData and pinEnabledLiveData.
   */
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
    instance.pinEnabledLiveData = pinEnabledLiveData;
  }

  public static void injectViewState(SecuritySettingsActivity instance,
      ActionHandler bindingHandler) {
    instance.bindingHandler = bindingHandler;
  }
}
