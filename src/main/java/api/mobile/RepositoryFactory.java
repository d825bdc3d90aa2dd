/*
 * Dagger factory that builds a MapDownloadApiProvider from a Retrofit.Builder, an
 * OkHttpClient.Builder and the ApiTracker. It follows the same create, newInstance and get pattern
 * as the other factories in this package.
 */
package api.mobile;

import app.servicenow.ApiTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory<MapDownloadApiProvider> {
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Both builders are mutable, so whether one builder instance ends up shared across
   * MapDownloadApiProviders depends on what these providers return.
   */
  private final Provider<OkHttpClient.Builder> interceptorProvider;

  private final Provider<ApiTracker> appInfoProvider;

  public RepositoryFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> interceptorProvider, Provider<ApiTracker> appInfoProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static RepositoryFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient.Builder> interceptorProvider,
      Provider<ApiTracker> appInfoProvider) {
    return new RepositoryFactory(builderProvider, interceptorProvider, appInfoProvider);
  }

  public static MapDownloadApiProvider newInstance(Retrofit.Builder builder,
      OkHttpClient.Builder interceptor, ApiTracker appInfo) {
    return new MapDownloadApiProvider(builder, interceptor, appInfo);
  }

  @Override
  public MapDownloadApiProvider get() {
    // Resolves all three providers again on every call.
    return newInstance(builderProvider.get(), interceptorProvider.get(), appInfoProvider.get());
  }
}
