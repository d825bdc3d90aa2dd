/*
 * Fills five injected fields of a ReservationFragment from Dagger providers. injectMembers calls
 * get() once on each provider, in a fixed order, and passes each value to a static setter that
 * only assigns the matching field. Generated component code can call those setters directly with
 * values it already holds, skipping the providers.
 */
package reservation.inject;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment;

import config.ReservationConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeColors;

import app.viewmodel.ViewModelFactory2;

import writeback.ParameterScreenWritebackManagerFactory;

public final class ReservationInjector implements MembersInjector<ReservationFragment> {
    /**
     * Supplies the value stored in the fragment's indoorMapReservationPseudoFragmentFactory field.
     */
    private final Provider<IndoorMapReservationPseudoFragmentFactory> indoorMapReservationPseudoFragmentFactoryProvider;

    private final Provider<ReservationConfig> reservationConfigProvider;

    private final Provider<ParameterScreenWritebackManagerFactory> parameterScreenWritebackManagerFactoryProvider;

    /**
     * Supplies the theme-colour LiveData itself, not a single snapshot of colours.
     */
    private final Provider<LiveData<ThemeColors>> themeColorsProvider;

    private final Provider<ViewModelFactory2> viewModelFactoryProvider;

    public ReservationInjector(
            Provider<IndoorMapReservationPseudoFragmentFactory> indoorMapReservationPseudoFragmentFactoryProvider,
            Provider<ReservationConfig> reservationConfigProvider,
            Provider<ParameterScreenWritebackManagerFactory> parameterScreenWritebackManagerFactoryProvider,
            Provider<LiveData<ThemeColors>> themeColorsProvider,
            Provider<ViewModelFactory2> viewModelFactoryProvider) {
        this.indoorMapReservationPseudoFragmentFactoryProvider = indoorMapReservationPseudoFragmentFactoryProvider;
        this.reservationConfigProvider = reservationConfigProvider;
        this.parameterScreenWritebackManagerFactoryProvider = parameterScreenWritebackManagerFactoryProvider;
        this.themeColorsProvider = themeColorsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Static factory with the same parameters as the constructor, so component code can obtain the
     * injector without calling new.
     */
    public static MembersInjector<ReservationFragment> create(
            Provider<IndoorMapReservationPseudoFragmentFactory> indoorMapReservationPseudoFragmentFactoryProvider,
            Provider<ReservationConfig> reservationConfigProvider,
            Provider<ParameterScreenWritebackManagerFactory> parameterScreenWritebackManagerFactoryProvider,
            Provider<LiveData<ThemeColors>> themeColorsProvider,
            Provider<ViewModelFactory2> viewModelFactoryProvider) {
        return new ReservationInjector(indoorMapReservationPseudoFragmentFactoryProvider, reservationConfigProvider,
                parameterScreenWritebackManagerFactoryProvider, themeColorsProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ReservationFragment instance) {
        // Order: pseudo-fragment factory, reservation config, writeback manager factory, theme
        // colours, view model factory. No setter reads another field, so the order carries no
        // dependency.
        injectIndoorMapReservationPseudoFragmentFactory(instance, indoorMapReservationPseudoFragmentFactoryProvider.get());
        injectReservationConfig(instance, reservationConfigProvider.get());
        injectParameterScreenWritebackManagerFactory(instance, parameterScreenWritebackManagerFactoryProvider.get());
        injectThemeColors(instance, themeColorsProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectIndoorMapReservationPseudoFragmentFactory(
            ReservationFragment instance,
            IndoorMapReservationPseudoFragmentFactory
                    indoorMapReservationPseudoFragmentFactory) {
        // Plain assignment; a null from the provider is stored as is.
        instance.indoorMapReservationPseudoFragmentFactory = indoorMapReservationPseudoFragmentFactory;
    }

    public static void injectReservationConfig(
            ReservationFragment instance, ReservationConfig reservationConfig) {
        // Replaces any earlier value if injection runs twice on the same fragment.
        instance.reservationConfig = reservationConfig;
    }

    public static void injectParameterScreenWritebackManagerFactory(
            ReservationFragment instance,
            ParameterScreenWritebackManagerFactory parameterScreenWritebackManagerFactory) {
        // Stores the factory object itself; no writeback manager is built here.
        instance.parameterScreenWritebackManagerFactory = parameterScreenWritebackManagerFactory;
    }

    public static void injectThemeColors(
            ReservationFragment instance, LiveData<ThemeColors> themeColors) {
        // The fragment holds the LiveData, so later colour values stay reachable through it.
        instance.themeColors = themeColors;
    }

    public static void injectViewModelFactory(
            ReservationFragment instance, ViewModelFactory2 viewModelFactory) {
        // Set last; like the other setters, it does no checks.
        instance.viewModelFactory = viewModelFactory;
    }
}
