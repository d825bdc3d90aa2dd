/*
 * Derives the NowChatCallback binding from the NowChat object. The NowChat provider is read and
 * its value is passed to ApplicationModule.provideNowChatCallback.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.NowChatCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideNowChatCallbackFactory implements Factory<NowChatCallback> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideNowChatCallbackFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public NowChatCallback get() {
    // No caching happens in this class; each injection repeats the provider lookup and the module
    // call.
    return provideNowChatCallback(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideNowChatCallbackFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideNowChatCallbackFactory(nowChatProvider);
  }

  public static NowChatCallback provideNowChatCallback(NowChat nowChat) {
    // checkNotNullFromProvides guards against a null callback by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideNowChatCallback(nowChat));
  }
}
