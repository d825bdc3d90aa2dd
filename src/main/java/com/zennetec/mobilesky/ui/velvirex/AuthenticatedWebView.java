/*
 * WebView subclass that loads instance pages with authentication headers. Both constructors inject
 * their fields through the app component reached from the hosting activity, then apply the
 * injected user agent. loadUrlModel checks the URL with urlValidator, waits for a token from
 * tokenProvider, and loads the page with headers on the main thread. reloadUrl reloads the current
 * URL with a given token as a Completable. Token failures are reported, logged to analytics, and
 * trigger a logout when there is no signed-in environment. Pending token subscriptions are kept in
 * disposables and cleared when the view detaches.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.auth.AuthInterceptor;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.general.UrlModel;

import com.zennetec.mobilesky.utils.ContextUtils;

import ui.lifecycle.ErrorReporter;

import app.browser2.FeatureFlag;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import logging.FirebaseLogger;

import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;

public class AuthenticatedWebView extends WebView {
  javax.inject.Provider<Single<String>> tokenProvider;
  javax.inject.Provider<String> userTokenProvider;
  LinkManager urlValidator;
  FirebaseLogger analytics;
  FeatureFlag authState;
  ServiceNowManager session;
  String userAgent;
  /**
   * clear() rather than dispose() is used on detach, so the container still accepts new
   * subscriptions if the view is attached again.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public AuthenticatedWebView(Context context) {
    super(context);
    // If setup fails, the current WebView package version is logged when analytics was injected,
    // and the same exception is rethrown, so construction still fails.
    try {
      setUpWebView();
    } catch (Exception e) {
      if (analytics != null) {
        Bundle bundle = new Bundle();
        bundle.putString("webview_process_crash", android.webkit.WebView.getCurrentWebViewPackage().versionName);
        analytics.logEvent("webview_version", bundle);
      }
      throw e;
    }
  }

  /**
   * Unlike the single-argument constructor, setup failures here propagate without the analytics
   * event.
   */
  public AuthenticatedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setUpWebView();
  }

  /**
   * The context must lead to an activity whose application is SkyNowApp. Injection has to come
   * first, because userAgent is one of the injected fields.
   */
  private void setUpWebView() {
    ((SkyNowApp) ContextUtils.findActivity(getContext()).getApplication())
        .getAppComponent()
        .inject(this);

    getSettings().setUserAgentString(userAgent);
  }

  private Map<String, String> buildHeaders(String token, String userToken) {
    // The Authorization header is only sent while authState is disabled. Cookie authorization is
    // requested first, and the user token is optional.
    Map<String, String> headers = new HashMap<>();
    // Headers go out in this form. For example, with the flag disabled and a user token present,
    // the map holds Authorization, X-AuthorizeByCookieFirst, X-UserToken and
    // X-Interactive-Session.
    if (!authState.isEnabled()){
      headers.put("Authorization", AuthInterceptor.buildBearerHeader(token));
    }
    headers.put("X-AuthorizeByCookieFirst", "true");
    if (userToken != null) {
      headers.put("X-UserToken", userToken);
    }
    // Mark the request as an interactive session.
    headers.put("X-Interactive-Session", "true");
    return headers;
  }

  private void loadWithToken(UrlModel modifiedUrlModel, String token) throws Throwable {
    // The user token is fetched again on every load, so each request uses the current value.
    Map<String, String> headers = buildHeaders(token, userTokenProvider.get());
    super.loadUrl(modifiedUrlModel.getFullUrl(), headers);
  }

  private void handleTokenError(Throwable throwable) throws Throwable {
    // This is the error path of the token Single in loadUrlModel. Nothing is loaded on this path.
    ErrorReporter.report(throwable);
    analytics.log("WebView access token expired", throwable.getMessage());

    // Log out when there is no signed-in environment.
    ServiceComponent environment = session.getEnvironment();
    if (environment == null || !environment.isSignedIn()) {
      session.logout();
    }
  }

  private String reloadWithToken(String token) throws Throwable {
    Map<String, String> headers = buildHeaders(token, userTokenProvider.get());
    // Reloads whatever URL the view currently shows, with fresh headers.
    super.loadUrl(super.getUrl(), headers);
    // The token is returned only so that map has a value to emit, and ignoreElement then drops it.
    return token;
  }

  private void handleLogoutError(Throwable throwable) throws Throwable {
    ErrorReporter.report(throwable);
    analytics.log("Logout: WebView access token expired", throwable.getMessage());
    // Log out when there is no signed-in environment.
    ServiceComponent environment = session.getEnvironment();
    if (environment == null || !environment.isSignedIn()) {
      session.logout();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels token requests that are still pending, so no load runs after the view leaves the
    // window.
    disposables.clear();
  }

  /**
   * Nothing is loaded for a null model, or for a URL that urlValidator.isInstancePageUrl does not
   * accept.
   */
  public void loadUrlModel(UrlModel modifiedUrlModel) {
    if (modifiedUrlModel == null) {
      return;
    }
    if (!urlValidator.isInstancePageUrl(modifiedUrlModel.getFullUrl())) {
      return;
    }
    // Each call adds a new subscription without cancelling earlier ones, so two quick calls can
    // both load.
    Disposable disposable = tokenProvider.get()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(token -> loadWithToken(modifiedUrlModel, token), this::handleTokenError);
    disposables.add(disposable);
  }

  public Completable reloadUrl(String tokenToRetry) {
    // Nothing happens until the caller subscribes. doOnError runs the logout check, and the error
    // still reaches the subscriber.
    return Single.just(tokenToRetry)
        .observeOn(AndroidSchedulers.mainThread())
        .map(this::reloadWithToken)
        .doOnError(this::handleLogoutError)
        .ignoreElement();
  }
}
