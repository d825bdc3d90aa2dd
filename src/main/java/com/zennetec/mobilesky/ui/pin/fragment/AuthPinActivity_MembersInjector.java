/*
 * Writes six injected dependencies into the package-private fields of an AuthPinActivity, taking
 * one value from each provider per injectMembers call. The activity reads viewModelFactory,
 * securityPolicy and themeData in onCreate, pinManager in its sign-in flow and keyHandler in
 * onKeyDown, so injection must finish before onCreate runs. The static inject methods each write
 * one field, and injectMembers delegates to them.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import security.KeyEventHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthPinActivity_MembersInjector implements MembersInjector<AuthPinActivity> {
  private final Provider<KeyEventHandler> keyHandlerProvider;
  private final Provider<PinManager> pinManagerProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> themeDataProvider;
  private final Provider<ActionHandler> themeHolderProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers.
   */
  public AuthPinActivity_MembersInjector(Provider<KeyEventHandler> keyHandlerProvider, Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.keyHandlerProvider = keyHandlerProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeDataProvider = themeDataProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<AuthPinActivity> create(Provider<KeyEventHandler> keyHandlerProvider, Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthPinActivity_MembersInjector(keyHandlerProvider, pinManagerProvider, securityPolicyProvider, themeDataProvider, themeHolderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthPinActivity instance) {
    // Each call invokes get() once on every provider, so whether the activity gets a fresh or a
    // shared instance depends on how each provider is bound.
    injectKeyHandler(instance, keyHandlerProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeData(instance, themeDataProvider.get());
    injectThemeHolder(instance, themeHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field writes; they need the activity's fields to stay non-private and in this package.
   */
  public static void injectKeyHandler(AuthPinActivity instance, KeyEventHandler keyHandler) {
    instance.keyHandler = keyHandler;
  }

  public static void injectPinManager(AuthPinActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSecurityPolicy(AuthPinActivity instance, SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * The same LiveData the activity observes for indicator colors and hands to its layout binding.
   */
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
