/*
 * Provides the OkHttpClient by resolving an OkHttpClientProvider and passing it to NetModule's
 * getOkHttpClient, which calls that provider's get.
 */
package com.zennetec.nowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetModule_Companion_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClientProvider> okHttpClientProviderProvider;

  public NetModule_Companion_GetOkHttpClientFactory(Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
    this.okHttpClientProviderProvider = okHttpClientProviderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves the OkHttpClientProvider afresh, so whether clients are shared depends on
    // that binding and on its get, not on this class.
    return getOkHttpClient(okHttpClientProviderProvider.get());
  }

  public static NetModule_Companion_GetOkHttpClientFactory create(Provider<OkHttpClientProvider> okHttpClientProviderProvider) {
    return new NetModule_Companion_GetOkHttpClientFactory(okHttpClientProviderProvider);
  }

  /**
   * A null client is rejected with NullPointerException.
   */
  public static OkHttpClient getOkHttpClient(OkHttpClientProvider okHttpClientProvider) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getOkHttpClient(okHttpClientProvider));
  }
}
