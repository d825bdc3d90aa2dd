/*
 * Dagger factory for LiveAgentMessageHandler, which depends on the conversation item store and the
 * session-context store. Each get resolves both providers and builds a new handler through
 * newInstance. create wraps the providers in a new factory without resolving them.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveAgentMessageHandler_Factory implements Factory<LiveAgentMessageHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public LiveAgentMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public LiveAgentMessageHandler get() {
    // Resolves the item store before the session store, matching the handler constructor's
    // parameter order.
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get());
  }

  public static LiveAgentMessageHandler_Factory create(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    return new LiveAgentMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider);
  }

  /**
   * Only place the handler constructor is called, shared by get and direct callers.
   */
  public static LiveAgentMessageHandler newInstance(ConversationItemDao conversationItemDao, SessionContextDao sessionContextDao) {
    return new LiveAgentMessageHandler(conversationItemDao, sessionContextDao);
  }
}
