/*
 * Dagger factory for PinViewModel. Each get pulls the policy and a PinManager from their providers
 * and calls the package-private constructor through newInstance, which requires this class to
 * share PinViewModel's package.
 */
package com.zennetec.mobilesky.ui.pin;

import com.zennetec.sdk.SecurityPolicy;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PinViewModelFactory implements Factory<PinViewModel> {

  private final Provider<SecurityPolicy> securityPolicyProvider;

  private final Provider<PinManager> pinManagerProvider;

  public PinViewModelFactory(Provider<SecurityPolicy> securityPolicyProvider,
      Provider<PinManager> pinManagerProvider) {
    this.securityPolicyProvider = securityPolicyProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public PinViewModel get() {
    // A new view model is built on each call; the activity obtains it through ViewModelProvider.
    return newInstance(securityPolicyProvider.get(), pinManagerProvider.get());
  }

  public static PinViewModelFactory create(Provider<SecurityPolicy> securityPolicyProvider,
      Provider<PinManager> pinManagerProvider) {
    return new PinViewModelFactory(securityPolicyProvider, pinManagerProvider);
  }

  public static PinViewModel newInstance(SecurityPolicy securityPolicy, PinManager pinManager) {
    return new PinViewModel(securityPolicy, pinManager);
  }
}
