/*
 * Dagger factory for ClientMessageInlineControl. Its four providers, one per constructor argument,
 * are fixed when the factory is built. get() reads each one and hands the values to newInstance,
 * which calls the control's constructor. create() is a static shortcut to this factory's
 * constructor, so callers never need to use new on the factory itself.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.UIInteractionHandler;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientMessageInlineControl_Factory implements Factory<ClientMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  /**
   * The providers are stored as given and read only later, in get(), so building the factory does
   * not yet create any dependency.
   */
  public ClientMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<MarkdownUtils> markdownUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ClientMessageInlineControl get() {
    // Values are read in the control's constructor order, and all four types differ, so a
    // reordering here would fail to compile rather than wire the control wrongly; each call yields
    // a new control.
    return newInstance(linkLauncherProvider.get(), uiInteractionHandlerProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ClientMessageInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<MarkdownUtils> markdownUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ClientMessageInlineControl_Factory(linkLauncherProvider, uiInteractionHandlerProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Bypasses the providers entirely, so any caller holding ready dependencies gets the same
   * construction path that get() uses.
   */
  public static ClientMessageInlineControl newInstance(LinkLauncher linkLauncher, UIInteractionHandler uiInteractionHandler, MarkdownUtils markdownUtils, LongClickMenuManager longClickMenuManager) {
    return new ClientMessageInlineControl(linkLauncher, uiInteractionHandler, markdownUtils, longClickMenuManager);
  }
}
