package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import rt.b;

import theme.ActionHandler;
import theme.ThemeColors;

/**
 * Static setters for MultiselectActivity's fields. They must run before onCreate, which reads
 * securityPolicy, networkState and propertiesProvider.
 */
public final class MultiselectActivityMembersInjector implements b<MultiselectActivity> {

  public static void setSecurityPolicy(MultiselectActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void setPropertiesProvider(
      MultiselectActivity instance,
      gv.a<ServerPropertiesPreferences> propertiesProvider) {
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
