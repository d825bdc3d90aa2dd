/*
 * Dagger factory for OutputHtmlWebViewClient. It keeps providers for the link launcher, the asset
 * manager and the NowChat instance, and passes them to the constructor in that order.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import android.content.res.AssetManager;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.utilities.LinkLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutputHtmlWebViewClient_Factory implements Factory<OutputHtmlWebViewClient> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<NowChat> nowChatProvider;

  public OutputHtmlWebViewClient_Factory(Provider<LinkLauncher> linkLauncherProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<NowChat> nowChatProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public OutputHtmlWebViewClient get() {
    // Each get reads all three providers and builds a new client, so the asset manager and logger
    // it uses are whatever those providers give at that moment.
    return newInstance(linkLauncherProvider.get(), assetManagerProvider.get(), nowChatProvider.get());
  }

  public static OutputHtmlWebViewClient_Factory create(Provider<LinkLauncher> linkLauncherProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<NowChat> nowChatProvider) {
    return new OutputHtmlWebViewClient_Factory(linkLauncherProvider, assetManagerProvider, nowChatProvider);
  }

  public static OutputHtmlWebViewClient newInstance(LinkLauncher linkLauncher, AssetManager assetManager, NowChat nowChat) {
    return new OutputHtmlWebViewClient(linkLauncher, assetManager, nowChat);
  }
}
