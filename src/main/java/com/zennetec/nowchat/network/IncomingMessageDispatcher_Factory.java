/*
 * Dagger Factory for IncomingMessageDispatcher. On every get it resolves the set of incoming
 * message handlers, the message identifier and the session context DAO, and passes them to the
 * constructor in that order.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.network.handlers.IncomingMessageHandler;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import java.util.Set;
import javax.inject.Provider;

public final class IncomingMessageDispatcher_Factory implements Factory<IncomingMessageDispatcher> {
  /**
   * Resolved into a Set, so equal handlers appear only once.
   */
  private final Provider<Set<IncomingMessageHandler>> handlersProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public IncomingMessageDispatcher_Factory(Provider<Set<IncomingMessageHandler>> handlersProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    this.handlersProvider = handlersProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public IncomingMessageDispatcher get() {
    // Each call builds a new dispatcher over whatever handler set the provider returns at that
    // moment.
    return newInstance(handlersProvider.get(), messageIdentifierProvider.get(), sessionContextDaoProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static IncomingMessageDispatcher_Factory create(Provider<Set<IncomingMessageHandler>> handlersProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<SessionContextDao> sessionContextDaoProvider) {
    return new IncomingMessageDispatcher_Factory(handlersProvider, messageIdentifierProvider, sessionContextDaoProvider);
  }

  /**
   * Builds a dispatcher directly from a handler set and dependencies the caller supplies.
   */
  public static IncomingMessageDispatcher newInstance(Set<IncomingMessageHandler> handlers, MessageIdentifier messageIdentifier, SessionContextDao sessionContextDao) {
    return new IncomingMessageDispatcher(handlers, messageIdentifier, sessionContextDao);
  }
}
