/*
 * Supplies ChatAgentStateRepository from
 * ChatServiceModule.INSTANCE.provideChatAgentStateRepository, which takes no dependencies, and
 * rejects a null result with a NullPointerException.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatServiceModule_ProvideChatAgentStateRepositoryFactory implements Factory<ChatAgentStateRepository> {
  @Override
  public ChatAgentStateRepository get() {
    return provideChatAgentStateRepository();
  }

  public static ChatServiceModule_ProvideChatAgentStateRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatAgentStateRepository provideChatAgentStateRepository() {
    return Preconditions.checkNotNullFromProvides(ChatServiceModule.INSTANCE.provideChatAgentStateRepository());
  }

  /**
   * The holder class defers building the single factory until create() first touches it, and the
   * JVM's class initialization runs that construction once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ChatServiceModule_ProvideChatAgentStateRepositoryFactory INSTANCE = new ChatServiceModule_ProvideChatAgentStateRepositoryFactory();
  }
}
