package app.servicenow;

import api.mobile.MapDownloadApi;

/**
 * Despite its name, this class produces a MapDownloader, and each get() builds a new one.
 */
public final class ConfigProvider implements tt.e<MapDownloader> {
  private final gv.a<MapDownloadApi> settingsProviderField;

  public ConfigProvider(gv.a<MapDownloadApi> settingsProviderField) {
    this.settingsProviderField = settingsProviderField;
  }

  public static ConfigProvider create(gv.a<MapDownloadApi> settingsProviderField) {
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
