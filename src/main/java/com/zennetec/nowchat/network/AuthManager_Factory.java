/*
 * Dagger factory for AuthManager. get() resolves the auth token repository and the
 * unread-message-count poller from their providers, passes both to the constructor, and builds a
 * new manager on each call.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  public AuthManager_Factory(Provider<AuthTokenRepo> authTokenRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
  }

  @Override
  public AuthManager get() {
    return newInstance(authTokenRepoProvider.get(), unreadMessageCountPollerProvider.get());
  }

  public static AuthManager_Factory create(Provider<AuthTokenRepo> authTokenRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    return new AuthManager_Factory(authTokenRepoProvider, unreadMessageCountPollerProvider);
  }

  /**
   * Builds the manager without the providers, for callers that already hold both dependencies.
   */
  public static AuthManager newInstance(AuthTokenRepo authTokenRepo, UnreadMessageCountPoller unreadMessageCountPoller) {
    return new AuthManager(authTokenRepo, unreadMessageCountPoller);
  }
}
