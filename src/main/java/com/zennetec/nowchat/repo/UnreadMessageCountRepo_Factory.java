/*
 * Dagger factory for UnreadMessageCountRepo. NowChat is resolved at once, while PlatformService
 * and AuthManager are wrapped in dagger.Lazy, so they are not obtained until the repo first calls
 * get() on them.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.AuthManager;
import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class UnreadMessageCountRepo_Factory implements Factory<UnreadMessageCountRepo> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public UnreadMessageCountRepo_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<AuthManager> authManagerProvider, Provider<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public UnreadMessageCountRepo get() {
    // DoubleCheck.lazy fetches from the provider on the first get() only and caches that value
    // with thread-safe double-checked locking. The wrappers are new on every call, so each repo
    // has its own cache.
    return newInstance(DoubleCheck.lazy(platformServiceProvider), DoubleCheck.lazy(authManagerProvider), nowChatProvider.get());
  }

  public static UnreadMessageCountRepo_Factory create(
      Provider<PlatformService> platformServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<NowChat> nowChatProvider) {
    return new UnreadMessageCountRepo_Factory(platformServiceProvider, authManagerProvider, nowChatProvider);
  }

  /**
   * Callers can pass any Lazy here, including one that is already resolved.
   */
  public static UnreadMessageCountRepo newInstance(
      dagger.Lazy<PlatformService> platformService, dagger.Lazy<AuthManager> authManager,
      NowChat nowChat) {
    return new UnreadMessageCountRepo(platformService, authManager, nowChat);
  }
}
