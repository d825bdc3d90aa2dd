/*
 * Creates a WebView through the module's createWebView, using a Context taken from the injected
 * provider on each get.
 */
package app.di2;

import android.content.Context;

import com.zennetec.sdk.mam.ui.views.WebView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewFactory implements Factory<WebView> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public WebViewFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WebViewFactory create(AppModule module, Provider<Context> contextProvider) {
    return new WebViewFactory(module, contextProvider);
  }

  public static WebView proxyProvide(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns no WebView.
    return Preconditions.checkNotNullFromProvides(instance.createWebView(context));
  }

  @Override
  public WebView get() {
    // Since the context is fetched per call, each WebView is requested with whatever Context the
    // provider yields at that moment.
    return proxyProvide(module, contextProvider.get());
  }
}
