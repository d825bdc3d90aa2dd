/*
 * Dagger factory for LinkLauncher. Each get draws a UrlUtils and a NowChat from their providers
 * and builds a new LinkLauncher from them. create only stores the providers, and newInstance calls
 * the constructor directly with values the caller supplies.
 */
package com.zennetec.nowchat.utilities;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.helpers.UrlUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkLauncher_Factory implements Factory<LinkLauncher> {
  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<NowChat> nowChatProvider;

  public LinkLauncher_Factory(Provider<UrlUtils> urlUtilsProvider, Provider<NowChat> nowChatProvider) {
    this.urlUtilsProvider = urlUtilsProvider;
    this.nowChatProvider = nowChatProvider;
  }

  @Override
  public LinkLauncher get() {
    return newInstance(urlUtilsProvider.get(), nowChatProvider.get());
  }

  public static LinkLauncher_Factory create(Provider<UrlUtils> urlUtilsProvider, Provider<NowChat> nowChatProvider) {
    return new LinkLauncher_Factory(urlUtilsProvider, nowChatProvider);
  }

  public static LinkLauncher newInstance(UrlUtils urlUtils, NowChat nowChat) {
    return new LinkLauncher(urlUtils, nowChat);
  }
}
