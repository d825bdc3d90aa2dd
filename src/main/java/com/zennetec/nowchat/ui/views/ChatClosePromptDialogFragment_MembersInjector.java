/*
 * Fills the injectable fields of ChatClosePromptDialogFragment from Dagger providers.
 * injectMembers first sets the Android injector declared by DaggerDialogFragment, then the UI
 * interaction handler, the theming manager and the NowChat instance. Each value is taken from its
 * provider at injection time. The static inject methods set one field each and need no injector
 * instance.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class ChatClosePromptDialogFragment_MembersInjector implements MembersInjector<ChatClosePromptDialogFragment> {
  /**
   * Feeds the base class's own injector field, which is set before any of this fragment's fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<ThemingManager> themingManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public ChatClosePromptDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.themingManagerProvider = themingManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  /**
   * Wraps the four providers without resolving any of them; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<ChatClosePromptDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
    return new ChatClosePromptDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
  }

  @Override
  public void injectMembers(ChatClosePromptDialogFragment instance) {
    // The base-class field is set first. The fragment's lateinit fields stay unset until the lines
    // below run, and reading one of them before then throws.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUiInteractionHandler(instance, uiInteractionHandlerProvider.get());
    injectThemingManager(instance, themingManagerProvider.get());
    injectNowChat(instance, nowChatProvider.get());
  }

  public static void injectUiInteractionHandler(ChatClosePromptDialogFragment instance, UIInteractionHandler uiInteractionHandler) {
    instance.uiInteractionHandler = uiInteractionHandler;
  }

  public static void injectThemingManager(ChatClosePromptDialogFragment instance, ThemingManager themingManager) {
    instance.themingManager = themingManager;
  }

  public static void injectNowChat(ChatClosePromptDialogFragment instance, NowChat nowChat) {
    instance.nowChat = nowChat;
  }
}
