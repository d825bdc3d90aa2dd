/*
 * Builds the component's Retrofit from the shared Moshi, the base URL String and the OkHttpClient,
 * all resolved on each get and passed to NetModule's getRetrofit.
 */
package com.zennetec.nowchat.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetModule_Companion_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Bound under the name NowChatComponent.BASE_URL, which is the value given to the component
   * builder's baseUrl.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetModule_Companion_GetRetrofitFactory(Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Results are not kept here; NetModule scopes the binding, so the component caches the first
    // Retrofit.
    return getRetrofit(moshiProvider.get(), baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static NetModule_Companion_GetRetrofitFactory create(Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetModule_Companion_GetRetrofitFactory(moshiProvider, baseUrlProvider, okHttpClientProvider);
  }

  /**
   * NullPointerException if the module returns null.
   */
  public static Retrofit getRetrofit(Moshi moshi, String baseUrl, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getRetrofit(moshi, baseUrl, okHttpClient));
  }
}
