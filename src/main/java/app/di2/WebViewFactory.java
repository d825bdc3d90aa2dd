package app.di2;

import android.content.Context;

import com.zennetec.sdk.mam.ui.views.WebView;

/**
 * Supplies a WebView from createWebView. Each get() passes the context through again and keeps
 * nothing.
 */
public final class WebViewFactory implements tt.e<WebView> {
  private final AppModule module;

  private final gv.a<Context> contextProvider;

  public WebViewFactory(AppModule module, gv.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static WebViewFactory create(AppModule module, gv.a<Context> contextProvider) {
    return new WebViewFactory(module, contextProvider);
  }

  public static WebView proxyProvide(AppModule instance, Context context) {
    return tt.j.f(instance.createWebView(context));
  }

  @Override
  public WebView get() {
    return proxyProvide(module, contextProvider.get());
  }
}
