/*
 * Declares a dagger.android injector for SecuritySettingsActivity and the Factory that creates one
 * per instance.
 */
package app.di2;

import com.zennetec.mobilesky.ui.pin.SecuritySettingsActivity;

import dagger.android.AndroidInjector;

public interface SecuritySettingsActivitySubcomponent extends AndroidInjector<SecuritySettingsActivity> {
    interface Builder extends AndroidInjector.Factory<SecuritySettingsActivity> {
    }
}
