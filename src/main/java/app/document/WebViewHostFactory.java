/*
 * Builds WebViewEnvironment objects as a Dagger Factory from a WebView provider, a Looper and an
 * RxJava Scheduler. get() resolves the Looper and the Scheduler at once but passes the WebView
 * provider unresolved, so creating the environment does not create a WebView.
 */
package app.document;

import android.os.Looper;
import android.webkit.WebView;

import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebViewHostFactory implements Factory<WebViewEnvironment> {
    private final Provider<WebView> webViewProvider;
    private final Provider<Scheduler> executorProvider;
    private final Provider<Looper> looperProvider;

    /**
     * The parameter order is webView, looper, then executor, and newInstance keeps it, although
     * the fields are declared in a different order.
     */
    public WebViewHostFactory(Provider<WebView> webViewProvider, Provider<Looper> looperProvider, Provider<Scheduler> executorProvider) {
        this.webViewProvider = webViewProvider;
        this.looperProvider = looperProvider;
        this.executorProvider = executorProvider;
    }

    public static WebViewHostFactory create(Provider<WebView> webViewProvider, Provider<Looper> looperProvider, Provider<Scheduler> executorProvider) {
        return new WebViewHostFactory(webViewProvider, looperProvider, executorProvider);
    }

    public static WebViewEnvironment newInstance(Provider<WebView> webViewProvider, Looper looper, Scheduler executor) {
        return new WebViewEnvironment(webViewProvider, looper, executor);
    }

    @Override
    public WebViewEnvironment get() {
        return newInstance(this.webViewProvider, this.looperProvider.get(), this.executorProvider.get());
    }
}
