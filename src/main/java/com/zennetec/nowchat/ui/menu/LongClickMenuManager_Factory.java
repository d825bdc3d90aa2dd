/*
 * Assembles long-click menu managers from six collaborators: a conversation string builder, the
 * system clipboard manager, a clip-data builder proxy, a chat repository, a coroutine dispatcher
 * and a feedback UI handler. The providers are stored at construction, and get resolves all six
 * and passes them by position to newInstance, which calls the constructor. No instance is cached,
 * so each get yields a new manager.
 */
package com.zennetec.nowchat.ui.menu;

import android.content.ClipboardManager;

import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class LongClickMenuManager_Factory implements Factory<LongClickMenuManager> {
  /**
   * Each field keeps a provider rather than a value, so nothing is created until get is called.
   */
  private final Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<ClipDataBuilderProxy> clipDataBuilderProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<FeedbackUIHandler> feedbackUiHandlerProvider;

  public LongClickMenuManager_Factory(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<ClipDataBuilderProxy> clipDataBuilderProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    this.clipboardConversationStringBuilderProvider = clipboardConversationStringBuilderProvider;
    this.clipboardManagerProvider = clipboardManagerProvider;
    this.clipDataBuilderProvider = clipDataBuilderProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.feedbackUiHandlerProvider = feedbackUiHandlerProvider;
  }

  @Override
  public LongClickMenuManager get() {
    // Every provider is resolved from left to right before the constructor runs, so a provider
    // that throws stops construction and no partly built manager escapes.
    return newInstance(clipboardConversationStringBuilderProvider.get(), clipboardManagerProvider.get(), clipDataBuilderProvider.get(), chatRepoProvider.get(), coroutineDispatcherProvider.get(), feedbackUiHandlerProvider.get());
  }

  public static LongClickMenuManager_Factory create(
      Provider<ClipboardConversationStringBuilder> clipboardConversationStringBuilderProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<ClipDataBuilderProxy> clipDataBuilderProvider, Provider<ChatRepo> chatRepoProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedbackUIHandler> feedbackUiHandlerProvider) {
    return new LongClickMenuManager_Factory(clipboardConversationStringBuilderProvider, clipboardManagerProvider, clipDataBuilderProvider, chatRepoProvider, coroutineDispatcherProvider, feedbackUiHandlerProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a manager without any providers, for
   * example when the caller already holds the six objects.
   */
  public static LongClickMenuManager newInstance(
      ClipboardConversationStringBuilder clipboardConversationStringBuilder,
      ClipboardManager clipboardManager, ClipDataBuilderProxy clipDataBuilder, ChatRepo chatRepo,
      CoroutineDispatcher coroutineDispatcher, FeedbackUIHandler feedbackUiHandler) {
    return new LongClickMenuManager(clipboardConversationStringBuilder, clipboardManager, clipDataBuilder, chatRepo, coroutineDispatcher, feedbackUiHandler);
  }
}
