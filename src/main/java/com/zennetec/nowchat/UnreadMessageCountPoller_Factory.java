/*
 * Dagger factory for UnreadMessageCountPoller: each get() builds a new poller from the current
 * values of a repository provider and a Handler provider. create wraps the providers, while
 * newInstance builds straight from given values.
 */
package com.zennetec.nowchat;

import android.os.Handler;

import com.zennetec.nowchat.repo.UnreadMessageCountRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadMessageCountPoller_Factory implements Factory<UnreadMessageCountPoller> {
  private final Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider;

  private final Provider<Handler> handlerProvider;

  public UnreadMessageCountPoller_Factory(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> handlerProvider) {
    this.unreadMessageCountRepoProvider = unreadMessageCountRepoProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public UnreadMessageCountPoller get() {
    // Both providers are queried on every call; whether that yields a new repository or Handler
    // depends on how they are bound.
    return newInstance(unreadMessageCountRepoProvider.get(), handlerProvider.get());
  }

  public static UnreadMessageCountPoller_Factory create(
      Provider<UnreadMessageCountRepo> unreadMessageCountRepoProvider,
      Provider<Handler> handlerProvider) {
    return new UnreadMessageCountPoller_Factory(unreadMessageCountRepoProvider, handlerProvider);
  }

  public static UnreadMessageCountPoller newInstance(UnreadMessageCountRepo unreadMessageCountRepo,
      Handler handler) {
    return new UnreadMessageCountPoller(unreadMessageCountRepo, handler);
  }
}
