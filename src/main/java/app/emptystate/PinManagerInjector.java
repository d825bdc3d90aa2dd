package app.emptystate;

import com.zennetec.mobilesky.ui.pin.PinManager;

import rt.b;

/**
 * Assigns pinManager directly, so that PinAwareActivity field must be visible from this package.
 */
public final class PinManagerInjector implements b<PinAwareActivity> {
    public static void injectPinManager(PinAwareActivity instance, PinManager pinManager) {
        instance.pinManager = pinManager;
    }
}
