package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import gv.a;

import tt.e;

/**
 * Each get() resolves the NowChat provider and builds a new FileOperationRepoImpl. Nothing is
 * cached here.
 */
public final class FileOperationRepoImpl_Factory implements e<FileOperationRepoImpl> {
  private final a<NowChat> nowChatProvider;

  public FileOperationRepoImpl_Factory(a<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FileOperationRepoImpl get() {
    return newInstance(nowChatProvider.get());
  }

  public static FileOperationRepoImpl_Factory create(a<NowChat> nowChatProvider) {
    return new FileOperationRepoImpl_Factory(nowChatProvider);
  }

  public static FileOperationRepoImpl newInstance(NowChat nowChat) {
    return new FileOperationRepoImpl(nowChat);
  }
}
