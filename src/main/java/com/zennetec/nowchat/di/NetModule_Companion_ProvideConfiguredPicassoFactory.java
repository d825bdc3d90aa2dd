/*
 * Builds a Picasso from a Context, the OkHttpClient and a memory Cache via NetModule's
 * provideConfiguredPicasso.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetModule_Companion_ProvideConfiguredPicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Cache> cacheProvider;

  public NetModule_Companion_ProvideConfiguredPicassoFactory(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Cache> cacheProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Picasso get() {
    // The three inputs are resolved on each get in the order context, client, cache; since the
    // NetModule binding is NowChatScope, the component caches the result, so in practice this runs
    // once per component.
    return provideConfiguredPicasso(contextProvider.get(), okHttpClientProvider.get(), cacheProvider.get());
  }

  public static NetModule_Companion_ProvideConfiguredPicassoFactory create(Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Cache> cacheProvider) {
    return new NetModule_Companion_ProvideConfiguredPicassoFactory(contextProvider, okHttpClientProvider, cacheProvider);
  }

  /**
   * A null Picasso from the module fails with NullPointerException rather than reaching image
   * loaders.
   */
  public static Picasso provideConfiguredPicasso(Context context, OkHttpClient okHttpClient, Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.provideConfiguredPicasso(context, okHttpClient, cache));
  }
}
