/*
 * Dagger factory for ServerMessageInlineControl. It needs a link launcher, markdown utilities and
 * a long-click menu manager, which are the client message factory's dependencies without the
 * interaction handler. get() reads all three providers on each call and passes them to
 * newInstance; create() wraps this factory's constructor.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import com.zennetec.nowchat.utilities.LinkLauncher;
import com.zennetec.nowchat.utilities.MarkdownUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerMessageInlineControl_Factory implements Factory<ServerMessageInlineControl> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<MarkdownUtils> markdownUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public ServerMessageInlineControl_Factory(Provider<LinkLauncher> linkLauncherProvider, Provider<MarkdownUtils> markdownUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.markdownUtilsProvider = markdownUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public ServerMessageInlineControl get() {
    // Three distinct types in the control's constructor order; every call yields a new control.
    return newInstance(linkLauncherProvider.get(), markdownUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  public static ServerMessageInlineControl_Factory create(Provider<LinkLauncher> linkLauncherProvider, Provider<MarkdownUtils> markdownUtilsProvider, Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new ServerMessageInlineControl_Factory(linkLauncherProvider, markdownUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Lets callers with ready dependencies build the control without providers.
   */
  public static ServerMessageInlineControl newInstance(LinkLauncher linkLauncher, MarkdownUtils markdownUtils, LongClickMenuManager longClickMenuManager) {
    return new ServerMessageInlineControl(linkLauncher, markdownUtils, longClickMenuManager);
  }
}
