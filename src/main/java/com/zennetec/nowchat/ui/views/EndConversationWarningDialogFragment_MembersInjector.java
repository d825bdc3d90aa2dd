/*
 * Fills EndConversationWarningDialogFragment's injectable fields from Dagger providers: the base
 * class's Android injector first, then the UI interaction handler, the theming manager and
 * NowChat. Each provider is queried on every injectMembers call. The static inject methods each
 * set one field directly.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class EndConversationWarningDialogFragment_MembersInjector implements MembersInjector<EndConversationWarningDialogFragment> {
  /**
   * Feeds the injector field declared by DaggerDialogFragment, which that class's own helper sets.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public EndConversationWarningDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * Keeps the providers unresolved until injection runs.
   */
  public static MembersInjector<EndConversationWarningDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new EndConversationWarningDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  @Override
  public void injectMembers(EndConversationWarningDialogFragment instance) {
    // All four fields are set before injectMembers returns. onCreateDialog needs themingManager
    // and the yes handler needs uiInteractionHandler, so reading either one before injection
    // throws.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  /**
   * Each static setter replaces the field outright, so a second injection overwrites the first.
   */
  public static void injectUiInteractionHandler(EndConversationWarningDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectThemingManager(EndConversationWarningDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectNowChat(EndConversationWarningDialogFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }
}
