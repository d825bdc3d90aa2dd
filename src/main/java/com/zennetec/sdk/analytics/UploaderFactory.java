/*
 * Dagger factory for AnalyticsUploader from seven dependencies. get() resolves all of them and
 * passes them through newAnalyticsUploader to the package-private constructor, which also
 * registers the new uploader with the resolved TimedBackgroundObserver. Nothing is cached here, so
 * each get() creates another uploader and another background listener, each with its own event
 * queue.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;

import app.lifecycle.TimedBackgroundObserver;
import app.servicenow.RestClient;
import app.servicenow.ServiceComponent;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;

import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.rxjava3.core.Scheduler;
public final class UploaderFactory implements Factory<AnalyticsUploader> {
  private final Provider<RestClient> apiServiceProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<ServiceComponent> componentProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Resolved in get() and used by the constructor, which adds the uploader to it as a listener.
   */
  private final Provider<TimedBackgroundObserver> observerProvider;

  public UploaderFactory(
      Provider<RestClient> apiServiceProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<ServiceComponent> componentProvider,
      Provider<Context> contextProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<TimedBackgroundObserver> observerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userRepoProvider = userRepoProvider;
    this.authManagerProvider = authManagerProvider;
    this.componentProvider = componentProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.observerProvider = observerProvider;
  }

  /**
   * Creating the uploader does more than allocate: the observer gains a listener, so repeated
   * calls lead to repeated flushes on backgrounding.
   */
  @Override
  public AnalyticsUploader get() {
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
      Provider<RestClient> apiServiceProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<ServiceComponent> componentProvider,
      Provider<Context> contextProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<TimedBackgroundObserver> observerProvider) {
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
      Scheduler scheduler,
      TimedBackgroundObserver backgroundObserver) {
    // Reaches the package-private constructor, so calling this also registers the listener, just
    // as get() does.
    return new AnalyticsUploader(
        apiService, userRepo, authManager, component, context, scheduler, backgroundObserver);
  }
}
