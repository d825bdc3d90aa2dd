/*
 * Produces feedback services from a platform service and a coroutine dispatcher. get resolves both
 * providers and calls newInstance, which invokes the constructor, so each call returns a new
 * service. create and the public constructor are equivalent ways to obtain the factory.
 */
package com.zennetec.nowchat.ui.menu.feedback;

import com.zennetec.nowchat.network.PlatformService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FeedbackService_Factory implements Factory<FeedbackService> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedbackService_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedbackService get() {
    // The platform service provider is read first and the dispatcher second, matching the
    // constructor's argument order.
    return newInstance(platformServiceProvider.get(), dispatcherProvider.get());
  }

  public static FeedbackService_Factory create(
      Provider<PlatformService> platformServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedbackService_Factory(platformServiceProvider, dispatcherProvider);
  }

  public static FeedbackService newInstance(PlatformService platformService,
      CoroutineDispatcher dispatcher) {
    return new FeedbackService(platformService, dispatcher);
  }
}
