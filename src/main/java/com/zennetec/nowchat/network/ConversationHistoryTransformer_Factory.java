/*
 * Dagger Factory for ConversationHistoryTransformer. On every get it resolves the message
 * identifier and the transformer from message data to conversation items, and passes them to the
 * constructor in that order.
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationHistoryTransformer_Factory implements Factory<ConversationHistoryTransformer> {
  private final Provider<MessageIdentifier> messageIdentifierProvider;

  /**
   * Resolved on each get, so each history transformer receives whatever instance this provider
   * returns at that moment.
   */
  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;

  public ConversationHistoryTransformer_Factory(Provider<MessageIdentifier> messageIdentifierProvider, Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
  }

  @Override
  public ConversationHistoryTransformer get() {
    // Each call builds a new transformer.
    return newInstance(messageIdentifierProvider.get(), messageDataToConversationItemTransformerProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static ConversationHistoryTransformer_Factory create(Provider<MessageIdentifier> messageIdentifierProvider, Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider) {
    return new ConversationHistoryTransformer_Factory(messageIdentifierProvider, messageDataToConversationItemTransformerProvider);
  }

  /**
   * Builds a transformer directly from two dependencies the caller has already resolved.
   */
  public static ConversationHistoryTransformer newInstance(MessageIdentifier messageIdentifier, MessageDataToConversationItemTransformer messageDataToConversationItemTransformer) {
    return new ConversationHistoryTransformer(messageIdentifier, messageDataToConversationItemTransformer);
  }
}
