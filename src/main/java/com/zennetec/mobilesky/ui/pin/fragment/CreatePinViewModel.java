/*
 * Confirms a new PIN by asking for it twice and saves it through PinManager only when both entries
 * match.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinManager;

import livedata.LiveEvent;

public class CreatePinViewModel extends PinEntryViewModel {
    public enum CreatePinState {
        FIRST_PIN,
        SECOND_PIN,
        PIN_CREATED,
        PIN_NOT_EQUALS
    }

    private final LiveEvent<CreatePinState> stateData = new LiveEvent<>();

    /**
     * The first entry awaiting confirmation; while it is null or empty, the next entry counts as
     * the first.
     */
    private String firstPin;

    CreatePinViewModel(Application application, PinManager pinManager) {
        super(application, pinManager);
        // Starts on FIRST_PIN with busy and listening off; CreatePinActivity then sets busy from
        // its mode.
        setBusy(false);
        setListening(false);
        stateData.setValue(CreatePinState.FIRST_PIN);
    }

    private void setState(CreatePinState createPinState) {
        stateData.setValue(createPinState);
    }

    private void savePin(String str) {
        pinManager.savePin(str);
        setState(CreatePinState.PIN_CREATED);
    }

    private CreatePinState getState() {
        return this.stateData.getValue();
    }

    @Override
    protected void onPinEntered(String str) {
        // Example: an entry of 1234 is stored and SECOND_PIN is emitted. A second 1234 saves the
        // PIN and emits PIN_CREATED. An entry of 5678 instead drops the stored PIN and emits
        // PIN_NOT_EQUALS, so the next entry starts over as the first.
        if (TextUtils.isEmpty(this.firstPin)) {
            this.firstPin = str;
            setState(CreatePinState.SECOND_PIN);
            clearPin();
        } else if (TextUtils.equals(this.firstPin, str)) {
            savePin(str);
        } else {
            this.firstPin = null;
            clearPin();
            setState(CreatePinState.PIN_NOT_EQUALS);
        }
    }

    LiveData<CreatePinState> getStateLiveData() {
        return this.stateData;
    }

    public boolean resetToFirstPin() {
        // Returns whether it reset; on FIRST_PIN or PIN_CREATED it does nothing.
        boolean b = getState() == CreatePinState.SECOND_PIN || getState() == CreatePinState.PIN_NOT_EQUALS;
        if (b) {
            this.firstPin = null;
            clearPin();
            setState(CreatePinState.FIRST_PIN);
        }
        return b;
    }
}
