/*
 * Fills the seven injected fields of AuthenticatedWebView from javax.inject Provider objects held
 * by this MembersInjector. AuthenticatedWebView.setUpWebView triggers it through the app
 * component, before the user agent is applied. The constructor and create only store the
 * providers. injectMembers resolves each outer provider once and writes the result through a
 * static setter into the view's package-private field. For the two token fields the resolved value
 * is itself a Provider, so the view keeps it and calls get() on every load to obtain a current
 * token. The other five fields receive plain values that stay fixed for the life of the view.
 */
package com.zennetec.mobilesky.ui.velvirex;

import com.zennetec.mobilesky.utils.LinkManager;

import app.browser2.FeatureFlag;

import app.servicenow.ServiceNowManager;

import dagger.MembersInjector;

import io.reactivex.rxjava3.core.Single;

import javax.inject.Provider;

import logging.FirebaseLogger;

public final class AuthenticatedWebViewMembersInjector
    implements MembersInjector<AuthenticatedWebView> {
  /**
   * A provider of providers. The outer level is resolved at injection, and the inner one, which
   * yields a Single of the access token, is kept by the view.
   */
  private final Provider<Provider<Single<String>>> tokenProviderProvider;

  /**
   * Same two-level shape. The inner Provider of the user token is called by the view on each load
   * or reload.
   */
  private final Provider<Provider<String>> userTokenProviderProvider;

  private final Provider<LinkManager> urlValidatorProvider;

  private final Provider<FirebaseLogger> analyticsProvider;

  private final Provider<FeatureFlag> authStateProvider;

  private final Provider<ServiceNowManager> sessionProvider;

  /**
   * Resolved once at injection, so a view keeps the user agent it had when it was set up.
   */
  private final Provider<String> userAgentProvider;

  public AuthenticatedWebViewMembersInjector(
      Provider<Provider<Single<String>>> tokenProviderProvider,
      Provider<Provider<String>> userTokenProviderProvider, Provider<LinkManager> urlValidatorProvider,
      Provider<FirebaseLogger> analyticsProvider, Provider<FeatureFlag> authStateProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<String> userAgentProvider) {
    // Providers are stored without null checks. A null provider only fails when injectMembers
    // calls get() on it.
    this.tokenProviderProvider = tokenProviderProvider;
    this.userTokenProviderProvider = userTokenProviderProvider;
    this.urlValidatorProvider = urlValidatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.authStateProvider = authStateProvider;
    this.sessionProvider = sessionProvider;
    this.userAgentProvider = userAgentProvider;
  }

  public static MembersInjector<AuthenticatedWebView> create(
      Provider<Provider<Single<String>>> tokenProviderProvider,
      Provider<Provider<String>> userTokenProviderProvider, Provider<LinkManager> urlValidatorProvider,
      Provider<FirebaseLogger> analyticsProvider, Provider<FeatureFlag> authStateProvider,
      Provider<ServiceNowManager> sessionProvider, Provider<String> userAgentProvider) {
    // Equivalent to calling the constructor. It is typed as the MembersInjector interface for
    // callers.
    return new AuthenticatedWebViewMembersInjector(tokenProviderProvider, userTokenProviderProvider,
        urlValidatorProvider, analyticsProvider, authStateProvider, sessionProvider, userAgentProvider);
  }

  @Override
  public void injectMembers(AuthenticatedWebView instance) {
    // Every setter writes a separate field, so the order of these calls has no effect. authState
    // and session must be set before any load, because buildHeaders and the error handlers
    // dereference them.
    setTokenProvider(instance, tokenProviderProvider.get());
    setUserTokenProvider(instance, userTokenProviderProvider.get());
    setUrlValidator(instance, urlValidatorProvider.get());
    setAnalytics(instance, analyticsProvider.get());
    setAuthState(instance, authStateProvider.get());
    setSession(instance, sessionProvider.get());
    setUserAgent(instance, userAgentProvider.get());
  }

  /**
   * Each static setter overwrites one field with no checks and can be used alone to replace a
   * single dependency.
   */
  public static void setTokenProvider(
      AuthenticatedWebView instance, Provider<Single<String>> tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  public static void setUserTokenProvider(
      AuthenticatedWebView instance, Provider<String> userTokenProvider) {
    instance.userTokenProvider = userTokenProvider;
  }

  public static void setAnalytics(AuthenticatedWebView instance, FirebaseLogger analytics) {
    instance.analytics = analytics;
  }

  public static void setUrlValidator(AuthenticatedWebView instance, LinkManager urlValidator) {
    instance.urlValidator = urlValidator;
  }

  public static void setAuthState(AuthenticatedWebView instance, FeatureFlag authState) {
    instance.authState = authState;
  }

  public static void setSession(AuthenticatedWebView instance, ServiceNowManager session) {
    instance.session = session;
  }

  public static void setUserAgent(AuthenticatedWebView instance, String userAgent) {
    instance.userAgent = userAgent;
  }
}
