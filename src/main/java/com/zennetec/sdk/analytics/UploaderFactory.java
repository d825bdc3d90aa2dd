package com.zennetec.sdk.analytics;

import android.content.Context;

import app.lifecycle.TimedBackgroundObserver;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;

import tt.e;

/**
 * Each get() builds a new AnalyticsUploader with its own empty queue; events enqueued on one
 * instance are never uploaded by another.
 */
public final class UploaderFactory implements e<AnalyticsUploader> {
  private final gv.a<RestClient> apiServiceProvider;

  private final gv.a<UserRepo> userRepoProvider;

  private final gv.a<AuthenticationManager> authManagerProvider;

  private final gv.a<ServiceComponent> componentProvider;

  private final gv.a<Context> contextProvider;

  private final gv.a<fu.u_2> schedulerProvider;

  private final gv.a<TimedBackgroundObserver> observerProvider;

  public UploaderFactory(
      gv.a<RestClient> apiServiceProvider,
      gv.a<UserRepo> userRepoProvider,
      gv.a<AuthenticationManager> authManagerProvider,
      gv.a<ServiceComponent> componentProvider,
      gv.a<Context> contextProvider,
      gv.a<fu.u_2> schedulerProvider,
      gv.a<TimedBackgroundObserver> observerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepoProvider = userRepoProvider;
    this.authManagerProvider = authManagerProvider;
    this.componentProvider = componentProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public AnalyticsUploader get() {
    // All seven dependencies, including the background observer, are resolved at build time and
    // held for the uploader's life.
    return newAnalyticsUploader(
        apiServiceProvider.get(),
        userRepoProvider.get(),
        authManagerProvider.get(),
        componentProvider.get(),
        contextProvider.get(),
        schedulerProvider.get(),
        observerProvider.get());
  }

  public static UploaderFactory create(
      gv.a<RestClient> apiServiceProvider,
      gv.a<UserRepo> userRepoProvider,
      gv.a<AuthenticationManager> authManagerProvider,
      gv.a<ServiceComponent> componentProvider,
      gv.a<Context> contextProvider,
      gv.a<fu.u_2> schedulerProvider,
      gv.a<TimedBackgroundObserver> observerProvider) {
    return new UploaderFactory(
        apiServiceProvider,
        userRepoProvider,
        authManagerProvider,
        componentProvider,
        contextProvider,
        schedulerProvider,
        observerProvider);
  }

  /** Proxies {@link AnalyticsUploader#AnalyticsUploader}. */
  public static AnalyticsUploader newAnalyticsUploader(
      RestClient apiService,
      UserRepo userRepo,
      AuthenticationManager authManager,
      ServiceComponent component,
      Context context,
      fu.u_2 scheduler,
      TimedBackgroundObserver backgroundObserver) {
    // The AnalyticsUploader constructor is package-private, so code outside this package builds
    // one through this method.
    return new AnalyticsUploader(
        apiService, userRepo, authManager, component, context, scheduler, backgroundObserver);
  }
}
