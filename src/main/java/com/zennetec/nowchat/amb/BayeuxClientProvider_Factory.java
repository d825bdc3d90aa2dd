package com.zennetec.nowchat.amb;

import android.net.ConnectivityManager;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;
import javax.net.SocketFactory;
import com.zennetec.nowchat.di.OkHttpClientProvider;

public final class BayeuxClientProvider_Factory implements Factory<BayeuxClientProvider> {
  private final Provider<Moshi> moshiProvider;

  private final Provider<String> baseUrlProviderProvider;

  private final Provider<OkHttpClientProvider> okHttpClientProviderProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  public BayeuxClientProvider_Factory(Provider<Moshi> moshiProvider, Provider<String> baseUrlProviderProvider, Provider<OkHttpClientProvider> okHttpClientProviderProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SocketFactory> socketFactoryProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
    this.okHttpClientProviderProvider = okHttpClientProviderProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public BayeuxClientProvider get() {
    return newInstance(moshiProvider.get(), baseUrlProviderProvider, okHttpClientProviderProvider.get(), connectivityManagerProvider.get(), socketFactoryProvider.get());
  }

  public static BayeuxClientProvider_Factory create(Provider<Moshi> moshiProvider, Provider<String> baseUrlProviderProvider, Provider<OkHttpClientProvider> okHttpClientProviderProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<SocketFactory> socketFactoryProvider) {
    return new BayeuxClientProvider_Factory(moshiProvider, baseUrlProviderProvider, okHttpClientProviderProvider, connectivityManagerProvider, socketFactoryProvider);
  }

  public static BayeuxClientProvider newInstance(Moshi moshi, Provider<String> baseUrlProvider, OkHttpClientProvider okHttpClientProvider, ConnectivityManager connectivityManager, SocketFactory socketFactory) {
    return new BayeuxClientProvider(moshi, baseUrlProvider, okHttpClientProvider, connectivityManager, socketFactory);
  }
}
