/*
 * Dagger factory for WebViewMarkwonPlugin: create() only stores the provider, and each get()
 * resolves a WebViewLinkResolver and wraps it in a new plugin, so every call yields a separate
 * plugin.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewMarkwonPlugin_Factory implements Factory<WebViewMarkwonPlugin> {
  private final Provider<WebViewLinkResolver> webViewLinkResolverProvider;

  public WebViewMarkwonPlugin_Factory(Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
    this.webViewLinkResolverProvider = webViewLinkResolverProvider;
  }

  @Override
  public WebViewMarkwonPlugin get() {
    return newInstance(webViewLinkResolverProvider.get());
  }

  public static WebViewMarkwonPlugin_Factory create(Provider<WebViewLinkResolver> webViewLinkResolverProvider) {
    return new WebViewMarkwonPlugin_Factory(webViewLinkResolverProvider);
  }

  /**
   * Builds from a resolver already in hand, without going through the provider.
   */
  public static WebViewMarkwonPlugin newInstance(WebViewLinkResolver webViewLinkResolver) {
    return new WebViewMarkwonPlugin(webViewLinkResolver);
  }
}
