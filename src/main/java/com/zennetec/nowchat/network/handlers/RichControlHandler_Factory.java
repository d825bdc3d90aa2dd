/*
 * Dagger factory for RichControlHandler, which takes the conversation item store, a
 * MessageIdentifier and the session-context store. Providers stay unresolved until get, which
 * reads each once per call and passes the results to newInstance to build a new handler. create
 * builds the factory from providers.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RichControlHandler_Factory implements Factory<RichControlHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public RichControlHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public RichControlHandler get() {
    // Argument order is item store, message identifier, session store, the same as the handler
    // constructor.
    return newInstance(conversationItemDaoProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  public static RichControlHandler_Factory create(Provider<ConversationItemDao> conversationItemDaoProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    return new RichControlHandler_Factory(conversationItemDaoProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * Keep this parameter list in step with the RichControlHandler constructor, since get and
   * outside code both route through it.
   */
  public static RichControlHandler newInstance(ConversationItemDao conversationItemDao, MessageIdentifier messageIdentifier, SessionContextDao sessionContextDao) {
    return new RichControlHandler(conversationItemDao, messageIdentifier, sessionContextDao);
  }
}
