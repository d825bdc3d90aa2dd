/*
 * Supplies the SocketFactory that the NowChat callback returns, via NetModule's
 * provideSocketFactory.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import javax.net.SocketFactory;

public final class NetModule_Companion_ProvideSocketFactoryFactory implements Factory<SocketFactory> {
  private final Provider<NowChat> nowChatProvider;

  public NetModule_Companion_ProvideSocketFactoryFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public SocketFactory get() {
    // Unlike the connection-spec binding, NowChat is resolved here before the module runs, and
    // nothing is cached, so each get asks the callback again.
    return provideSocketFactory(nowChatProvider.get());
  }

  public static NetModule_Companion_ProvideSocketFactoryFactory create(Provider<NowChat> nowChatProvider) {
    return new NetModule_Companion_ProvideSocketFactoryFactory(nowChatProvider);
  }

  /**
   * A null SocketFactory from the callback throws NullPointerException here.
   */
  public static SocketFactory provideSocketFactory(NowChat nowChat) {
    return Preconditions.checkNotNullFromProvides(NetModule.Companion.provideSocketFactory(nowChat));
  }
}
