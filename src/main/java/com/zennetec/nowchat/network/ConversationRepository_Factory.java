/*
 * Dagger Factory for ConversationRepository. On every get it resolves the session context DAO and
 * the conversation DAO, and passes them to the constructor in that order.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.repo.ConversationDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationDao> conversationDaoProvider;

  public ConversationRepository_Factory(Provider<SessionContextDao> sessionContextDaoProvider, Provider<ConversationDao> conversationDaoProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.conversationDaoProvider = conversationDaoProvider;
  }

  @Override
  public ConversationRepository get() {
    // Each call builds a new repository over the two DAOs this factory's providers return.
    return newInstance(sessionContextDaoProvider.get(), conversationDaoProvider.get());
  }

  /**
   * Static entry point that wraps both DAO providers in a new factory.
   */
  public static ConversationRepository_Factory create(Provider<SessionContextDao> sessionContextDaoProvider, Provider<ConversationDao> conversationDaoProvider) {
    return new ConversationRepository_Factory(sessionContextDaoProvider, conversationDaoProvider);
  }

  /**
   * Builds a repository directly from two DAOs the caller already holds.
   */
  public static ConversationRepository newInstance(SessionContextDao sessionContextDao, ConversationDao conversationDao) {
    return new ConversationRepository(sessionContextDao, conversationDao);
  }
}
