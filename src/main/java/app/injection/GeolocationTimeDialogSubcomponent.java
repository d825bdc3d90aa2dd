/*
 * Injector for GeolocationTimeDialog, whose Factory creates one for each dialog instance it
 * receives.
 */
package app.injection;

import geolocation.GeolocationTimeDialog;

import dagger.android.AndroidInjector;

public interface GeolocationTimeDialogSubcomponent extends AndroidInjector<GeolocationTimeDialog> {
  interface Factory extends AndroidInjector.Factory<GeolocationTimeDialog> {}
}
