/*
 * Dagger Factory for MessageDataToConversationItemTransformer. On every get it resolves six
 * dependencies: Resources, the message identifier, Moshi, the date formatting helpers, the session
 * context DAO and the chat agent state repository. It passes them to the constructor in that
 * order. None is wrapped lazily or handed on as a provider, so all six are obtained as soon as the
 * transformer is built.
 */
package com.zennetec.nowchat.network;

import android.content.res.Resources;
import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.chatAgentState.ChatAgentStateRepository;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageDataToConversationItemTransformer_Factory implements Factory<MessageDataToConversationItemTransformer> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Resolved on each get, so each transformer receives whatever instance this provider returns
   * then; sharing depends on that provider's scope.
   */
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  /**
   * Obtained immediately like the others; the transformer holds it from construction on.
   */
  private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;

  public MessageDataToConversationItemTransformer_Factory(Provider<Resources> resourcesProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider, Provider<DateFormatUtils> dateUtilsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.moshiProvider = moshiProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
  }

  @Override
  public MessageDataToConversationItemTransformer get() {
    // Each call builds a new transformer with freshly resolved dependencies.
    return newInstance(resourcesProvider.get(), messageIdentifierProvider.get(), moshiProvider.get(), dateUtilsProvider.get(), sessionContextDaoProvider.get(), chatAgentStateRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory.
   */
  public static MessageDataToConversationItemTransformer_Factory create(Provider<Resources> resourcesProvider, Provider<MessageIdentifier> messageIdentifierProvider, Provider<Moshi> moshiProvider, Provider<DateFormatUtils> dateUtilsProvider, Provider<SessionContextDao> sessionContextDaoProvider, Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider) {
    return new MessageDataToConversationItemTransformer_Factory(resourcesProvider, messageIdentifierProvider, moshiProvider, dateUtilsProvider, sessionContextDaoProvider, chatAgentStateRepositoryProvider);
  }

  /**
   * Builds a transformer directly from six dependencies the caller already holds, in constructor
   * order.
   */
  public static MessageDataToConversationItemTransformer newInstance(Resources resources, MessageIdentifier messageIdentifier, Moshi moshi, DateFormatUtils dateUtils, SessionContextDao sessionContextDao, ChatAgentStateRepository chatAgentStateRepository) {
    return new MessageDataToConversationItemTransformer(resources, messageIdentifier, moshi, dateUtils, sessionContextDao, chatAgentStateRepository);
  }
}
