/*
 * Exposes LiveAgentMessageHandler as an IncomingMessageHandler by resolving it and passing it to
 * ChatServiceModule.INSTANCE.provideLiveAgentMessageHandler, which must not return null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.network.handlers.LiveAgentMessageHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatServiceModule_ProvideLiveAgentMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  /**
   * The handler is kept as a provider so it is resolved only when this binding is requested, and
   * resolved again on each request unless its own binding is scoped.
   */
  private final Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider;

  public ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    this.liveAgentMessageHandlerProvider = liveAgentMessageHandlerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    return provideLiveAgentMessageHandler(liveAgentMessageHandlerProvider.get());
  }

  public static ChatServiceModule_ProvideLiveAgentMessageHandlerFactory create(Provider<LiveAgentMessageHandler> liveAgentMessageHandlerProvider) {
    return new ChatServiceModule_ProvideLiveAgentMessageHandlerFactory(liveAgentMessageHandlerProvider);
  }

  public static IncomingMessageHandler provideLiveAgentMessageHandler(LiveAgentMessageHandler liveAgentMessageHandler) {
    // A null return raises a NullPointerException before the handler reaches any consumer.
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideLiveAgentMessageHandler(liveAgentMessageHandler));
  }
}
