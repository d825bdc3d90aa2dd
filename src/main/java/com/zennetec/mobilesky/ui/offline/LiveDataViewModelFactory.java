package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public final class LiveDataViewModelFactory implements Factory<OutboxAdapter> {
    /**
     * Builds a new OutboxAdapter around the given theme colors LiveData on every call.
     */
    public static OutboxAdapter create(LiveData<ThemeColors> themeColorsLiveData) {
        return new OutboxAdapter(themeColorsLiveData);
    }
}
