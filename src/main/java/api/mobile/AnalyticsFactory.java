/*
 * Dagger factory that builds a TransactionSourceInterceptor from a TransactionSourceHelper and an
 * AppScopeResolver source. The helper is resolved when the interceptor is built. The resolver is
 * handed over as its Provider, so the interceptor can fetch it later, each time it needs it.
 */
package api.mobile;

import com.zennetec.sdk.analytics.AppScopeResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<TransactionSourceInterceptor> {
  private final Provider<TransactionSourceHelper> helperProvider;

  private final Provider<AppScopeResolver> analyticsProvider;

  public AnalyticsFactory(Provider<TransactionSourceHelper> helperProvider,
      Provider<AppScopeResolver> analyticsProvider) {
    this.helperProvider = helperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsFactory create(Provider<TransactionSourceHelper> helperProvider,
      Provider<AppScopeResolver> analyticsProvider) {
    return new AnalyticsFactory(helperProvider, analyticsProvider);
  }

  public static TransactionSourceInterceptor newInstance(TransactionSourceHelper helper,
      Provider<AppScopeResolver> analytics) {
    return new TransactionSourceInterceptor(helper, analytics);
  }

  @Override
  public TransactionSourceInterceptor get() {
    // helperProvider.get() runs now, once for each interceptor built, while analyticsProvider is
    // passed on unresolved.
    return newInstance(helperProvider.get(), analyticsProvider);
  }
}
