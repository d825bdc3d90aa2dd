/*
 * Dagger factory that builds a new NowChatOperationRepoImpl on every get(), each from a NowChat
 * taken from its provider.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NowChatOperationRepoImpl_Factory implements Factory<NowChatOperationRepoImpl> {
  private final Provider<NowChat> nowChatProvider;

  public NowChatOperationRepoImpl_Factory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatOperationRepoImpl get() {
    // The provider is queried on each call; sharing of the NowChat depends on that provider's
    // scoping.
    return newInstance(nowChatProvider.get());
  }

  public static NowChatOperationRepoImpl_Factory create(Provider<NowChat> nowChatProvider) {
    return new NowChatOperationRepoImpl_Factory(nowChatProvider);
  }

  /**
   * Direct construction for callers that already hold a NowChat.
   */
  public static NowChatOperationRepoImpl newInstance(NowChat nowChat) {
    return new NowChatOperationRepoImpl(nowChat);
  }
}
