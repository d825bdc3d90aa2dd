/*
 * Creates a WebView through AppModule.provideWebView using a Context fetched from its provider.
 * The module is called on every get(), so each injection receives whatever the module returns for
 * that call, and a null result throws a NullPointerException.
 */
package app.di3;

import android.content.Context;
import android.webkit.WebView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewProvider implements Factory<WebView> {

    private final AppModule module;
    private final Provider<Context> contextProvider;


    public WebViewProvider(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static WebViewProvider create(AppModule module, Provider<Context> contextProvider) {
        return new WebViewProvider(module, contextProvider);
    }


    public static WebView provideWebView(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideWebView(context));
    }


    @Override
    public WebView get() {
        return provideWebView(module, contextProvider.get());
    }

}
