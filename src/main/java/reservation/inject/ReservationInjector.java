package reservation.inject;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment;

import config.ReservationConfig;

import dagger.MembersInjector;

import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

import writeback.ParameterScreenWritebackManagerFactory;

/**
 * Static field injectors for ReservationFragment. Each method only assigns its argument to the
 * matching field, so those fields stay unset until these run.
 */
public final class ReservationInjector implements MembersInjector<ReservationFragment> {

    public static void injectIndoorMapReservationPseudoFragmentFactory(
            ReservationFragment instance,
            IndoorMapReservationPseudoFragmentFactory
                    indoorMapReservationPseudoFragmentFactory) {
        instance.indoorMapReservationPseudoFragmentFactory = indoorMapReservationPseudoFragmentFactory;
    }

    public static void injectReservationConfig(
            ReservationFragment instance, ReservationConfig reservationConfig) {
        instance.reservationConfig = reservationConfig;
    }

    public static void injectParameterScreenWritebackManagerFactory(
            ReservationFragment instance,
            ParameterScreenWritebackManagerFactory parameterScreenWritebackManagerFactory) {
        instance.parameterScreenWritebackManagerFactory = parameterScreenWritebackManagerFactory;
    }

    public static void injectThemeColors(
            ReservationFragment instance, LiveData<ThemeColors> themeColors) {
        // The field holds the LiveData itself rather than one value, so the fragment can see later
        // theme changes.
        instance.themeColors = themeColors;
    }

    public static void injectViewModelFactory(
            ReservationFragment instance, ViewModelFactory2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
