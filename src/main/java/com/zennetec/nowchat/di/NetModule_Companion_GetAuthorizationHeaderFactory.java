/*
 * Supplies the nullable Authorization header String by calling NetModule's getAuthorizationHeader
 * with a freshly resolved AuthTokenRepo.
 */
package com.zennetec.nowchat.di;

import com.zennetec.nowchat.repo.AuthTokenRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetModule_Companion_GetAuthorizationHeaderFactory implements Factory<String> {
  private final Provider<AuthTokenRepo> authTokenRepoProvider;

  public NetModule_Companion_GetAuthorizationHeaderFactory(Provider<AuthTokenRepo> authTokenRepoProvider) {
    this.authTokenRepoProvider = authTokenRepoProvider;
  }

  @Override
  public String get() {
    // Nothing is cached and there is no non-null check, so each get reads the current token and
    // may return null for a guest or when no token is stored.
    return getAuthorizationHeader(authTokenRepoProvider.get());
  }

  public static NetModule_Companion_GetAuthorizationHeaderFactory create(Provider<AuthTokenRepo> authTokenRepoProvider) {
    return new NetModule_Companion_GetAuthorizationHeaderFactory(authTokenRepoProvider);
  }

  public static String getAuthorizationHeader(AuthTokenRepo authTokenRepo) {
    return NetModule.Companion.getAuthorizationHeader(authTokenRepo);
  }
}
