/*
 * Declares the injector for InstanceMismatchDialog and a Factory that creates one for each dialog
 * instance.
 */
package app.injection;

import com.zennetec.mobilesky.deeplink.InstanceMismatchDialog;

import dagger.android.AndroidInjector;

public interface DeeplinkSubcomponent extends AndroidInjector<InstanceMismatchDialog> {
    interface Factory extends AndroidInjector.Factory<InstanceMismatchDialog> {}
}
