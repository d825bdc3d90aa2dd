/*
 * Dagger factory for GeolocationUploadHelper that resolves the device-info source, the MobileApi
 * and the Context from their providers on each get().
 */
package api.mobile;

import api.MobileApi;
import android.content.Context;

import app.visualization.DeviceInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeolocationUploadHelperFactory implements Factory<GeolocationUploadHelper> {
  private final Provider<DeviceInfoProvider> uploaderProvider;

  /**
   * If this provider is an ApiServiceProvider, each get() of this factory also builds a new
   * Retrofit-backed MobileApi.
   */
  private final Provider<MobileApi> apiProvider;

  private final Provider<Context> contextProvider;

  public GeolocationUploadHelperFactory(Provider<DeviceInfoProvider> uploaderProvider,
      Provider<MobileApi> apiProvider, Provider<Context> contextProvider) {
    this.uploaderProvider = uploaderProvider;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  public static GeolocationUploadHelperFactory create(Provider<DeviceInfoProvider> uploaderProvider,
      Provider<MobileApi> apiProvider, Provider<Context> contextProvider) {
    return new GeolocationUploadHelperFactory(uploaderProvider, apiProvider, contextProvider);
  }

  /**
   * Direct construction path; the arguments go to the helper's constructor in the same order, and
   * that constructor logs its creation.
   */
  public static GeolocationUploadHelper newInstance(DeviceInfoProvider uploader,
      MobileApi api, Context context) {
    return new GeolocationUploadHelper(uploader, api, context);
  }

  @Override
  public GeolocationUploadHelper get() {
    return newInstance(uploaderProvider.get(), apiProvider.get(), contextProvider.get());
  }
}
