/*
 * Dagger factory that builds a new DeviceTrustUIManager on each get() from a
 * DeviceRegistrationManager resolved from its single provider.
 */
package app.auth.environments;

import javax.inject.Provider;

import app.registration.DeviceRegistrationManager;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<DeviceTrustUIManager> {
  private final Provider<DeviceRegistrationManager> prefsProvider;

  public PreferencesFactory(Provider<DeviceRegistrationManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeviceTrustUIManager get() {
    return newInstance(prefsProvider.get());
  }

  public static PreferencesFactory create(Provider<DeviceRegistrationManager> prefsProvider) {
    return new PreferencesFactory(prefsProvider);
  }

  /**
   * Takes a resolved DeviceRegistrationManager, so it can build the manager without a provider.
   */
  public static DeviceTrustUIManager newInstance(DeviceRegistrationManager prefs) {
    return new DeviceTrustUIManager(prefs);
  }
}
