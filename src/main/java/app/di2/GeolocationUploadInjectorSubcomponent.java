/*
 * Declares the AndroidInjector for GeolocationUploadIntentService along with the nested
 * AndroidInjector.Factory subtype that builds it.
 */
package app.di2;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;
import dagger.android.AndroidInjector;

public interface GeolocationUploadInjectorSubcomponent extends AndroidInjector<GeolocationUploadIntentService> {
    interface GeolocationUploadInjectorBuilder extends AndroidInjector.Factory<GeolocationUploadIntentService> {
    }
}
