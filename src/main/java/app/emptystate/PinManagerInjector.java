/*
 * Dagger members injector that fills PinAwareActivity's pinManager field with an instance taken
 * from its provider on each injectMembers call. The static injectPinManager lets generated code
 * set an instance it has already resolved.
 */
package app.emptystate;

import com.zennetec.mobilesky.ui.pin.PinManager;

import dagger.MembersInjector;

public final class PinManagerInjector implements MembersInjector<PinAwareActivity> {
  private final javax.inject.Provider<PinManager> pinManagerProvider;

  public PinManagerInjector(
    javax.inject.Provider<PinManager> pinManagerProvider) {
    this.pinManagerProvider = pinManagerProvider;
  }

  public static dagger.MembersInjector<PinAwareActivity> create(
    javax.inject.Provider<PinManager> pinManagerProvider) {
    return new PinManagerInjector(pinManagerProvider);
  }

  @Override
  public void injectMembers(PinAwareActivity instance) {
    injectPinManager(instance, pinManagerProvider.get());
  }

    public static void injectPinManager(PinAwareActivity instance, PinManager pinManager) {
        instance.pinManager = pinManager;
    }
}
