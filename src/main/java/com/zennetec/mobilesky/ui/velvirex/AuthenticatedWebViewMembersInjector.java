package com.zennetec.mobilesky.ui.velvirex;

import com.zennetec.mobilesky.utils.LinkManager;

import app.browser2.FeatureFlag;

import fu.v;

import logging.FirebaseLogger;

import rt.b;

import sessions.SessionManager;

/**
 * Static setters for AuthenticatedWebView's package-private fields. All of them, userAgent in
 * particular, must be set before setUpWebView reads them.
 */
public final class AuthenticatedWebViewMembersInjector
    implements b<AuthenticatedWebView> {

  public static void setTokenProvider(
      AuthenticatedWebView instance, gv.a<v<String>> tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  public static void setUserTokenProvider(
      AuthenticatedWebView instance, gv.a<String> userTokenProvider) {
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

  public static void setSession(AuthenticatedWebView instance, SessionManager session) {
    instance.session = session;
  }

  public static void setUserAgent(AuthenticatedWebView instance, String userAgent) {
    instance.userAgent = userAgent;
  }
}
