/*
 * Keeps the filter activity's state in ViewModel LiveData, which outlives configuration changes;
 * every setter uses setValue, so callers must be on the main thread.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import filtering.FilterState;
import livedata.SingleEventLiveData;

/**
 * State of the filter activity: which filter screen it shows, whether applying the filters is
 * enabled, and a one-time request to finish.
 */
public class FilterViewModel extends ViewModel {
    /**
     * This has no initial value, so observers receive nothing until setFilterState is first
     * called.
     */
    private final MutableLiveData<FilterState> filterState = new MutableLiveData<>();
    /**
     * This starts as true, so filtering shows as enabled before any setFilterEnabled call.
     */
    private final MutableLiveData<Boolean> filterEnabled = new MutableLiveData<>(true);
    private final SingleEventLiveData<Void> finishEvent = new SingleEventLiveData<>();

    public LiveData<FilterState> getFilterState() {
        return filterState;
    }

    public void setFilterState(final FilterState state) {
        filterState.setValue(state);
    }

    public LiveData<Boolean> getFilterEnabled() {
        return filterEnabled;
    }

    public void setFilterEnabled(final boolean enabled) {
        filterEnabled.setValue(enabled);
    }

    public LiveData<Void> getFinishEvent() {
        return finishEvent;
    }

    public void requestFinish() {
        // The event carries no payload, because null is the only value a Void can hold.
        finishEvent.setValue(null);
    }
}
