package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import security.KeyEventHandler;

/**
 * Fills the package-private fields of CreatePinActivity. viewModelFactory, securityPolicy and
 * themeData are read in onCreate and must be set first.
 */
public final class CreatePinActivity_MembersInjector implements dagger.MembersInjector<CreatePinActivity> {
  public static void injectKeyHandler(CreatePinActivity instance, KeyEventHandler keyHandler) {
    instance.keyHandler = keyHandler;
  }

  public static void injectSecurityPolicy(CreatePinActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeData(CreatePinActivity instance, LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHolder(CreatePinActivity instance, ActionHandler themeHolder) {
    instance.themeHolder = themeHolder;
  }

  public static void injectViewModelFactory(CreatePinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
