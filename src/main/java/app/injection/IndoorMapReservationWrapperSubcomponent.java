/*
 * Declares the dagger.android injector for IndoorMapReservationWrapperFragment together with a
 * Factory that builds one per fragment instance.
 */
package app.injection;

import indoormap.reservation.conductor.IndoorMapReservationWrapperFragment;

import dagger.android.AndroidInjector;

public interface IndoorMapReservationWrapperSubcomponent extends AndroidInjector<IndoorMapReservationWrapperFragment> {
  interface Factory extends AndroidInjector.Factory<IndoorMapReservationWrapperFragment> {}
}
