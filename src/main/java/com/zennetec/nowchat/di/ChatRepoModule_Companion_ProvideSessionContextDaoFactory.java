/*
 * Supplies SessionContextDao from the ChatDatabase through
 * ChatRepoModule.Companion.provideSessionContextDao, throwing a NullPointerException if that
 * method returns null.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionContextDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideSessionContextDaoFactory implements Factory<SessionContextDao> {
  /**
   * The provider is resolved lazily on each get(), so creating the factory does not create the
   * database.
   */
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionContextDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionContextDao get() {
    return provideSessionContextDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionContextDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionContextDaoFactory(chatDatabaseProvider);
  }

  /**
   * The null check sits here so that callers of this static method get the same guarantee as
   * callers of get().
   */
  public static SessionContextDao provideSessionContextDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideSessionContextDao(chatDatabase));
  }
}
