/*
 * Builds the ChatDatabase by resolving a Context and delegating to
 * ChatRepoModule.Companion.getChatRoomDatabase, and a null database fails with a
 * NullPointerException.
 */
package com.zennetec.nowchat.di;

import android.content.Context;
import com.zennetec.nowchat.repo.ChatDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatRepoModule_Companion_GetChatRoomDatabaseFactory implements Factory<ChatDatabase> {
  /**
   * This factory keeps no instance, so each get() calls the companion method again; any
   * single-instance behaviour must come from a scope or from that method.
   */
  private final Provider<Context> contextProvider;

  public ChatRepoModule_Companion_GetChatRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatDatabase get() {
    return getChatRoomDatabase(contextProvider.get());
  }

  public static ChatRepoModule_Companion_GetChatRoomDatabaseFactory create(Provider<Context> contextProvider) {
    return new ChatRepoModule_Companion_GetChatRoomDatabaseFactory(contextProvider);
  }

  public static ChatDatabase getChatRoomDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(ChatRepoModule.Companion.getChatRoomDatabase(context));
  }
}
