/*
 * Declares the injector for ReservationFragment along with a Factory that creates one for each
 * instance.
 */
package app.injection;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment;

import dagger.android.AndroidInjector;

public interface ReservationSubcomponent extends AndroidInjector<ReservationFragment> {
    interface Factory extends AndroidInjector.Factory<ReservationFragment> {}
}
