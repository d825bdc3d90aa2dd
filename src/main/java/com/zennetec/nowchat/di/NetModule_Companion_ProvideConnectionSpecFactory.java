/*
 * Yields the optional list of OkHttp ConnectionSpec values that the NowChat callback supplies,
 * through NetModule's provideConnectionSpec.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import okhttp3.ConnectionSpec;

public final class NetModule_Companion_ProvideConnectionSpecFactory implements Factory<List<ConnectionSpec>> {
  private final Provider<NowChat> nowChatProvider;

  public NetModule_Companion_ProvideConnectionSpecFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public List<ConnectionSpec> get() {
    // The NowChat provider is passed on unresolved, so NowChat is fetched only inside the module;
    // a null list is returned as is, with no non-null check.
    return provideConnectionSpec(nowChatProvider);
  }

  public static NetModule_Companion_ProvideConnectionSpecFactory create(Provider<NowChat> nowChatProvider) {
    return new NetModule_Companion_ProvideConnectionSpecFactory(nowChatProvider);
  }

  public static List<ConnectionSpec> provideConnectionSpec(Provider<NowChat> nowChatProvider) {
    return NetModule.Companion.provideConnectionSpec(nowChatProvider);
  }
}
