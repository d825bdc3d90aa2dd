/*
 * Dagger factory that builds a new FileOperationRepoImpl on every get(), each from a NowChat
 * resolved from its provider.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileOperationRepoImpl_Factory implements Factory<FileOperationRepoImpl> {
  private final Provider<NowChat> nowChatProvider;

  public FileOperationRepoImpl_Factory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FileOperationRepoImpl get() {
    // Nothing is cached; a fresh repo is built each time.
    return newInstance(nowChatProvider.get());
  }

  public static FileOperationRepoImpl_Factory create(Provider<NowChat> nowChatProvider) {
    return new FileOperationRepoImpl_Factory(nowChatProvider);
  }

  /**
   * Direct construction for callers that already hold a NowChat.
   */
  public static FileOperationRepoImpl newInstance(NowChat nowChat) {
    return new FileOperationRepoImpl(nowChat);
  }
}
