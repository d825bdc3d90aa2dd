/*
 * Provides the PlatformService that NetModule creates from the injected Retrofit.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.PlatformService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetModule_Companion_GetPlatformServiceFactory implements Factory<PlatformService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_Companion_GetPlatformServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlatformService get() {
    // Because the NetModule binding is NowChatScope, the component caches this result; called
    // directly, each get creates another service proxy.
    return getPlatformService(retrofitProvider.get());
  }

  public static NetModule_Companion_GetPlatformServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetModule_Companion_GetPlatformServiceFactory(retrofitProvider);
  }

  /**
   * A null service throws NullPointerException.
   */
  public static PlatformService getPlatformService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.getPlatformService(retrofit));
  }
}
