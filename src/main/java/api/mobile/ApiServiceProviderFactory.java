package api.mobile;

import com.google.gson.Gson;

import app.accessibility4.JsonAssetLoader;
import app.servicenow.ApiTracker;
import app.servicenow.ServiceComponent;

/**
 * This factory makes the provider object, not ServiceNowApi itself; calling get() on the returned
 * ApiServiceProvider is what builds the API.
 */
public final class ApiServiceProviderFactory implements tt.e<ApiServiceProvider> {
  private final gv.a<ServiceComponent> settingsProvider;

  private final gv.a<Gson> gsonProvider;

  private final gv.a<hz.a0> httpClientProvider;

  private final gv.a<JsonAssetLoader> authStoreProvider;

  private final gv.a<ApiTracker> appInfoProvider;

  public ApiServiceProviderFactory(gv.a<ServiceComponent> settingsProvider,
      gv.a<Gson> gsonProvider, gv.a<hz.a0> httpClientProvider,
      gv.a<JsonAssetLoader> authStoreProvider, gv.a<ApiTracker> appInfoProvider) {
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static ApiServiceProviderFactory create(gv.a<ServiceComponent> settingsProvider,
      gv.a<Gson> gsonProvider, gv.a<hz.a0> httpClientProvider,
      gv.a<JsonAssetLoader> authStoreProvider, gv.a<ApiTracker> appInfoProvider) {
    return new ApiServiceProviderFactory(settingsProvider, gsonProvider, httpClientProvider,
        authStoreProvider, appInfoProvider);
  }

  /**
   * Parameter order must match the ApiServiceProvider constructor: settings, gson, httpClient,
   * authStore, appInfo.
   */
  public static ApiServiceProvider newInstance(ServiceComponent settings, Gson gson,
      hz.a0 httpClient, JsonAssetLoader authStore, ApiTracker appInfo) {
    return new ApiServiceProvider(settings, gson, httpClient, authStore, appInfo);
  }

  @Override
  public ApiServiceProvider get() {
    // All five providers are queried on every call, so each ApiServiceProvider captures the values
    // current at that moment.
    return newInstance(settingsProvider.get(), gsonProvider.get(), httpClientProvider.get(),
        authStoreProvider.get(), appInfoProvider.get());
  }
}
