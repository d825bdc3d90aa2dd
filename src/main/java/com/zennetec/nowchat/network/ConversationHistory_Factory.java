/*
 * Dagger Factory for ConversationHistory, which takes seven dependencies. The platform service,
 * session context DAO, history transformer, ChatRepo, NowChat and conversation repository are
 * resolved on every get. The consumer account id provider is passed on without being called, so
 * ConversationHistory reads the account id whenever it needs it rather than once at construction.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationHistory_Factory implements Factory<ConversationHistory> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Handed on as a provider; get is never called on it here.
   */
  private final Provider<String> consumerAccountIdProviderProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Resolved immediately on get, unlike GuestSessionInterceptor_Factory, which wraps NowChat in a
   * Lazy.
   */
  private final Provider<NowChat> nowChatProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationHistory_Factory(Provider<PlatformService> platformServiceProvider, Provider<String> consumerAccountIdProviderProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ConversationHistoryTransformer> historyTransformerProvider, Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProviderProvider = consumerAccountIdProviderProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.nowChatProvider = nowChatProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationHistory get() {
    // Each call builds a new ConversationHistory. Arguments follow the constructor's order, with
    // the account id still a provider.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProviderProvider, sessionContextDaoProvider.get(), historyTransformerProvider.get(), chatRepoProvider.get(), nowChatProvider.get(), conversationRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory.
   */
  public static ConversationHistory_Factory create(Provider<PlatformService> platformServiceProvider, Provider<String> consumerAccountIdProviderProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ConversationHistoryTransformer> historyTransformerProvider, Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider, Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationHistory_Factory(platformServiceProvider, consumerAccountIdProviderProvider, sessionContextDaoProvider, historyTransformerProvider, chatRepoProvider, nowChatProvider, conversationRepositoryProvider);
  }

  /**
   * Builds the history directly; the caller must still pass the account id as a provider.
   */
  public static ConversationHistory newInstance(PlatformService platformService, Provider<String> consumerAccountIdProvider, SessionContextDao sessionContextDao, ConversationHistoryTransformer historyTransformer, ChatRepo chatRepo, NowChat nowChat, ConversationRepository conversationRepository) {
    return new ConversationHistory(platformService, consumerAccountIdProvider, sessionContextDao, historyTransformer, chatRepo, nowChat, conversationRepository);
  }
}
