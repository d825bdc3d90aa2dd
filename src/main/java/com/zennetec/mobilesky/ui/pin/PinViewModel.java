/*
 * Holds the state of the PIN settings screen: three observable values seeded from PinManager at
 * construction, plus enable and disable actions that write through PinManager before updating
 * pinState. Because the touch ID value is observed forever, every value set on it is saved through
 * PinManager, which re-enrolls fingerprints first.
 */
package com.zennetec.mobilesky.ui.pin;

import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.SecurityPolicy;

import livedata.ActivityViewModel;

public class PinViewModel extends ViewModel {

  private final PinManager pinManager;
  private final boolean enforced;

  private final ActivityViewModel pinState = new ActivityViewModel();
  private final ActivityViewModel attemptsState = new ActivityViewModel();
  private final ActivityViewModel touchIdState = new ActivityViewModel();
  private final SecurityPolicy securityPolicy;

  PinViewModel(SecurityPolicy securityPolicy, PinManager pinManager) {
    this.securityPolicy = securityPolicy;
    this.pinManager = pinManager;
    // Read once, so this instance does not see later policy changes.
    enforced = securityPolicy.isPinEnforced();
    pinState.setValue(pinManager.isPinEnabledByUser());
    attemptsState.setValue(pinManager.isFingerprintAvailable());
    touchIdState.setValue(pinManager.isTouchIdEnabled());
    touchIdState.observeForever(pinManager::setTouchIdEnabledInternal);
  }

  public void disablePin() {
    pinManager.setPinEnabledInternal(false);
    // Stored PIN data is removed only when PinManager.hasUserChanged is true.
    pinManager.clearPinData();
    pinState.setValue(false);
  }

  public void enablePin() {
    pinManager.setPinEnabledInternal(true);
    pinState.setValue(true);
  }

  public ActivityViewModel getPinState() {
    return pinState;
  }

  public boolean isPinSet() {
    return pinManager.isPinEnabledByUser();
  }

  public boolean isEnforced() {
    return enforced;
  }

  public boolean isPinEnabledByUser() {
    // Reports whether a PIN is stored and required; isPinSet is the method that returns the raw
    // user switch.
    return pinManager.isPinLockActive();
  }

  public ActivityViewModel getTouchIdState() {
    return touchIdState;
  }

  public ActivityViewModel getAttemptsState() {
    return attemptsState;
  }
}
