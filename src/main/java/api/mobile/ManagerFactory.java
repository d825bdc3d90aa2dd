package api.mobile;

import android.content.Context;

import app.servicenow.AuthMetaData;

/**
 * Each get() creates a new TransactionSourceHelper from the current auth metadata, header encoder
 * and Context provider values.
 */
public final class ManagerFactory implements tt.e<TransactionSourceHelper> {
  private final gv.a<AuthMetaData> storeProvider;

  private final gv.a<HeaderEncoder> headerEncoderProvider;

  private final gv.a<Context> contextProvider;

  public ManagerFactory(gv.a<AuthMetaData> storeProvider, gv.a<HeaderEncoder> headerEncoderProvider,
      gv.a<Context> contextProvider) {
    this.storeProvider = storeProvider;
    this.headerEncoderProvider = headerEncoderProvider;
    this.contextProvider = contextProvider;
  }

  public static ManagerFactory create(gv.a<AuthMetaData> storeProvider,
      gv.a<HeaderEncoder> headerEncoderProvider, gv.a<Context> contextProvider) {
    return new ManagerFactory(storeProvider, headerEncoderProvider, contextProvider);
  }

  /**
   * Argument order follows the TransactionSourceHelper constructor: store, encoder, context.
   */
  public static TransactionSourceHelper newInstance(AuthMetaData store, HeaderEncoder headerEncoder,
      Context context) {
    return new TransactionSourceHelper(store, headerEncoder, context);
  }

  @Override
  public TransactionSourceHelper get() {
    return newInstance(storeProvider.get(), headerEncoderProvider.get(), contextProvider.get());
  }
}
