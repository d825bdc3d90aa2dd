/*
 * Builds CreatePinViewModel instances for dependency injection; each get() resolves the
 * application and PinManager from their providers and passes them to the package-private
 * constructor through newInstance.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import com.zennetec.mobilesky.ui.pin.PinManager;

public final class CreatePinViewModel_Factory implements dagger.internal.Factory<CreatePinViewModel> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<PinManager> pinManagerProvider;

  public CreatePinViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PinManager> pinManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public CreatePinViewModel get() {
    // Creates a new view model on every call; nothing is cached here.
    return  newInstance(applicationProvider.get(), pinManagerProvider.get());
  }

  public static CreatePinViewModel_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PinManager> pinManagerProvider) {
    return new CreatePinViewModel_Factory(applicationProvider, pinManagerProvider);
  }

  /**
   * Usable without a factory instance when both dependencies are already at hand.
   */
  public static CreatePinViewModel newInstance(Application application, PinManager pinManager) {
    return new CreatePinViewModel(application, pinManager);
  }
}
