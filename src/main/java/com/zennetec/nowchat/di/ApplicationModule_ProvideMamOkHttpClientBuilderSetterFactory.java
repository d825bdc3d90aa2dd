/*
 * Supplies the HttpClientConfigurer binding by passing the NowChat instance from its provider to
 * ApplicationModule.provideMamOkHttpClientBuilderSetter.
 */
package com.zennetec.nowchat.di;

import app.browser2.HttpClientConfigurer;
import com.zennetec.nowchat.NowChat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory implements Factory<HttpClientConfigurer> {
  private final Provider<NowChat> nowChatProvider;

  public ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(Provider<NowChat> nowChatProvider) {
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public HttpClientConfigurer get() {
    // Every get requests NowChat again and asks the module for a configurer. Whether callers share
    // one configurer depends on that module method and on scoping outside this class.
    return provideMamOkHttpClientBuilderSetter(nowChatProvider.get());
  }

  public static ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory create(Provider<NowChat> nowChatProvider) {
    return new ApplicationModule_ProvideMamOkHttpClientBuilderSetterFactory(nowChatProvider);
  }

  public static HttpClientConfigurer provideMamOkHttpClientBuilderSetter(NowChat nowChat) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMamOkHttpClientBuilderSetter(nowChat));
  }
}
