/*
 * Supplies ConversationDao from the ChatDatabase by delegating to
 * ChatRepoModule.Companion.provideConversationDao, and rejects a null DAO with a
 * NullPointerException.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideConversationDaoFactory implements Factory<ConversationDao> {
  /**
   * This field holds a provider rather than a database, so the database is resolved only when
   * get() runs, not when this factory is built.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationDao get() {
    return provideConversationDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideConversationDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationDaoFactory(chatDatabaseProvider);
  }

  /**
   * Can be called directly with an existing database, bypassing the provider.
   */
  public static ConversationDao provideConversationDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideConversationDao(chatDatabase));
  }
}
