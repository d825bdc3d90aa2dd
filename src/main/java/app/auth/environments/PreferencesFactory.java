package app.auth.environments;

import gv.a;

import registration.DeviceRegistrationManager;

import tt.e;

public final class PreferencesFactory implements e<DeviceTrustUIManager> {
  private final a<DeviceRegistrationManager> prefsProvider;

  public PreferencesFactory(a<DeviceRegistrationManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  /**
   * Resolves prefsProvider on every call and wraps the result in a new DeviceTrustUIManager;
   * nothing is cached.
   */
  @Override
  public DeviceTrustUIManager get() {
    return newInstance(prefsProvider.get());
  }

  public static PreferencesFactory create(a<DeviceRegistrationManager> prefsProvider) {
    return new PreferencesFactory(prefsProvider);
  }

  public static DeviceTrustUIManager newInstance(DeviceRegistrationManager prefs) {
    return new DeviceTrustUIManager(prefs);
  }
}
