/*
 * Collects PIN digits from the keypad and runs fingerprint authentication alongside it, exposing
 * the typed PIN, status messages and a busy flag as LiveData for the screen. Each digit goes
 * through onDigit into a shared buffer. When the buffer reaches pinLength, a 100 ms timer on the
 * main thread calls submitPin, which hands the PIN to the subclass's onPinEntered. Fingerprint
 * work is done by the inner FingerprintCallback, which shares the outer cancellationSignal and
 * reports failures back through onAttemptFailed and the PinManager attempt counter. Subclasses
 * supply onPinEntered and may override onUnlockSucceeded; onCleared cancels both the fingerprint
 * request and any pending submission.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.pin.view.PinKeyboardView;

import java.util.concurrent.TimeUnit;

import ui.lifecycle.ErrorReporter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import livedata.ActivityViewModel;
import logging.Logger;
import app.resources2.ResourceIds;

public abstract class PinEntryViewModel extends AndroidViewModel implements PinKeyboardView.PinKeyListener {

    private final ActivityViewModel authRequest;
    private final MutableLiveData<String> message;
    private final MutableLiveData<String> pinText;
    private final MutableLiveData<Boolean> busy;
    private final FingerprintCallback fingerprintCallback;
    /**
     * Created for each fingerprint request by FingerprintCallback.startListening and set back to
     * null on cancel, so null means no request is active.
     */
    private CancellationSignal cancellationSignal;
    private boolean listening;
    final LiveData<Boolean> busyState;
    protected final int pinLength;
    protected final PinManager pinManager;
    /**
     * Holds the digits typed so far and never grows past pinLength; clearPin replaces the builder
     * rather than emptying it.
     */
    private StringBuilder pinBuffer;
    /**
     * Non-null only while a submission timer is pending, which is what stops onDigit from
     * scheduling a second submission.
     */
    private Disposable pinCheckDisposable;

    PinEntryViewModel(Application application, PinManager pinManager) {
        super(application);
        pinBuffer = new StringBuilder();
        pinText = new MutableLiveData<>();
        authRequest = new ActivityViewModel();
        message = new MutableLiveData<>();
        busy = new MutableLiveData<>(false);
        // busyState and busy are the same LiveData object, so getBusy and getBusyState return the
        // same instance.
        busyState = busy;
        this.pinManager = pinManager;
        this.fingerprintCallback = new FingerprintCallback(pinManager.getFingerprintManager());
        this.pinLength = pinManager.getMaxFingerprintAttempts();
        pinText.setValue("");
    }

    void setBusy(boolean isBusy) {
        // postValue is used rather than setValue, so the flag can be set from a background thread;
        // observers see the change later on the main thread.
        this.busy.postValue(isBusy);
    }

    void setListening(boolean listening) {
        this.listening = listening;
    }

    public ActivityViewModel getAuthRequest() {
        return authRequest;
    }

    protected void onAttemptFailed() {
        // Every failed fingerprint read counts against the manager's limit; once no attempts are
        // left, the sensor request is cancelled and the locked-out text is shown.
        pinManager.incrementFingerprintAttempts();
        if (!pinManager.hasFingerprintAttemptsLeft()) {
            stopListening();
            showMessage(getApplication().getString(ResourceIds.fingerprint_locked_out));
        }
    }

    protected void onUnlockSucceeded() {

    }

    protected abstract void onPinEntered(String pin);

    protected void showMessage(String text) {
        message.setValue(text);
    }

    public void startAuth() {
        // Nothing happens unless fingerprint login is ready. With attempts left the sensor is
        // armed; otherwise authRequest is still set but only the locked-out message appears.
        if (pinManager.isFingerprintLoginReady()) {
            authRequest.setValue(true);

            if (pinManager.hasFingerprintAttemptsLeft()) {
                fingerprintCallback.startListening();
            } else {
                showMessage(getApplication().getString(ResourceIds.fingerprint_locked_out));
            }
        }
    }

    public void stopListening() {
        fingerprintCallback.stopListening();
    }

    class FingerprintCallback extends FingerprintManagerCompat.AuthenticationCallback {

        private final FingerprintManagerCompat fingerprintManager;

        public FingerprintCallback(FingerprintManagerCompat fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public void startListening() {
            Logger.debug("startListeningForFingerprint()");

            // Clears any earlier error before a new request; because setValue is used, this must
            // run on the main thread.
            message.setValue(null);
            // A fresh signal is made for each request and stored in the outer field so
            // stopListening can cancel it; authenticate is then called with no crypto object,
            // flags 0 and no handler.
            cancellationSignal = new CancellationSignal();

            //noinspection deprecation
            fingerprintManager.authenticate(null, 0, cancellationSignal, this, null);
        }

        public void stopListening() {
            // Can be called repeatedly, since the null check makes every call after the first a
            // no-op until a new request starts.
            if (cancellationSignal != null) {
                Logger.debug("stopListeningForFingerprint()");
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {

            Logger.debug("onAuthenticationError {%d, %s}", errMsgId, errString);

            switch (errMsgId) {
                // Cancellation, such as the one stopListening triggers, is not counted as an
                // attempt and shows nothing.
                case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                    break;

                case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                    pinManager.incrementFingerprintAttempts();
                    showMessage(getApplication().getString(ResourceIds.fingerprint_locked_out));
                    break;

                default:
                    pinManager.incrementFingerprintAttempts();
                    // Any other error counts as an attempt and shows the platform's own error
                    // text.
                    showMessage(errString.toString());
            }

            // This check runs after every error case, so reaching the limit through any of them
            // cancels the request.
            if (!pinManager.hasFingerprintAttemptsLeft()) {
                stopListening();
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        @Override
        public void onAuthenticationFailed() {
            onAttemptFailed();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            onUnlockSucceeded();
        }
    }

    protected void updatePinDisplay() {
        pinText.setValue(pinBuffer.toString());
    }

    @Override
    public void onDigit(char digit) {
        // Digits beyond pinLength are dropped. With pinLength 4, tapping 1, 2, 3, 4 gives "1234"
        // and schedules the timer; a fifth tap within the 100 ms is ignored and schedules nothing
        // more.
        if (pinBuffer.length() < pinLength) {
            pinBuffer.append(digit);
            updatePinDisplay();
        }

        if (pinBuffer.length() >= pinLength) {
            if (pinCheckDisposable == null) {
                // Submit the PIN after a short delay on the main thread
                pinCheckDisposable = Completable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::submitPin, ErrorReporter::report);
            }
        }
    }

    @Override
    public void onDelete() {
        // On an empty buffer nothing is removed, yet the display is still refreshed.
        if (pinBuffer.length() > 0) {
            pinBuffer.deleteCharAt(pinBuffer.length() - 1);
        }
        updatePinDisplay();
    }

    @Override
    protected void onCleared() {
        stopListening();
        // Disposing the pending timer keeps submitPin from calling onPinEntered after the
        // ViewModel is cleared.
        if (pinCheckDisposable != null) {
            pinCheckDisposable.dispose();
            pinCheckDisposable = null;
        }
    }

    private void submitPin() throws Throwable {
        // Runs on the main thread when the timer fires. The reference is cleared afterwards so the
        // next full PIN can schedule a new submission. The buffer itself is not emptied here, so
        // new digits are accepted only after clearPin or onDelete.
        onPinEntered(pinBuffer.toString());
        pinCheckDisposable = null;
    }

    public void clearPin() {
        pinBuffer = new StringBuilder();
        updatePinDisplay();
    }

    public LiveData<Boolean> getBusyState() {
        return busyState;
    }

    public LiveData<String> getMessage() {
        return message;
    }

    public int getPinLength() {
        return pinLength;
    }

    public LiveData<String> getPinText() {
        return pinText;
    }

    public LiveData<Boolean> getBusy() {
        return busy;
    }

    /**
     * Reports only the flag stored by setListening; the fingerprint calls in this class do not
     * change it.
     */
    public boolean isListening() {
        return listening;
    }
}
