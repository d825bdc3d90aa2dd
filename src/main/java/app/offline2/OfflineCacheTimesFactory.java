/*
 * Dagger factory that builds a new OfflineCacheTimes from the OfflinePreferences its provider
 * yields. get() resolves the provider on every call, so each call returns a separate instance, and
 * newInstance builds one directly from preferences already at hand.
 */
package app.offline2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineCacheTimesFactory implements Factory<OfflineCacheTimes> {
  private final Provider<OfflinePreferences> preferencesProvider;

  public OfflineCacheTimesFactory(Provider<OfflinePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineCacheTimes get() {
    return newInstance(preferencesProvider.get());
  }

  public static OfflineCacheTimesFactory create(Provider<OfflinePreferences> preferencesProvider) {
    return new OfflineCacheTimesFactory(preferencesProvider);
  }

  public static OfflineCacheTimes newInstance(OfflinePreferences preferences) {
    return new OfflineCacheTimes(preferences);
  }
}
