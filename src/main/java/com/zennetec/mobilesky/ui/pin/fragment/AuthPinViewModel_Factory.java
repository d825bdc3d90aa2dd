/*
 * Builds AuthPinViewModel instances for dependency injection; get() resolves the application and
 * PinManager from their providers and passes them to the package-private constructor through
 * newInstance.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinManager;

public final class AuthPinViewModel_Factory implements dagger.internal.Factory<AuthPinViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<PinManager> pinManagerProvider;

  public AuthPinViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PinManager> pinManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public AuthPinViewModel get() {
    // Creates a new view model on every call; nothing is cached here.
    return  newInstance(applicationProvider.get(), pinManagerProvider.get());
  }

  public static AuthPinViewModel_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PinManager> pinManagerProvider) {
    return new AuthPinViewModel_Factory(applicationProvider, pinManagerProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand.
   */
  public static AuthPinViewModel newInstance(Application application, PinManager pinManager) {
    return new AuthPinViewModel(application, pinManager);
  }
}
