/*
 * Dagger factory for TopicRepoImpl. get() resolves the PlatformService and the NowChat. It passes
 * the consumer account id and device id through as Providers, so TopicRepoImpl reads those strings
 * when it uses them rather than at construction.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TopicRepoImpl_Factory implements Factory<TopicRepoImpl> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Passed to the repo unresolved, so a later value from this provider can be seen by an existing
   * repo.
   */
  private final Provider<String> consumerAccountIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  /**
   * consumerAccountIdProvider and deviceIdProvider share the type Provider<String>. Their position is the
   * only thing that tells them apart, so a swap compiles silently.
   */
  public TopicRepoImpl_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public TopicRepoImpl get() {
    // Only platformService and nowChat are fetched here; the two Provider<String> arguments go
    // through as they are, in the order account id, then device id.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, deviceIdProvider, nowChatProvider.get());
  }

  public static TopicRepoImpl_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    return new TopicRepoImpl_Factory(platformServiceProvider, consumerAccountIdProvider, deviceIdProvider, nowChatProvider);
  }

  /**
   * The two Provider<String> parameters are told apart by position alone, just as in the
   * constructor.
   */
  public static TopicRepoImpl newInstance(PlatformService platformService,
      Provider<String> consumerAccountId, Provider<String> deviceId, NowChat nowChat) {
    return new TopicRepoImpl(platformService, consumerAccountId, deviceId, nowChat);
  }
}
