package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;

import gv.a;

import tt.e;

/**
 * Only platformService and nowChat are resolved in get(). consumerAccountId and deviceId are
 * passed on as their providers, unresolved.
 */
public final class TopicRepoImpl_Factory implements e<TopicRepoImpl> {
  private final a<PlatformService> platformServiceProvider;

  private final a<String> consumerAccountIdProvider;

  private final a<String> deviceIdProvider;

  private final a<NowChat> nowChatProvider;

  /**
   * consumerAccountIdProvider and deviceIdProvider share the type a<String>. Their position is the
   * only thing that tells them apart, so a swap compiles silently.
   */
  public TopicRepoImpl_Factory(a<PlatformService> platformServiceProvider,
      a<String> consumerAccountIdProvider, a<String> deviceIdProvider,
      a<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public TopicRepoImpl get() {
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, deviceIdProvider, nowChatProvider.get());
  }

  public static TopicRepoImpl_Factory create(a<PlatformService> platformServiceProvider,
      a<String> consumerAccountIdProvider, a<String> deviceIdProvider,
      a<NowChat> nowChatProvider) {
    return new TopicRepoImpl_Factory(platformServiceProvider, consumerAccountIdProvider, deviceIdProvider, nowChatProvider);
  }

  public static TopicRepoImpl newInstance(PlatformService platformService,
      a<String> consumerAccountId, a<String> deviceId, NowChat nowChat) {
    return new TopicRepoImpl(platformService, consumerAccountId, deviceId, nowChat);
  }
}
