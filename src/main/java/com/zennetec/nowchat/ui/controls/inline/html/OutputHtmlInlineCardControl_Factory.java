/*
 * Dagger factory for OutputHtmlInlineCardControl. It keeps one provider for each of the five
 * constructor arguments: the web view client, the chrome client, the base URL string, the URL
 * helper and the long-click menu manager.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.zennetec.nowchat.ui.menu.LongClickMenuManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutputHtmlInlineCardControl_Factory implements Factory<OutputHtmlInlineCardControl> {
  private final Provider<OutputHtmlWebViewClient> webViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> webChromeClientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  private final Provider<LongClickMenuManager> longClickMenuManagerProvider;

  public OutputHtmlInlineCardControl_Factory(Provider<OutputHtmlWebViewClient> webViewClientProvider,
      Provider<OutputHtmlWebChromeClient> webChromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    this.webViewClientProvider = webViewClientProvider;
    this.webChromeClientProvider = webChromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
    this.longClickMenuManagerProvider = longClickMenuManagerProvider;
  }

  @Override
  public OutputHtmlInlineCardControl get() {
    // Each get reads all five providers and builds a new control. Which client or menu manager
    // instances the controls share depends on how those providers are scoped.
    return newInstance(webViewClientProvider.get(), webChromeClientProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get(), longClickMenuManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved before get is called.
   */
  public static OutputHtmlInlineCardControl_Factory create(Provider<OutputHtmlWebViewClient> webViewClientProvider,
      Provider<OutputHtmlWebChromeClient> webChromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider,
      Provider<LongClickMenuManager> longClickMenuManagerProvider) {
    return new OutputHtmlInlineCardControl_Factory(webViewClientProvider, webChromeClientProvider, baseUrlProvider, urlUtilsProvider, longClickMenuManagerProvider);
  }

  /**
   * Builds a control straight from the given values, in the constructor's argument order.
   */
  public static OutputHtmlInlineCardControl newInstance(OutputHtmlWebViewClient webViewClient, OutputHtmlWebChromeClient webChromeClient, String baseUrl, UrlUtils urlUtils, LongClickMenuManager longClickMenuManager) {
    return new OutputHtmlInlineCardControl(webViewClient, webChromeClient, baseUrl, urlUtils, longClickMenuManager);
  }
}
