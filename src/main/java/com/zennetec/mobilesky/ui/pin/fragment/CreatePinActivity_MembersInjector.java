/*
 * Writes five injected dependencies into the package-private fields of a CreatePinActivity,
 * calling get() once per provider on each injectMembers call. onCreate reads viewModelFactory,
 * securityPolicy and themeData at once, and onKeyDown reads keyHandler, so injection must finish
 * before onCreate. Unlike the AuthPinActivity injector, it supplies no PinManager.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;

import security.KeyEventHandler;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreatePinActivity_MembersInjector implements MembersInjector<CreatePinActivity> {
  private final Provider<KeyEventHandler> keyHandlerProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> themeDataProvider;
  private final Provider<ActionHandler> themeHolderProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without resolving any of them.
   */
  public CreatePinActivity_MembersInjector(Provider<KeyEventHandler> keyHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.keyHandlerProvider = keyHandlerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeDataProvider = themeDataProvider;
    this.themeHolderProvider = themeHolderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as calling the constructor with the providers in this order.
   */
  public static MembersInjector<CreatePinActivity> create(Provider<KeyEventHandler> keyHandlerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreatePinActivity_MembersInjector(keyHandlerProvider, securityPolicyProvider, themeDataProvider, themeHolderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreatePinActivity instance) {
    // Each provider is asked once per call, so whether an instance is fresh or shared depends on
    // its binding.
    injectKeyHandler(instance, keyHandlerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeData(instance, themeDataProvider.get());
    injectThemeHolder(instance, themeHolderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field writes that rely on the activity's fields staying non-private in this package.
   */
  public static void injectKeyHandler(CreatePinActivity instance, KeyEventHandler keyHandler) {
    instance.keyHandler = keyHandler;
  }

  public static void injectSecurityPolicy(CreatePinActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * The same LiveData the activity observes for indicator colors and hands to its binding.
   */
  public static void injectThemeData(CreatePinActivity instance, LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHolder(CreatePinActivity instance, ActionHandler themeHolder) {
    instance.themeHolder = themeHolder;
  }

  /**
   * The factory that setupViewModel later passes to ViewModelProvider.
   */
  public static void injectViewModelFactory(CreatePinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
