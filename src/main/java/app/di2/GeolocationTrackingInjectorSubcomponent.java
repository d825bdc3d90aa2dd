/*
 * Declares the AndroidInjector that injects GeolocationTrackingService and the nested factory
 * interface used to create it.
 */
package app.di2;

import com.zennetec.mobilesky.location.GeolocationTrackingService;
import dagger.android.AndroidInjector;

public interface GeolocationTrackingInjectorSubcomponent extends AndroidInjector<GeolocationTrackingService> {
    interface GeolocationTrackingInjectorBuilder extends AndroidInjector.Factory<GeolocationTrackingService> {
    }
}
