/*
 * Declares the AndroidInjector for GeolocationSettingsActivity and the nested
 * AndroidInjector.Factory subtype through which it is created.
 */
package app.di2;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import dagger.android.AndroidInjector;

public interface GeolocationSettingsInjectorSubcomponent extends AndroidInjector<GeolocationSettingsActivity> {
    interface GeolocationSettingsInjectorBuilder extends AndroidInjector.Factory<GeolocationSettingsActivity> {
    }
}
