/*
 * Supplies SessionInformationDao from the ChatDatabase via
 * ChatRepoModule.Companion.provideSessionInfoDao, failing with a NullPointerException on a null
 * result.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatDatabase;
import com.zennetec.nowchat.repo.SessionInformationDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_ProvideSessionInfoDaoFactory implements Factory<SessionInformationDao> {
  private final Provider<ChatDatabase> chatDatabaseProvider;

  public ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(Provider<ChatDatabase> chatDatabaseProvider) {
    this.chatDatabaseProvider = chatDatabaseProvider;
  }

  @Override
  public SessionInformationDao get() {
    // The database provider is queried on each call, and this factory holds nothing but the
    // provider, so repeated injections share or differ according to the database binding's scope.
    return provideSessionInfoDao(chatDatabaseProvider.get());
  }

  public static ChatRepoModule_Companion_ProvideSessionInfoDaoFactory create(Provider<ChatDatabase> chatDatabaseProvider) {
    return new ChatRepoModule_Companion_ProvideSessionInfoDaoFactory(chatDatabaseProvider);
  }

  public static SessionInformationDao provideSessionInfoDao(ChatDatabase chatDatabase) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.provideSessionInfoDao(chatDatabase));
  }
}
