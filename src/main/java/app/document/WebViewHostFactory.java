package app.document;

import android.os.Looper;
import android.webkit.WebView;

import fu.u_2;

import tt.e;

public final class WebViewHostFactory implements e<WebViewEnvironment> {
    private final gv.a<WebView> webViewProvider;
    private final gv.a<u_2> executorProvider;
    private final gv.a<Looper> looperProvider;

    public WebViewHostFactory(gv.a<WebView> webViewProvider, gv.a<Looper> looperProvider, gv.a<u_2> executorProvider) {
        this.webViewProvider = webViewProvider;
        this.looperProvider = looperProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewHostFactory create(gv.a<WebView> webViewProvider, gv.a<Looper> looperProvider, gv.a<u_2> executorProvider) {
        return new WebViewHostFactory(webViewProvider, looperProvider, executorProvider);
    }

    /**
     * Only the looper and executor arrive resolved. The WebView arrives as a provider.
     */
    public static WebViewEnvironment newInstance(gv.a<WebView> webViewProvider, Looper looper, u_2 executor) {
        return new WebViewEnvironment(webViewProvider, looper, executor);
    }

    @Override
    public WebViewEnvironment get() {
        // The WebView provider is passed unresolved, so no WebView is obtained when the
        // environment is built.
        return newInstance(this.webViewProvider, this.looperProvider.get(), this.executorProvider.get());
    }
}
