/*
 * Builds an OkHttpClientProvider from eight inputs: the Authorization header, NowChat, the token
 * repository, the base URL, a cookie store, an HttpClientConfigurer, the ConnectionSpec list and
 * the guest-session interceptor. For each input, get decides whether the provider receives a
 * resolved value, a Provider to read later, or a Lazy, and newInstance passes them to the
 * constructor in declaration order. Nothing is cached, so every get creates a new
 * OkHttpClientProvider.
 */
package com.zennetec.nowchat.di;

import app.browser2.CookieStore2;
import app.browser2.HttpClientConfigurer;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.GuestSessionInterceptor;
import com.zennetec.nowchat.repo.AuthTokenRepo;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import java.util.List;
import javax.inject.Provider;
import okhttp3.ConnectionSpec;

public final class OkHttpClientProvider_Factory implements Factory<OkHttpClientProvider> {
  /**
   * Handed over unresolved, so the header value is looked up each time the instance asks rather
   * than fixed when it is built.
   */
  private final Provider<String> authorizationHeaderProvider;

  /**
   * Wrapped in a new Lazy at each get: NowChat is fetched on that Lazy's first get, and the same
   * instance is returned afterwards.
   */
  private final Provider<NowChat> nowChatProvider;

  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  /**
   * Also passed as a Provider, so the base URL is read only when the instance needs it.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<CookieStore2> cookieDirectorProvider;

  private final Provider<HttpClientConfigurer> mamOkHttpClientBuilderSetterProvider;

  /**
   * Resolved once per get and passed on without a null check.
   */
  private final Provider<List<ConnectionSpec>> connectionSpecsProvider;

  private final Provider<GuestSessionInterceptor> guestSessionInterceptorProvider;

  public OkHttpClientProvider_Factory(Provider<String> authorizationHeaderProvider,
      Provider<NowChat> nowChatProvider, Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<String> baseUrlProvider, Provider<CookieStore2> cookieDirectorProvider,
      Provider<HttpClientConfigurer> mamOkHttpClientBuilderSetterProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    this.authorizationHeaderProvider = authorizationHeaderProvider;
    this.nowChatProvider = nowChatProvider;
    this.authTokenRepoProvider = authTokenRepoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.cookieDirectorProvider = cookieDirectorProvider;
    this.mamOkHttpClientBuilderSetterProvider = mamOkHttpClientBuilderSetterProvider;
    this.connectionSpecsProvider = connectionSpecsProvider;
    this.guestSessionInterceptorProvider = guestSessionInterceptorProvider;
  }

  @Override
  public OkHttpClientProvider get() {
    // The argument order must match newInstance and the constructor; two of the inputs are String
    // Providers, so swapping authorizationHeaderProvider and baseUrlProvider would still compile.
    return newInstance(authorizationHeaderProvider, DoubleCheck.lazy(nowChatProvider), authTokenRepoProvider.get(), baseUrlProvider, cookieDirectorProvider.get(), mamOkHttpClientBuilderSetterProvider.get(), connectionSpecsProvider.get(), guestSessionInterceptorProvider.get());
  }

  public static OkHttpClientProvider_Factory create(Provider<String> authorizationHeaderProvider,
      Provider<NowChat> nowChatProvider, Provider<AuthTokenRepo> authTokenRepoProvider,
      Provider<String> baseUrlProvider, Provider<CookieStore2> cookieDirectorProvider,
      Provider<HttpClientConfigurer> mamOkHttpClientBuilderSetterProvider,
      Provider<List<ConnectionSpec>> connectionSpecsProvider,
      Provider<GuestSessionInterceptor> guestSessionInterceptorProvider) {
    return new OkHttpClientProvider_Factory(authorizationHeaderProvider, nowChatProvider, authTokenRepoProvider, baseUrlProvider, cookieDirectorProvider, mamOkHttpClientBuilderSetterProvider, connectionSpecsProvider, guestSessionInterceptorProvider);
  }

  /**
   * Lets callers that already hold the resolved values, the Lazy and the two Providers build an
   * OkHttpClientProvider without going through get.
   */
  public static OkHttpClientProvider newInstance(Provider<String> authorizationHeader,
      Lazy<NowChat> nowChat, AuthTokenRepo authTokenRepo, Provider<String> baseUrlProvider,
      CookieStore2 cookieDirector, HttpClientConfigurer mamOkHttpClientBuilderSetter,
      List<ConnectionSpec> connectionSpecs, GuestSessionInterceptor guestSessionInterceptor) {
    return new OkHttpClientProvider(authorizationHeader, nowChat, authTokenRepo, baseUrlProvider, cookieDirector, mamOkHttpClientBuilderSetter, connectionSpecs, guestSessionInterceptor);
  }
}
