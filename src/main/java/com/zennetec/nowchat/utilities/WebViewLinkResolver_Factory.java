/*
 * Dagger factory for WebViewLinkResolver: each get() asks the stored provider for a LinkLauncher
 * and builds a new resolver around it, while newInstance() builds one from a launcher already in
 * hand.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewLinkResolver_Factory implements Factory<WebViewLinkResolver> {
  private final Provider<LinkLauncher> linkLauncherProvider;

  public WebViewLinkResolver_Factory(Provider<LinkLauncher> linkLauncherProvider) {
    this.linkLauncherProvider = linkLauncherProvider;
  }

  @Override
  public WebViewLinkResolver get() {
    return newInstance(linkLauncherProvider.get());
  }

  public static WebViewLinkResolver_Factory create(Provider<LinkLauncher> linkLauncherProvider) {
    return new WebViewLinkResolver_Factory(linkLauncherProvider);
  }

  public static WebViewLinkResolver newInstance(LinkLauncher linkLauncher) {
    return new WebViewLinkResolver(linkLauncher);
  }
}
