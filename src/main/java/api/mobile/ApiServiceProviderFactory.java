/*
 * Dagger factory for ApiServiceProvider that holds one Provider per constructor argument. On each
 * get() it resolves all five and passes them to the provider's package-private constructor through
 * newInstance. ApiServiceProvider.get() itself builds a new Retrofit API on every call, so
 * creation happens on two levels: this factory yields a provider object, and that object yields
 * API instances.
 */
package api.mobile;

import api.MobileApi;
import com.google.gson.Gson;

import app.accessibility4.JsonAssetLoader;
import app.servicenow.ApiTracker;
import app.servicenow.ServiceComponent;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * This factory makes the provider object, not MobileApi itself; calling get() on the returned
 * ApiServiceProvider is what builds the API.
 */
public final class ApiServiceProviderFactory implements Factory<ApiServiceProvider> {
  private final Provider<ServiceComponent> settingsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<JsonAssetLoader> authStoreProvider;

  private final Provider<ApiTracker> appInfoProvider;

  public ApiServiceProviderFactory(Provider<ServiceComponent> settingsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<JsonAssetLoader> authStoreProvider, Provider<ApiTracker> appInfoProvider) {
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
    this.authStoreProvider = authStoreProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Wiring entry point that only stores the five providers and resolves none of them until get().
   */
  public static ApiServiceProviderFactory create(Provider<ServiceComponent> settingsProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<JsonAssetLoader> authStoreProvider, Provider<ApiTracker> appInfoProvider) {
    return new ApiServiceProviderFactory(settingsProvider, gsonProvider, httpClientProvider,
        authStoreProvider, appInfoProvider);
  }

  /**
   * Direct construction path that bypasses the providers; callers pass already-resolved values in
   * the same order as the constructor takes them.
   */
  public static ApiServiceProvider newInstance(ServiceComponent settings, Gson gson,
      OkHttpClient httpClient, JsonAssetLoader authStore, ApiTracker appInfo) {
    return new ApiServiceProvider(settings, gson, httpClient, authStore, appInfo);
  }

  @Override
  public ApiServiceProvider get() {
    // Every call resolves each provider again, so how the supplied providers are scoped decides
    // whether instances are shared between results.
    return newInstance(settingsProvider.get(), gsonProvider.get(), httpClientProvider.get(),
        authStoreProvider.get(), appInfoProvider.get());
  }
}
