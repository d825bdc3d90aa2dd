/*
 * Dagger Factory that builds a ChatMessagePublisher from five providers. The platform service,
 * Moshi and ChatRepo are resolved on every get. The channel id and session id providers are passed
 * on without being called, so the publisher reads those ids each time it sends a message rather
 * than once when it is built.
 */
package com.zennetec.nowchat.network;

import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.repo.ChatRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatMessagePublisher_Factory implements Factory<ChatMessagePublisher> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Handed to the publisher as it is; get is never called on it here.
   */
  private final Provider<String> channelIdProviderProvider;

  private final Provider<String> sessionIdProviderProvider;

  public ChatMessagePublisher_Factory(Provider<PlatformService> platformServiceProvider, Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider, Provider<String> channelIdProviderProvider, Provider<String> sessionIdProviderProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.channelIdProviderProvider = channelIdProviderProvider;
    this.sessionIdProviderProvider = sessionIdProviderProvider;
  }

  @Override
  public ChatMessagePublisher get() {
    // Each call builds a new publisher. Whether the three resolved dependencies are shared between
    // publishers depends on how their own providers are scoped.
    return newInstance(platformServiceProvider.get(), moshiProvider.get(), chatRepoProvider.get(), channelIdProviderProvider, sessionIdProviderProvider);
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static ChatMessagePublisher_Factory create(Provider<PlatformService> platformServiceProvider, Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider, Provider<String> channelIdProviderProvider, Provider<String> sessionIdProviderProvider) {
    return new ChatMessagePublisher_Factory(platformServiceProvider, moshiProvider, chatRepoProvider, channelIdProviderProvider, sessionIdProviderProvider);
  }

  /**
   * Builds a publisher from dependencies the caller has already resolved, while still taking the
   * two ids as providers.
   */
  public static ChatMessagePublisher newInstance(PlatformService platformService, Moshi moshi, ChatRepo chatRepo, Provider<String> channelIdProvider, Provider<String> sessionIdProvider) {
    return new ChatMessagePublisher(platformService, moshi, chatRepo, channelIdProvider, sessionIdProvider);
  }
}
