package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import gv.a;

import tt.e;

/**
 * Each get() resolves the NowChat provider and builds a new NowChatOperationRepoImpl. Nothing is
 * cached here.
 */
public final class NowChatOperationRepoImpl_Factory implements e<NowChatOperationRepoImpl> {
  private final a<NowChat> nowChatProvider;

  public NowChatOperationRepoImpl_Factory(a<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatOperationRepoImpl get() {
    return newInstance(nowChatProvider.get());
  }

  public static NowChatOperationRepoImpl_Factory create(a<NowChat> nowChatProvider) {
    return new NowChatOperationRepoImpl_Factory(nowChatProvider);
  }

  public static NowChatOperationRepoImpl newInstance(NowChat nowChat) {
    return new NowChatOperationRepoImpl(nowChat);
  }
}
