package app.emptystate;

import com.zennetec.mobilesky.ui.pin.PinManager;

import dagger.MembersInjector;

/**
 * Assigns pinManager directly, so that PinAwareActivity field must be visible from this package.
 */
public final class PinManagerInjector implements MembersInjector<PinAwareActivity> {
    public static void injectPinManager(PinAwareActivity instance, PinManager pinManager) {
        instance.pinManager = pinManager;
    }
}
