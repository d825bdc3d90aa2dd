package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import security.KeyEventHandler;

/**
 * Fills the package-private fields of AuthPinActivity. onCreate reads viewModelFactory,
 * securityPolicy and themeData, so those must be set before it runs. keyHandler must be set before
 * the first key event.
 */
public final class AuthPinActivity_MembersInjector implements dagger.MembersInjector<AuthPinActivity> {
  public static void injectKeyHandler(AuthPinActivity instance, KeyEventHandler keyHandler) {
    instance.keyHandler = keyHandler;
  }

  public static void injectPinManager(AuthPinActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSecurityPolicy(AuthPinActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeData(AuthPinActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHolder(AuthPinActivity instance, ActionHandler themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectViewModelFactory(AuthPinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
