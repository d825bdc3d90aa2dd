package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinManager;

/**
 * Builds an AuthPinViewModel from the two providers. Each get reads both providers and returns a
 * new instance.
 */
public final class AuthPinViewModel_Factory implements tt.e<AuthPinViewModel> {
  private final gv.a<Application> applicationProvider;

  private final gv.a<PinManager> pinManagerProvider;

  public AuthPinViewModel_Factory(gv.a<Application> applicationProvider,
      gv.a<PinManager> pinManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public AuthPinViewModel get() {
    return  newInstance(applicationProvider.get(), pinManagerProvider.get());
  }

  public static AuthPinViewModel_Factory create(gv.a<Application> applicationProvider,
      gv.a<PinManager> pinManagerProvider) {
    return new AuthPinViewModel_Factory(applicationProvider, pinManagerProvider);
  }

  /**
   * This goes through the package-private constructor, which sets the state to START.
   */
  public static AuthPinViewModel newInstance(Application application, PinManager pinManager) {
    return new AuthPinViewModel(application, pinManager);
  }
}
