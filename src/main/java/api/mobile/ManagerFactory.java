/*
 * Dagger factory for TransactionSourceHelper that combines AuthMetaData, a HeaderEncoder and the
 * Context. Because it implements Factory, an instance can serve as the
 * Provider<TransactionSourceHelper> that AnalyticsFactory takes. Used that way, each interceptor
 * built there gets a new helper from this get().
 */
package api.mobile;

import android.content.Context;

import app.servicenow.AuthMetaData;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManagerFactory implements Factory<TransactionSourceHelper> {
  private final Provider<AuthMetaData> storeProvider;

  private final Provider<HeaderEncoder> headerEncoderProvider;

  private final Provider<Context> contextProvider;

  public ManagerFactory(Provider<AuthMetaData> storeProvider, Provider<HeaderEncoder> headerEncoderProvider,
      Provider<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.headerEncoderProvider = headerEncoderProvider;
    this.contextProvider = contextProvider;
  }

  public static ManagerFactory create(Provider<AuthMetaData> storeProvider,
      Provider<HeaderEncoder> headerEncoderProvider, Provider<Context> contextProvider) {
    return new ManagerFactory(storeProvider, headerEncoderProvider, contextProvider);
  }

  public static TransactionSourceHelper newInstance(AuthMetaData store, HeaderEncoder headerEncoder,
      Context context) {
    return new TransactionSourceHelper(store, headerEncoder, context);
  }

  @Override
  public TransactionSourceHelper get() {
    // All three providers are queried on every call, in constructor order.
    return newInstance(storeProvider.get(), headerEncoderProvider.get(), contextProvider.get());
  }
}
