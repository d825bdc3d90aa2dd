/*
 * Decides when the app must show a PIN screen, keeping the PIN, attempt counts and last-activity
 * time in PinPreferences. requirePinIfNeeded acts only for an authenticated, unsuppressed session
 * where policy or the user wants a PIN. With no key-backed PIN it launches creation; when attempts
 * reach three or hasUserChanged is false it launches the lock screen; otherwise it defers to
 * checkTimeout. checkTimeout compares the boot-relative clock and this instance's random UUID with
 * values saved earlier. As a lifecycle observer, it records the background time on each stop
 * unless the auth screen has been launched.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.beautycoder.pflockscreen.security.PFSecurityException;
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.CreatePinActivity;
import com.zennetec.mobilesky.ui.pin.fragment.LockScreenActivity;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.properties.UserRepo;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.servicenow.ServiceNowManager;

import app.document.model.EnvironmentManager;

import security.FingerprintEnrollment;

import keystore.ClientBuilder;

import logging.Logger;

public class PinManager implements LifecycleObserver {

    /**
     * 300 seconds, i.e. 300,000 ms in the background before the PIN is asked for again.
     */
    private static final long LOCK_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(300);

    private final Context context;
    private final ServiceNowManager sessionManager;
    public final PinPreferences preferences;
    private final SecurityPolicy securityPolicy;
    private final FingerprintManagerCompat fingerprintManager;
    private final FingerprintEnrollment biometricGate;
    private final EnvironmentManager environmentRepository;
    private final ClientBuilder keyStore;

    /**
     * Random for each instance and compared with the copy saved by reset and savePin, so a newly
     * built PinManager mismatches until one of those runs.
     */
    public final String managerUuid = UUID.randomUUID().toString();

    /**
     * While true, requirePinIfNeeded launches no PIN screen at all.
     */
    private boolean suppressed;

    // Set when the PIN auth screen is launched; keeps the last activity time from being updated.
    private boolean authShown;

    PinManager(
            Context context,
            ServiceNowManager sessionManager,
            PinPreferences preferences,
            SecurityPolicy securityPolicy,
            FingerprintEnrollment biometricGate,
            EnvironmentManager environmentRepository,
            ClientBuilder keyStore) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.preferences = preferences;
        this.securityPolicy = securityPolicy;
        this.fingerprintManager = FingerprintManagerCompat.from(context);
        this.biometricGate = biometricGate;
        this.environmentRepository = environmentRepository;
        this.keyStore = keyStore;
    }

    private boolean hasBiometricSupport() {
        return biometricGate.isFingerprintReady();
    }

    private void storeManagerUuid() {
        preferences.saveManagerUuid(managerUuid);
    }

    private void clearAuthShown() {
        authShown = false;
    }

    private void resetFingerprintAttempts() {
        preferences.clearFingerprintAttempts();
    }

    private void launchLockScreen() {
        LockScreenActivity.launchNewTask(context);
    }

    /**
     * Returns true when it has launched a screen: creation, the lock screen, or the auth screen
     * via checkTimeout.
     */
    private boolean requirePinIfNeeded() {
        boolean authenticated = sessionManager.isAuthenticated();
        boolean policyRequiresPin = securityPolicy.isPinEnforced();
        boolean pinEnabledByUser = preferences.isPinEnabledByUser();
        boolean shouldShowPin = authenticated
            && !suppressed
            && (policyRequiresPin
                || pinEnabledByUser);

        if (!shouldShowPin) {
            return false;
        } else {
            boolean hasPin = hasStoredPinKey();

            if (hasPin) {
                int attempts = getPinAttempts();

                // With 2 attempts and hasUserChanged true, control goes to checkTimeout. With 3
                // attempts, or hasUserChanged false, it goes straight to the lock screen.
                boolean shouldCheckAuthStatus = (attempts < 3
                    && hasUserChanged());

                if (shouldCheckAuthStatus) {
                    return checkTimeout();
                } else {
                    launchLockScreen();

                    return true;
                }
            } else {
                // Reached when the encrypted code is empty or the keystore key is missing.
                CreatePinActivity.launchNewTask(context, CreatePinActivity.PinMode.CREATE_NEW);

                return true;
            }
        }
    }

    /**
     * A keystore exception is logged and treated as no key. The PIN counts as stored only if the
     * encrypted code is non-empty and the key exists.
     */
    private boolean hasStoredPinKey() {
        boolean hasPinKey = false;

        try {
            hasPinKey = keyStore.hasKey("fp_pin_lock_screen_key_store");
        } catch (PFSecurityException e) {
            Logger.error(e);
        }

        return !TextUtils.isEmpty(preferences.getPinCode()) && hasPinKey;
    }

    /**
     * Unlike requirePinIfNeeded, this ignores the session and suppression and launches nothing.
     */
    public boolean isPinLockActive() {
        boolean policyRequiresPin = securityPolicy.isPinEnforced();
        boolean settingsEnabled = preferences.isPinEnabledByUser();

        return hasStoredPinKey() && (policyRequiresPin || settingsEnabled);
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public boolean isTouchIdEnabled() {
        return preferences.isTouchIdEnabled();
    }

    public void checkPinLock() {
        requirePinIfNeeded();
    }

    /**
     * Re-saves this instance's UUID and removes last activity, so until the next stop checkTimeout
     * sees no timeout and no UUID mismatch; PIN attempts are cleared only when hasUserChanged is
     * true.
     */
    public void reset() {
        clearPinAttempts();
        resetFingerprintAttempts();
        clearAuthShown();
        storeManagerUuid();
        preferences.clearLastActivity();
    }

    public void clearPinData() {
        // Both this and clearPinAttempts act only when hasUserChanged returns true.
        if (hasUserChanged()) {
            preferences.clearPinData();
        }
    }

    public void clearPinAttempts() {
        if (hasUserChanged()) {
            preferences.clearPinAttempts();
        }
    }

    public void clearPinUserId() {
        preferences.clearPinUserId();
    }

    void setPinEnabledInternal(boolean enabled) {
        preferences.setPinEnabledByUser(enabled);
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    void setTouchIdEnabledInternal(boolean enabled) {
        // Fingerprints are re-enrolled before the new flag is stored, on every call.
        resetBiometric();
        preferences.setTouchIdEnabled(enabled);
    }

    public void launchAuthPin() {
        AuthPinActivity.launch(context, true);
    }

    public void resetBiometric() {
        biometricGate.enrollFingerprints();
    }

    public void incrementFingerprintAttempts() {
        preferences.incrementFingerprintAttempts();
    }

    public int incrementPinAttempts() {
        return preferences.incrementPinAttempts();
    }

    public boolean isFingerprintLoginReady() {
        return isFingerprintAvailable()
            && preferences.isTouchIdEnabled()
            && hasBiometricSupport();
    }

    /**
     * Decrypts the stored code under the same alias savePin uses and compares it with equals; a
     * keystore exception gives false.
     */
    public boolean verifyPin(String pin) {
        String encryptedPin = preferences.getPinCode();
        try {
            return keyStore.decode("fp_pin_lock_screen_key_store", encryptedPin).equals(pin);
        } catch (PFSecurityException e) {
            Logger.error(e);
        }

        return false;
    }

    public boolean checkTimeout() {
        long currentElapsedTime = elapsedRealtime();

        long lastActivity = preferences.getLastActivity();
        String storedManagerUuid = preferences.getManagerUuid();

        boolean hasLastActivity = lastActivity > 0;
        // elapsedRealtime restarts at boot, so a current value below the stored one means the
        // stored time predates a reboot.
        boolean createdAfterElapsedTime =  currentElapsedTime < lastActivity;
        boolean uuidChanged = !TextUtils.equals(managerUuid, storedManagerUuid);

        // Only launch lock screen if we hit timeout or PinManager is re-created
        boolean timedOut = hasLastActivity
            && (currentElapsedTime - lastActivity) > LOCK_TIMEOUT_MS;
        // Example: stored 1,000,000 ms and now 1,400,000 ms gives a 400,000 ms gap, which is over
        // 300,000, so timedOut is true. A stored -1 never times out.
        boolean shouldLockScreen = createdAfterElapsedTime
            || uuidChanged
            || timedOut;

        if (shouldLockScreen) {
            // authShown stops onAppGoesToBackground from overwriting the last activity until reset
            // clears it.
            authShown = true;
            launchAuthPin();
            return true;
        }

        return false;
    }

    /**
     * Encrypts under the shared alias and saves the result with the user id, name and environment
     * id. It then re-saves the UUID and clears last activity, so the new PIN does not trigger
     * checkTimeout at once. If encoding throws, nothing is stored.
     */
    public void savePin(String pin) {
        try {
            String encryptedPin = keyStore.encode(
                context, "fp_pin_lock_screen_key_store", pin, false);
            String userId = sessionManager.getPropertiesAccessor().getSysId();
            String userName = sessionManager.getPropertiesAccessor().getName();
            String instanceUrl = sessionManager.getEnvironmentId();

            preferences.savePinData(encryptedPin, userId, userName, instanceUrl);
            storeManagerUuid();
            preferences.clearLastActivity();
        } catch (PFSecurityException e) {
            Logger.error(e);
        }
    }

    public boolean hasFingerprintAttemptsLeft() {
        // True only while 0 or 1 fingerprint attempts are recorded.
        return preferences.getFingerprintAttempts() < 2;
    }

    public EnvironmentModel getEnvironment() {
        // Uses the instance value saved with the PIN, or "" when none is saved.
        return environmentRepository.findModel(preferences.getPinInstanceUrl());
    }

    public String getUserName() {
        return sessionManager.getPropertiesAccessor().getName();
    }

    public FingerprintManagerCompat getFingerprintManager() {
        return fingerprintManager;
    }

    /**
     * Fires when the observed lifecycle stops; registering this observer with a lifecycle is done
     * outside this class.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppGoesToBackground() {
        if (authShown) {
            // Don't update last activity if lock screen is being shown
            return;
        } else {
            preferences.saveLastActivity(elapsedRealtime());
        }
    }

    public int getPinAttempts() {
        return preferences.getPinAttempts();
    }

    public int getMaxPinAttempts() {
        return 3;
    }

    public int getMaxFingerprintAttempts() {
        return 6;
    }

    /**
     * A monotonic clock counted from boot that ignores wall-clock changes; checkTimeout and
     * onAppGoesToBackground both read it here.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public boolean isPinRequired() {
        return requirePinIfNeeded();
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected()
            && fingerprintManager.hasEnrolledFingerprints();
    }

    boolean isPinEnabledByUser() {
        return preferences.isPinEnabledByUser();
    }

    public boolean isPinMissingUnderPolicy() {
        return securityPolicy.isPinEnforced() && !hasStoredPinKey();
    }

    /**
     * True when the reset user id is empty, when it equals the stored PIN user, or when no PIN
     * user is stored and it equals the current user. Without a properties repo both ids stay
     * empty, so the result is true.
     */
    public boolean hasUserChanged() {
        String storedPinUserId = preferences.getPinUserId();
        String userId = "";
        String resetPinUserSysId = "";

        UserRepo propertiesRepo = sessionManager.getPropertiesAccessor();

        if (propertiesRepo != null) {
            userId = propertiesRepo.getSysId();
            resetPinUserSysId = propertiesRepo.getResetPinUserSysId();
        }

        final boolean storedEqualsReset =
                TextUtils.equals(resetPinUserSysId, storedPinUserId);

        final boolean emptyResetUser = TextUtils.isEmpty(resetPinUserSysId);

        final boolean resetEqualsUserWhenPinUserEmpty =
            TextUtils.isEmpty(storedPinUserId)
                && TextUtils.equals(resetPinUserSysId, userId);

        return emptyResetUser || storedEqualsReset || resetEqualsUserWhenPinUserEmpty;
    }
}
