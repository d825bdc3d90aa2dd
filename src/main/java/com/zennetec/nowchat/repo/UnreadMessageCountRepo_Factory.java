package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.PlatformService;

import gv.a;

import tt.d;
import tt.e;

/**
 * platformService and authManager go through d.a instead of get(), and newInstance takes them as
 * rt.a types. Only nowChat is resolved when get() runs.
 */
public final class UnreadMessageCountRepo_Factory implements e<UnreadMessageCountRepo> {
  private final a<PlatformService> platformServiceProvider;

  private final a<AuthManager> authManagerProvider;

  private final a<NowChat> nowChatProvider;

  public UnreadMessageCountRepo_Factory(a<PlatformService> platformServiceProvider,
      a<AuthManager> authManagerProvider, a<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public UnreadMessageCountRepo get() {
    return newInstance(d.a(platformServiceProvider), d.a(authManagerProvider), nowChatProvider.get());
  }

  public static UnreadMessageCountRepo_Factory create(
      a<PlatformService> platformServiceProvider, a<AuthManager> authManagerProvider,
      a<NowChat> nowChatProvider) {
    return new UnreadMessageCountRepo_Factory(platformServiceProvider, authManagerProvider, nowChatProvider);
  }

  /**
   * The first two parameters are rt.a, not the a type the factory stores, so callers must wrap
   * them the way get() does.
   */
  public static UnreadMessageCountRepo newInstance(
      rt.a<PlatformService> platformService, rt.a<AuthManager> authManager,
      NowChat nowChat) {
    return new UnreadMessageCountRepo(platformService, authManager, nowChat);
  }
}
