package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import theme.ThemeColors;

public final class LiveDataViewModelFactory implements tt.e<OutboxAdapter> {
    /**
     * Builds a new OutboxAdapter around the given theme colors LiveData on every call.
     */
    public static OutboxAdapter create(LiveData<ThemeColors> themeColorsLiveData) {
        return new OutboxAdapter(themeColorsLiveData);
    }
}
