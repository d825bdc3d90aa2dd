/*
 * Dagger factory for MapDownloader. get resolves the MapDownloadApi provider and passes the result
 * to provide, which builds a new MapDownloader on every call; create is a static equivalent of the
 * constructor.
 */
package app.servicenow;

import api.mobile.MapDownloadApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProvider implements Factory<MapDownloader> {
  private final Provider<MapDownloadApi> settingsProviderField;

  public ConfigProvider(Provider<MapDownloadApi> settingsProviderField) {
    this.settingsProviderField = settingsProviderField;
  }

  public static ConfigProvider create(Provider<MapDownloadApi> settingsProviderField) {
    return new ConfigProvider(settingsProviderField);
  }

  public static MapDownloader provide(MapDownloadApi settingsProvider) {
    return new MapDownloader(settingsProvider);
  }

  @Override
  public MapDownloader get() {
    return provide(settingsProviderField.get());
  }
}
