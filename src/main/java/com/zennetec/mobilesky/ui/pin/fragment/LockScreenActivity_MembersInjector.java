package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

/**
 * Fills the fields of LockScreenActivity. securityPolicy and themeData are read in onCreate, and
 * pinManager in onResume.
 */
public final class LockScreenActivity_MembersInjector implements dagger.MembersInjector<LockScreenActivity> {
  public static void injectPinManager(LockScreenActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSecurityPolicy(LockScreenActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeData(LockScreenActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHolder(LockScreenActivity instance, ActionHandler themeHolder) {
    instance.themeHolder = themeHolder;
  }
}
