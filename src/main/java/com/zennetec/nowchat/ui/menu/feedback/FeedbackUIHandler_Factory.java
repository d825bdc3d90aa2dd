/*
 * Builds feedback UI handlers from a dispatcher, a feedback service, a chat repository, a guest
 * session id source, resources and a NowChat object. get resolves five of the providers and calls
 * newInstance, which calls the constructor, so every call gives a new handler. The guest session
 * id is handled differently: its provider is passed through unresolved rather than read here.
 */
package com.zennetec.nowchat.ui.menu.feedback;

import android.content.res.Resources;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class FeedbackUIHandler_Factory implements Factory<FeedbackUIHandler> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackService> feedbackServiceProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  /**
   * Kept as a provider of String rather than a String, and this factory never calls get on it.
   */
  private final Provider<String> guestSessionIdProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NowChat> nowChatProvider;

  public FeedbackUIHandler_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackServiceProvider = feedbackServiceProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.guestSessionIdProvider = guestSessionIdProvider;
    this.resourcesProvider = resourcesProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public FeedbackUIHandler get() {
    // guestSessionIdProvider is passed as it is, without get, so building the handler reads no
    // session id. The other five providers are resolved in argument order first.
    return newInstance(coroutineDispatcherProvider.get(), feedbackServiceProvider.get(), chatRepoProvider.get(), guestSessionIdProvider, resourcesProvider.get(), nowChatProvider.get());
  }

  public static FeedbackUIHandler_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackService> feedbackServiceProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<String> guestSessionIdProvider, Provider<Resources> resourcesProvider,
      Provider<NowChat> nowChatProvider) {
    return new FeedbackUIHandler_Factory(coroutineDispatcherProvider, feedbackServiceProvider, chatRepoProvider, guestSessionIdProvider, resourcesProvider, nowChatProvider);
  }

  /**
   * Unlike the other arguments, the fourth is a Provider, so direct callers must wrap the session
   * id rather than pass a plain string.
   */
  public static FeedbackUIHandler newInstance(CoroutineDispatcher coroutineDispatcher,
      FeedbackService feedbackService, ChatRepo chatRepo, Provider<String> guestSessionIdProvider,
      Resources resources, NowChat nowChat) {
    return new FeedbackUIHandler(coroutineDispatcher, feedbackService, chatRepo, guestSessionIdProvider, resources, nowChat);
  }
}
