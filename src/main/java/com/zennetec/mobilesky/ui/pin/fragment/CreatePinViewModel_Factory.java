package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinManager;

/**
 * Builds a CreatePinViewModel from the two providers. Each get reads both providers and returns a
 * new instance.
 */
public final class CreatePinViewModel_Factory implements tt.e<CreatePinViewModel> {
  private final gv.a<Application> applicationProvider;

  private final gv.a<PinManager> pinManagerProvider;

  public CreatePinViewModel_Factory(gv.a<Application> applicationProvider,
      gv.a<PinManager> pinManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public CreatePinViewModel get() {
    return  newInstance(applicationProvider.get(), pinManagerProvider.get());
  }

  public static CreatePinViewModel_Factory create(gv.a<Application> applicationProvider,
      gv.a<PinManager> pinManagerProvider) {
    return new CreatePinViewModel_Factory(applicationProvider, pinManagerProvider);
  }

  /**
   * This goes through the package-private constructor, which starts in FIRST_PIN.
   */
  public static CreatePinViewModel newInstance(Application application, PinManager pinManager) {
    return new CreatePinViewModel(application, pinManager);
  }
}
