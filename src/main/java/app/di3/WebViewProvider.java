package app.di3;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewProvider implements tt.e<WebView> {

    private final AppModule module;
    private final gv.a<Context> contextProvider;


    public WebViewProvider(AppModule module, gv.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static WebViewProvider create(AppModule module, gv.a<Context> contextProvider) {
        return new WebViewProvider(module, contextProvider);
    }


    public static WebView provideWebView(AppModule module, Context context) {
        return tt.j.f(module.provideWebView(context));
    }


    /**
     * Nothing is cached here: every call fetches the context and asks the module for a WebView
     * again.
     */
    @Override
    public WebView get() {
        return provideWebView(module, contextProvider.get());
    }

}
