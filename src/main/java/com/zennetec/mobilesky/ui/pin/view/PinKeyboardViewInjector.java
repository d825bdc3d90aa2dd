package com.zennetec.mobilesky.ui.pin.view;

import androidx.lifecycle.LiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

import theme.ThemeColors;

/**
 * Injector to inject required classes in {@link PinKeyboardView} in Dagger.
 */
public final class PinKeyboardViewInjector implements MembersInjector<PinKeyboardView> {

    private final Provider<LiveData<ThemeColors>> viewModelProvider;

    public PinKeyboardViewInjector(Provider<LiveData<ThemeColors>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(PinKeyboardView instance) {
        // The provider is queried on every injection, once per PinKeyboardView.
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Inject LiveData which will contain theme colors in {@link PinKeyboardView}.
     *
     * @param pinKeyboardView {@link PinKeyboardView} object.
     * @param viewModel       LiveData containing theme colors which may be provided by Dagger.
     */
    public static void injectViewModel(PinKeyboardView pinKeyboardView, LiveData<ThemeColors> viewModel) {
        // Direct field write, which works because viewModel is package-private and this class
        // shares its package.
        pinKeyboardView.viewModel = viewModel;
    }
}
