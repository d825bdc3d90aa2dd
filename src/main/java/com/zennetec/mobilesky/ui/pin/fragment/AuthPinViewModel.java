/*
 * Adds an attempt counter, kept in PinManager, to the shared PIN entry view model. A wrong PIN
 * counts an attempt and reports FAILED, or BLOCKED at the maximum, which also stops listening. A
 * right PIN or an unlock resets the counter and reports SUCCESS.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinManager;

import app.resources.R;

import livedata.LiveEvent;

public class AuthPinViewModel extends PinEntryViewModel {
    public enum AuthPinState {
        START,
        FAILED,
        SUCCESS,
        BLOCKED
    }

    private LiveEvent<AuthPinState> stateData = new LiveEvent<>();

    AuthPinViewModel(Application application, PinManager pinManager) {
        super(application, pinManager);
        stateData.setValue(AuthPinState.START);
    }

    private void setState(AuthPinState authPinState) {
        this.stateData.setValue(authPinState);
    }

    private void onPinFailed() {
        // Example: with a maximum of 5, a returned count of 5 blocks at once and leaves the entry
        // uncleared; a count of 4 clears the entry and reports FAILED.
        if (pinManager.incrementPinAttempts() >= pinManager.getMaxPinAttempts()) {
            setState(AuthPinState.BLOCKED);
            stopListening();
            return;
        }
        clearPin();
        setState(AuthPinState.FAILED);
    }

    private void onPinSucceeded() {
        setState(AuthPinState.SUCCESS);
        pinManager.reset();
        stopListening();
    }

    @Override
    protected void onAttemptFailed() {
        showMessage(getApplication().getString(R.string.biometrics_auth_timeout));
        super.onAttemptFailed();
    }

    @Override
    protected void onUnlockSucceeded() {
        onPinSucceeded();
    }

    @Override
    protected void onPinEntered(String str) {
        // Only a PIN match resets the biometric state; onUnlockSucceeded goes straight to success
        // without that step.
        if (pinManager.verifyPin(str)) {
            pinManager.resetBiometric();
            onPinSucceeded();
            return;
        }
        onPinFailed();
    }

    public LiveData<AuthPinState> getState() {
        return this.stateData;
    }

    public int getRemainingAttempts() {
        return pinManager.getMaxPinAttempts() - pinManager.getPinAttempts();
    }

    public int getMaxAttempts() {
        return pinManager.getMaxPinAttempts();
    }
}
