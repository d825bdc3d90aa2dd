/*
 * Supplies ConversationItemDao by resolving the ChatDatabase and calling
 * ChatRepoModule.Companion.provideConversationItemDao on it, and a null DAO aborts injection with
 * a NullPointerException.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.ConversationItemDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideConversationItemDaoFactory implements Factory<ConversationItemDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideConversationItemDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public ConversationItemDao get() {
    // Each get() resolves the database and asks for the DAO again, so whether the same objects
    // come back depends on the database binding and the companion method, not on this class.
    return provideConversationItemDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideConversationItemDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideConversationItemDaoFactory(chatDatabaseProvider);
  }

  public static ConversationItemDao provideConversationItemDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideConversationItemDao(chatDatabase));
  }
}
