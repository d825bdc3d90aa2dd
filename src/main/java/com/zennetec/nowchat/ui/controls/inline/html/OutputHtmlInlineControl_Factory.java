/*
 * Dagger factory for OutputHtmlInlineControl. It keeps four providers, one for each constructor
 * argument: the web view client, the chrome client, the base URL string and the URL helper.
 */
package com.zennetec.nowchat.ui.controls.inline.html;

import com.zennetec.nowchat.helpers.UrlUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutputHtmlInlineControl_Factory implements Factory<OutputHtmlInlineControl> {
  private final Provider<OutputHtmlWebViewClient> webViewClientProvider;

  private final Provider<OutputHtmlWebChromeClient> webChromeClientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public OutputHtmlInlineControl_Factory(Provider<OutputHtmlWebViewClient> webViewClientProvider,
      Provider<OutputHtmlWebChromeClient> webChromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    this.webViewClientProvider = webViewClientProvider;
    this.webChromeClientProvider = webChromeClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public OutputHtmlInlineControl get() {
    // Each get reads all four providers and builds a new control; whether controls share clients
    // depends on how those providers are scoped.
    return newInstance(webViewClientProvider.get(), webChromeClientProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get());
  }

  /**
   * Only stores the providers; the dependencies are resolved in get.
   */
  public static OutputHtmlInlineControl_Factory create(Provider<OutputHtmlWebViewClient> webViewClientProvider,
      Provider<OutputHtmlWebChromeClient> webChromeClientProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new OutputHtmlInlineControl_Factory(webViewClientProvider, webChromeClientProvider, baseUrlProvider, urlUtilsProvider);
  }

  public static OutputHtmlInlineControl newInstance(OutputHtmlWebViewClient webViewClient, OutputHtmlWebChromeClient webChromeClient, String baseUrl, UrlUtils urlUtils) {
    return new OutputHtmlInlineControl(webViewClient, webChromeClient, baseUrl, urlUtils);
  }
}
