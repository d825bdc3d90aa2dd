/*
 * Dagger factory for MarkdownUtils. Every get builds a new MarkdownUtils around the
 * WebViewMarkwonPlugin that its provider returns at that moment. create only stores the provider,
 * and newInstance takes the plugin directly.
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MarkdownUtils_Factory implements Factory<MarkdownUtils> {
  private final Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider;

  public MarkdownUtils_Factory(Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
    this.webViewMarkwonPluginProvider = webViewMarkwonPluginProvider;
  }

  @Override
  public MarkdownUtils get() {
    return newInstance(webViewMarkwonPluginProvider.get());
  }

  public static MarkdownUtils_Factory create(Provider<WebViewMarkwonPlugin> webViewMarkwonPluginProvider) {
    return new MarkdownUtils_Factory(webViewMarkwonPluginProvider);
  }

  public static MarkdownUtils newInstance(WebViewMarkwonPlugin webViewMarkwonPlugin) {
    return new MarkdownUtils(webViewMarkwonPlugin);
  }
}
