/*
 * A Dagger factory that supplies the ChatRepo binding. It obtains a ChatRepoImpl from its provider
 * and passes it through ApplicationModule's bindChatRepo, returning the result as the interface
 * type.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.ChatRepoImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_BindChatRepoFactory implements Factory<ChatRepo> {
  private final Provider<ChatRepoImpl> chatRepoImplProvider;

  public ApplicationModule_BindChatRepoFactory(Provider<ChatRepoImpl> chatRepoImplProvider) {
    this.chatRepoImplProvider = chatRepoImplProvider;
  }

  @Override
  public ChatRepo get() {
    // Each call asks the provider afresh, so whether that yields a new ChatRepoImpl depends on how
    // the provider is scoped.
    return bindChatRepo(chatRepoImplProvider.get());
  }

  public static ApplicationModule_BindChatRepoFactory create(Provider<ChatRepoImpl> chatRepoImplProvider) {
    return new ApplicationModule_BindChatRepoFactory(chatRepoImplProvider);
  }

  public static ChatRepo bindChatRepo(ChatRepoImpl chatRepoImpl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.bindChatRepo(chatRepoImpl));
  }
}
