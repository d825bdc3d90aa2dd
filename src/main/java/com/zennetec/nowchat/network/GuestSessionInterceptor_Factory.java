/*
 * Dagger Factory for GuestSessionInterceptor. The authorization header and base URL providers are
 * passed on without being called, so the interceptor reads both values each time it needs them.
 * NowChat is wrapped with DoubleCheck.lazy, so it is not obtained until the interceptor first uses
 * it. The cookie store is resolved at once.
 */
package com.zennetec.nowchat.network;

import app.browser2.CookieStore2;
import com.zennetec.nowchat.NowChat;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GuestSessionInterceptor_Factory implements Factory<GuestSessionInterceptor> {
  private final Provider<String> authorizationHeaderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<CookieStore2> cookieDirectorProvider;

  /**
   * Handed on as a provider, so the interceptor can read the current base URL when it runs.
   */
  private final Provider<String> baseUrlProviderProvider;

  public GuestSessionInterceptor_Factory(Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider, Provider<CookieStore2> cookieDirectorProvider, Provider<String> baseUrlProviderProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.cookieDirectorProvider = cookieDirectorProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public GuestSessionInterceptor get() {
    // Each get makes a new Lazy, so NowChat is fetched at most once per interceptor.
    return newInstance(authorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider), cookieDirectorProvider.get(), baseUrlProviderProvider);
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static GuestSessionInterceptor_Factory create(Provider<String> authorizationHeaderProvider, Provider<NowChat> nowChatProvider, Provider<CookieStore2> cookieDirectorProvider, Provider<String> baseUrlProviderProvider) {
    return new GuestSessionInterceptor_Factory(authorizationHeaderProvider, nowChatProvider, cookieDirectorProvider, baseUrlProviderProvider);
  }

  /**
   * Building directly still needs the header and URL as providers and NowChat as a Lazy.
   */
  public static GuestSessionInterceptor newInstance(Provider<String> authorizationHeader, Lazy<NowChat> nowChat, CookieStore2 cookieDirector, Provider<String> baseUrlProvider) {
    return new GuestSessionInterceptor(authorizationHeader, nowChat, cookieDirector, baseUrlProvider);
  }
}
