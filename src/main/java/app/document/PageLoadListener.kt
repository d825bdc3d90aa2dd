/*
 * Turns WebView client callbacks into a one-shot Completable that reports whether a page loaded. A
 * single CompletableSubject holds that state. onPageFinished completes it, and resource, HTTP or
 * SSL errors fail it, but only while it has not yet terminated. Callers subscribe to pageLoaded,
 * which exposes the subject without letting them signal it, so a fresh listener is needed for each
 * load.
 */
package app.document

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject
import op.WebViewClientBase

class PageLoadListener : WebViewClientBase() {
    private val pageLoadedSubject: CompletableSubject = CompletableSubject.create()
    private val pageLoadedCompletable: Completable

    val pageLoaded: Completable
        get() = pageLoadedCompletable

    /**
     * Creates a new PageLoad listener which will wait until a given WebView
     * and its content is ready for use.
     */
    init {
        // hide() stops callers from casting back to the subject and completing or failing it
        // themselves.
        pageLoadedCompletable = pageLoadedSubject.hide()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageLoadedSubject.onComplete()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Once the subject has completed or failed, later errors from the same load are dropped
        // instead of signalled again.
        if (!pageLoadedSubject.hasComplete() && !pageLoadedSubject.hasThrowable()) {
            pageLoadedSubject.onError(Throwable("Error loading webview $error"))
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (!pageLoadedSubject.hasComplete() && !pageLoadedSubject.hasThrowable()) {
            pageLoadedSubject.onError(Throwable("Error loading webview $errorResponse"))
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling the handler refuses the certificate, so the load stops and is reported as a
        // failure.
        handler?.cancel()
        if (!pageLoadedSubject.hasComplete() && !pageLoadedSubject.hasThrowable()) {
            pageLoadedSubject.onError(Throwable("Error loading webview $error"))
        }
    }
}
