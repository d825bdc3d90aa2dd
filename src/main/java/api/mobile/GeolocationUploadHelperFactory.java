package api.mobile;

import android.content.Context;

import app.visualization.DeviceInfoProvider;

/**
 * Each get() builds a new GeolocationUploadHelper, which logs on construction, from the
 * device-info provider, API and Context current at that call.
 */
public final class GeolocationUploadHelperFactory implements tt.e<GeolocationUploadHelper> {
  private final gv.a<DeviceInfoProvider> uploaderProvider;

  private final gv.a<ServiceNowApi> apiProvider;

  private final gv.a<Context> contextProvider;

  public GeolocationUploadHelperFactory(gv.a<DeviceInfoProvider> uploaderProvider,
      gv.a<ServiceNowApi> apiProvider, gv.a<Context> contextProvider) {
    this.uploaderProvider = uploaderProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperFactory create(gv.a<DeviceInfoProvider> uploaderProvider,
      gv.a<ServiceNowApi> apiProvider, gv.a<Context> contextProvider) {
    return new GeolocationUploadHelperFactory(uploaderProvider, apiProvider, contextProvider);
  }

  /**
   * Argument order matches the helper constructor: uploader, api, context.
   */
  public static GeolocationUploadHelper newInstance(DeviceInfoProvider uploader,
      ServiceNowApi api, Context context) {
    return new GeolocationUploadHelper(uploader, api, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    return newInstance(uploaderProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
