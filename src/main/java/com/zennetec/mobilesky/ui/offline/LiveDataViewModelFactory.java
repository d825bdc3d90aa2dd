/*
 * Builds an OutboxAdapter from the theme-colour LiveData supplied by a provider; get() asks the
 * provider afresh on each call and hands the value to the static create(), which can also be
 * called directly with a LiveData already in hand.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;
import javax.inject.Provider;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public final class LiveDataViewModelFactory implements Factory<OutboxAdapter> {
    private final Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;

    public LiveDataViewModelFactory(Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider) {
        this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    }

    @Override
    public OutboxAdapter get() {
        return create(themeColorsLiveDataProvider.get());
    }

    public static OutboxAdapter create(LiveData<ThemeColors> themeColorsLiveData) {
        return new OutboxAdapter(themeColorsLiveData);
    }
}
