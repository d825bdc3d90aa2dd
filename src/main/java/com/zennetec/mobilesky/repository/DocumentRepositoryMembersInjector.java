/*
 * Sets the AppScopeResolver provider field of an already built DocumentRepository. The instance
 * injectMembers passes the provider held since construction to the static injectMembers, and
 * create only wraps the constructor. The field receives the Provider itself, so the repository
 * obtains a resolver only when it calls get.
 */
package com.zennetec.mobilesky.repository;

import com.zennetec.sdk.analytics.AppScopeResolver;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Writes the AppScopeResolver provider of a built DocumentRepository.
 */
public final class DocumentRepositoryMembersInjector implements MembersInjector<DocumentRepository> {
  /**
   * The same provider is written into every repository this injector handles; it is never resolved
   * here.
   */
  private final Provider<AppScopeResolver> appScopeResolverProvider;

  public DocumentRepositoryMembersInjector(Provider<AppScopeResolver> appScopeResolverProvider) {
    this.appScopeResolverProvider = appScopeResolverProvider;
  }

  public static MembersInjector<DocumentRepository> create(
      Provider<AppScopeResolver> appScopeResolverProvider) {
    return new DocumentRepositoryMembersInjector(appScopeResolverProvider);
  }

  @Override
  public void injectMembers(DocumentRepository instance) {
    injectMembers(instance, appScopeResolverProvider);
  }

  public static void injectMembers(DocumentRepository instance,
      Provider<AppScopeResolver> appScopeResolver) {
    instance.appScopeResolver = appScopeResolver;
  }
}
