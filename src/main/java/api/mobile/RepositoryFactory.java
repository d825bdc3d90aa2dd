package api.mobile;

import app.servicenow.ApiTracker;

/**
 * Each get() pulls fresh values from all three providers, so every MapDownloadApiProvider gets
 * whatever they hand out at that moment.
 */
public final class RepositoryFactory implements tt.e<MapDownloadApiProvider> {
  private final gv.a<k20.t.b> builderProvider;

  private final gv.a<hz.a0.a> interceptorProvider;

  private final gv.a<ApiTracker> appInfoProvider;

  public RepositoryFactory(gv.a<k20.t.b> builderProvider,
      gv.a<hz.a0.a> interceptorProvider, gv.a<ApiTracker> appInfoProvider) {
    this.builderProvider = builderProvider;
    this.interceptorProvider = interceptorProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static RepositoryFactory create(gv.a<k20.t.b> builderProvider,
      gv.a<hz.a0.a> interceptorProvider,
      gv.a<ApiTracker> appInfoProvider) {
    return new RepositoryFactory(builderProvider, interceptorProvider, appInfoProvider);
  }

  /**
   * Argument order follows the MapDownloadApiProvider constructor: builder, then interceptor, then
   * tracker.
   */
  public static MapDownloadApiProvider newInstance(k20.t.b builder,
      hz.a0.a interceptor, ApiTracker appInfo) {
    return new MapDownloadApiProvider(builder, interceptor, appInfo);
  }

  @Override
  public MapDownloadApiProvider get() {
    return newInstance(builderProvider.get(), interceptorProvider.get(), appInfoProvider.get());
  }
}
