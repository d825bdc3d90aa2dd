/*
 * Dagger factory for OutputHtmlWebChromeClient. The activity provider is typed ChatActivity, so
 * clients built here always place full-screen video over the chat activity's window. Each get
 * reads both providers and builds a new client.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.ui.ChatActivity;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutputHtmlWebChromeClient_Factory implements Factory<OutputHtmlWebChromeClient> {
  private final Provider<ChatActivity> activityProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  public OutputHtmlWebChromeClient_Factory(Provider<ChatActivity> activityProvider,
      Provider<LinkLauncher> linkLauncherProvider) {
    this.activityProvider = activityProvider;
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public OutputHtmlWebChromeClient get() {
    return newInstance(activityProvider.get(), linkLauncherProvider.get());
  }

  public static OutputHtmlWebChromeClient_Factory create(Provider<ChatActivity> activityProvider,
      Provider<LinkLauncher> linkLauncherProvider) {
    return new OutputHtmlWebChromeClient_Factory(activityProvider, linkLauncherProvider);
  }

  public static OutputHtmlWebChromeClient newInstance(ChatActivity activity, LinkLauncher linkLauncher) {
    return new OutputHtmlWebChromeClient(activity, linkLauncher);
  }
}
