/*
 * Dagger factory for ActionMessageHandler, built from a conversation item store, a session-context
 * store, Moshi, the chat agent state repository and a clock provider. get resolves the first four
 * providers but hands the clock Provider<Long> itself to the handler. The handler can then ask it
 * for the time whenever it needs, rather than getting one fixed value.
 */
package com.zennetec.nowchat.network.handlers;

import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActionMessageHandler_Factory implements Factory<ActionMessageHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

  /**
   * Passed through unresolved; calling get on it here would freeze one timestamp for the handler's
   * whole life.
   */
  private final Provider<Long> currentTimeMillisProviderProvider;

  public ActionMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider, Provider<Long> currentTimeMillisProviderProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.moshiProvider = moshiProvider;
    this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
    this.currentTimeMillisProviderProvider = currentTimeMillisProviderProvider;
  }

  @Override
  public ActionMessageHandler get() {
    // The last argument is the provider itself, not its value, unlike the other four.
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get(), moshiProvider.get(), chatAgentStateRepositoryProvider.get(), currentTimeMillisProviderProvider);
  }

  public static ActionMessageHandler_Factory create(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider, Provider<Long> currentTimeMillisProviderProvider) {
    return new ActionMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider, moshiProvider, chatAgentStateRepositoryProvider, currentTimeMillisProviderProvider);
  }

  /**
   * Takes Provider<Long> as its last parameter to match the handler constructor, so direct callers
   * must supply a provider too.
   */
  public static ActionMessageHandler newInstance(ConversationItemDao conversationItemDao, SessionContextDao sessionContextDao, Moshi moshi, ChatAgentStateRepository chatAgentStateRepository, Provider<Long> currentTimeMillisProvider) {
    return new ActionMessageHandler(conversationItemDao, sessionContextDao, moshi, chatAgentStateRepository, currentTimeMillisProvider);
  }
}
