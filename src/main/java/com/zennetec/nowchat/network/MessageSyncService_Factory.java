/*
 * Dagger factory that builds a MessageSyncService from six providers. The constructor only stores
 * the providers, and nothing is resolved until get runs. get asks each provider once and hands the
 * six results, in constructor order, to newInstance. create is the static entry that wires a
 * factory from providers. newInstance is the one place that calls the MessageSyncService
 * constructor, so get and any direct caller build it the same way.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageSyncService_Factory implements Factory<MessageSyncService> {
  /**
   * Kept as providers, not instances, so the dependencies are looked up when get runs rather than
   * when the factory is built.
   */
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;

  public MessageSyncService_Factory(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<PlatformService> platformServiceProvider, Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider, Provider<ChatRepo> chatRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
  }

  @Override
  public MessageSyncService get() {
    // Resolves every provider on each call, so each get yields a new MessageSyncService; whether
    // its dependencies are shared depends on what the providers return.
    return newInstance(sessionInformationDaoProvider.get(), sessionContextDaoProvider.get(), platformServiceProvider.get(), messageDataToConversationItemTransformerProvider.get(), chatRepoProvider.get(), unreadMessageCountPollerProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are kept and not resolved here.
   */
  public static MessageSyncService_Factory create(Provider<SessionInformationDao> sessionInformationDaoProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<PlatformService> platformServiceProvider, Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider, Provider<ChatRepo> chatRepoProvider, Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider) {
    return new MessageSyncService_Factory(sessionInformationDaoProvider, sessionContextDaoProvider, platformServiceProvider, messageDataToConversationItemTransformerProvider, chatRepoProvider, unreadMessageCountPollerProvider);
  }

  /**
   * Argument order must match the MessageSyncService constructor, since get and outside callers
   * both pass through here.
   */
  public static MessageSyncService newInstance(SessionInformationDao sessionInformationDao, SessionContextDao sessionContextDao, PlatformService platformService, MessageDataToConversationItemTransformer messageDataToConversationItemTransformer, ChatRepo chatRepo, UnreadMessageCountPoller unreadMessageCountPoller) {
    return new MessageSyncService(sessionInformationDao, sessionContextDao, platformService, messageDataToConversationItemTransformer, chatRepo, unreadMessageCountPoller);
  }
}
