package api.mobile;

import com.zennetec.sdk.analytics.AppScopeResolver;

/**
 * The helper is resolved on each get(), but the resolver is passed on as its provider.
 */
public final class AnalyticsFactory implements tt.e<TransactionSourceInterceptor> {
  private final gv.a<TransactionSourceHelper> helperProvider;

  private final gv.a<AppScopeResolver> analyticsProvider;

  public AnalyticsFactory(gv.a<TransactionSourceHelper> helperProvider,
      gv.a<AppScopeResolver> analyticsProvider) {
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsFactory create(gv.a<TransactionSourceHelper> helperProvider,
      gv.a<AppScopeResolver> analyticsProvider) {
    return new AnalyticsFactory(helperProvider, analyticsProvider);
  }

  public static TransactionSourceInterceptor newInstance(TransactionSourceHelper helper,
      gv.a<AppScopeResolver> analytics) {
    return new TransactionSourceInterceptor(helper, analytics);
  }

  @Override
  public TransactionSourceInterceptor get() {
    // The provider itself is handed over, so the interceptor decides when, or whether, to obtain
    // the resolver.
    return newInstance(helperProvider.get(), analyticsProvider);
  }
}
