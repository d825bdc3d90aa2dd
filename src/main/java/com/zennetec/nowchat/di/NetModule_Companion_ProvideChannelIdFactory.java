/*
 * Yields the nullable channel id String by passing the StartSessionInformation provider,
 * unresolved, to NetModule's provideChannelId.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.StartSessionInformation;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetModule_Companion_ProvideChannelIdFactory implements Factory<String> {
  private final Provider<StartSessionInformation> startSessionInformationProvider;

  public NetModule_Companion_ProvideChannelIdFactory(Provider<StartSessionInformation> startSessionInformationProvider) {
    this.startSessionInformationProvider = startSessionInformationProvider;
  }

  @Override
  public String get() {
    // The session information is read only inside the module at the moment of the call, so each
    // get sees the current value; null session information or a null channelId give null, and no
    // non-null check follows.
    return provideChannelId(startSessionInformationProvider);
  }

  public static NetModule_Companion_ProvideChannelIdFactory create(Provider<StartSessionInformation> startSessionInformationProvider) {
    return new NetModule_Companion_ProvideChannelIdFactory(startSessionInformationProvider);
  }

  public static String provideChannelId(Provider<StartSessionInformation> startSessionInformationProvider) {
    return NetModule.Companion.provideChannelId(startSessionInformationProvider);
  }
}
