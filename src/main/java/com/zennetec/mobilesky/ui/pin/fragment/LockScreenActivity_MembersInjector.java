/*
 * Writes four injected dependencies into the package-private fields of a LockScreenActivity,
 * resolving each provider once per injectMembers call. onCreate reads securityPolicy and themeData
 * and onResume reads pinManager, so injection must finish before onCreate.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.sdk.SecurityPolicy;

import theme.ActionHandler;
import theme.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<PinManager> pinManagerProvider;
  private final Provider<SecurityPolicy> securityPolicyProvider;
  private final Provider<LiveData<ThemeColors>> themeDataProvider;
  private final Provider<ActionHandler> themeHolderProvider;

  /**
   * Stores the providers; nothing is resolved until injectMembers.
   */
  public LockScreenActivity_MembersInjector(Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider) {
    this.pinManagerProvider = pinManagerProvider;
    this.securityPolicyProvider = securityPolicyProvider;
    this.themeDataProvider = themeDataProvider;
    this.themeHolderProvider = themeHolderProvider;
  }

  /**
   * Same as the constructor, with the same parameter order.
   */
  public static MembersInjector<LockScreenActivity> create(Provider<PinManager> pinManagerProvider, Provider<SecurityPolicy> securityPolicyProvider, Provider<LiveData<ThemeColors>> themeDataProvider, Provider<ActionHandler> themeHolderProvider) {
    return new LockScreenActivity_MembersInjector(pinManagerProvider, securityPolicyProvider, themeDataProvider, themeHolderProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    // Whether the activity gets a fresh or a shared instance of each dependency depends on how its
    // provider is bound.
    injectPinManager(instance, pinManagerProvider.get());
    injectSecurityPolicy(instance, securityPolicyProvider.get());
    injectThemeData(instance, themeDataProvider.get());
    injectThemeHolder(instance, themeHolderProvider.get());
  }

  /**
   * Static field writers that rely on the activity's fields staying non-private in this package.
   */
  public static void injectPinManager(LockScreenActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectSecurityPolicy(LockScreenActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  /**
   * The LiveData handed to the lock screen's layout binding.
   */
  public static void injectThemeData(LockScreenActivity instance,
      LiveData<ThemeColors> themeData) {
    instance.themeData = themeData;
  }

  public static void injectThemeHolder(LockScreenActivity instance, ActionHandler themeHolder) {
    instance.themeHolder = themeHolder;
  }
}
