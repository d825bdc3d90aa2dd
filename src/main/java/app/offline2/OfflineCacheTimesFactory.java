package app.offline2;

/**
 * Each get() resolves the preferences provider and wraps the result in a new OfflineCacheTimes.
 */
public final class OfflineCacheTimesFactory implements tt.e<OfflineCacheTimes> {
  private final gv.a<OfflinePreferences> preferencesProvider;

  public OfflineCacheTimesFactory(gv.a<OfflinePreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OfflineCacheTimes get() {
    return newInstance(preferencesProvider.get());
  }

  public static OfflineCacheTimesFactory create(gv.a<OfflinePreferences> preferencesProvider) {
    return new OfflineCacheTimesFactory(preferencesProvider);
  }

  /**
   * Same construction, taking the preferences directly.
   */
  public static OfflineCacheTimes newInstance(OfflinePreferences preferences) {
    return new OfflineCacheTimes(preferences);
  }
}
