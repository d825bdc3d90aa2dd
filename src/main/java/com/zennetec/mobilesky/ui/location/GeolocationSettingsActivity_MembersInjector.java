package com.zennetec.mobilesky.ui.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

/**
 * Assigns the activity's package-private fields. These calls must run before onCreate, which reads
 * the fields.
 */
public final class GeolocationSettingsActivity_MembersInjector
    implements rt.b<GeolocationSettingsActivity> {

  public static void injectIsEnabled(GeolocationSettingsActivity instance,
      LiveData<Boolean> isEnabled) {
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
    instance.viewModelFactory = viewModelFactory;
  }
}
