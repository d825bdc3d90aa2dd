/*
 * Owns one WebView used to run JavaScript, and moves every call on it onto the main thread through
 * Rx schedulers. initialize swaps in a fresh WebView and registers bridges. evaluate runs the
 * environment scripts once and then the caller's script. reset strips and reattaches the bridges
 * and reloads a blank page, so the environment scripts run again on the next evaluate. The
 * webView, the bridge list, the environment scripts and the environmentReady flag are shared
 * state, and evaluate fails unless initialize has run first.
 */
package app.document

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebView
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import javax.inject.Provider
import timber.log.Timber

class WebViewEnvironment(
    private val webViewProvider: Provider<WebView>,
    private val mainLooper: Looper,
    private val mainThreadScheduler: Scheduler
) {
    /**
     * Null until initialize runs, and null again after destroy; evaluate returns an error while it
     * is null.
     */
    private var webView: WebView? = null
    /**
     * Keeps the registered bridges so that reset can remove them and re-add them by name.
     */
    private val jsBridges: MutableList<JsBridge> = ArrayList()
    private var environmentScripts: String? = null
    /**
     * Set only after the environment scripts have run in the current page; a new WebView or a new
     * page load clears it.
     */
    private var environmentReady = false

    /**
     * Nothing happens until a subscriber arrives. The WebView is then destroyed and all state is
     * cleared on the main thread scheduler.
     */
    fun destroy(): Completable {
        return Completable.fromAction {
            if (webView != null) {
                webView!!.destroy()
            }
            webView = null
            environmentReady = false
            environmentScripts = null
        }.subscribeOn(mainThreadScheduler)
    }

    @SuppressLint("CheckResult", "JavascriptInterface")
    fun initialize(environmentScripts: String?, jsBridges: List<JsBridge>?): Completable {
        return Completable.fromAction {
            this.environmentScripts = environmentScripts
            // Always replace the current WebView with a freshly provided one
            if (webView != null) {
                webView!!.destroy()
            }
            // Each call takes a new instance from the provider, so bridges and cached content from
            // the old WebView are not carried over.
            webView = webViewProvider.get()
            webView?.clearCache(true)
            environmentReady = false
            jsBridges?.let { bridges ->
                for (bridge in bridges) {
                    webView?.addJavascriptInterface(bridge, bridge.name)
                }
            }
            this.jsBridges.clear()
            // A null bridge list leaves the new WebView without interfaces and empties the stored
            // list.
            this.jsBridges.addAll(jsBridges ?: emptyList())
        }
            .doOnComplete {
                Timber.v("Successfully reset js environment")
            }
            .doOnError {
                Timber.v("Error resetting js environment")
            }.subscribeOn(mainThreadScheduler)
    }

    @SuppressLint("CheckResult")
    fun reset(): Completable {
        // From another thread the chain is wrapped in Completable.create. The wrapper forwards its
        // error or completion and ties the inner subscription's disposal to the emitter.
        val mainThreadCompletable = if (mainLooper.isCurrentThread) {
            buildResetChain()
        } else {
            Completable.create { emitter ->
                emitter.setDisposable(buildResetChain().subscribeBy({ throwable ->
                    emitter.onError(
                        throwable
                    )
                }, {
                    emitter.onComplete()
                }))
            }
        }
        return mainThreadCompletable
    }

    /**
     * Builds the ordered reset chain:
     * 1. Remove existing JavaScript bridges (main thread)
     * 2. Re-add the JavaScript bridges (main thread)
     * 3. Navigate to a blank page and wait for it to finish loading
     */
    private fun buildResetChain(): Completable {
        val removeJsBridges = Completable
            .fromAction { removeJsBridges() }
            .subscribeOn(mainThreadScheduler)

        val addJsBridges = Completable
            .defer { reattachBridges() }
            .subscribeOn(mainThreadScheduler)

        // The wait subscribes on a new thread, while loadBlankPageAndWait moves the loadUrl call
        // itself back onto the main scheduler.
        val loadJsEnvironment = Completable
            .defer { loadBlankPageAndWait() }
            .subscribeOn(Schedulers.newThread())
        // Bridges must be re-added before the blank page loads, because WebView shows injected
        // objects to JavaScript only after the next page load.
        return removeJsBridges
            .andThen(addJsBridges)
            .andThen(loadJsEnvironment)
            .doOnComplete { logEnvironmentReset() }
            .doOnError(ResetErrorHandler)
    }

    private fun removeJsBridges() {
        for (bridge in jsBridges) {
            webView?.removeJavascriptInterface(bridge.name)
        }
    }


    /**
     * Completes at once if there is no WebView. On the main looper it returns the installation
     * chain directly. Elsewhere it blocks inside Completable.create until the installation
     * finishes on the main scheduler.
     */
    private fun addJsBridgesIfReady(jsBridges: List<JsBridge>?): Completable {
        return when {
            webView != null -> {
                if (mainLooper.isCurrentThread) {
                    createBridgeInstallation(jsBridges)
                } else {
                    Completable.create { emitter ->
                        addJsBridgesOnMainThread(
                            jsBridges,
                            emitter
                        )
                    }
                }
            }
            else -> {
                Completable.complete()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun addJsBridges(jsBridges: List<JsBridge>?): Completable {
        // defer checks webView when a subscriber arrives, not when addJsBridges is called.
        return Completable.defer { addJsBridgesIfReady(jsBridges) }
    }


    fun evaluate(script: String): Single<String> {
        // Both fields are read once, so the null checks and the evaluation use the same values
        // even if initialize or destroy changes them afterwards.
        val currentWebView = webView
        val currentEnvironmentScripts = environmentScripts
        return if (currentWebView != null) {
            if (currentEnvironmentScripts != null) {
                if (mainLooper.isCurrentThread) {
                    evaluateScript(currentWebView, script, currentEnvironmentScripts)
                } else {
                    Single.create<String> { emitter ->
                        evaluateScriptOnMainThread(
                            currentWebView,
                            script,
                            currentEnvironmentScripts,
                            emitter
                        )
                    }
                }
            } else {
                Single.error(Throwable("Evaluating script when environment scripts are not set"))
            }
        } else {
            Single.error(Throwable("Evaluating script in an uninitialized webview"))
        }
    }

    private fun reattachBridges(): Completable {
        return createBridgeInstallation(jsBridges)
    }

    private fun loadBlankPageAndWait(): Completable {
        // A new listener is created for each reset because its subject can terminate only once.
        val pageLoadListener = PageLoadListener()
        return Completable.fromAction { loadBlankPage(pageLoadListener) }
            .subscribeOn(mainThreadScheduler)
            .andThen(pageLoadListener.pageLoaded)
    }

    private fun loadBlankPage(pageLoadListener: PageLoadListener) {
        webView?.webViewClient  = pageLoadListener
        webView?.loadUrl("about:blank")
        // The new page loses whatever the environment scripts defined, so clearing the flag makes
        // the next evaluate run them again.
        environmentReady = false
    }

    private fun logEnvironmentReset() {
        Timber.v("Successfully reset js environment")
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun evaluateScript(
        webView: WebView,
        script: String,
        environmentScripts: String
    ): Single<String> {
        // Load the environment scripts first if needed, then evaluate the script on the main thread
        return Completable.defer { prepareScriptEnvironment(webView, environmentScripts) }
            .andThen(Single.defer { createScriptResult(webView, script) })
            .subscribeOn(mainThreadScheduler)
    }

    private fun prepareScriptEnvironment(
        webView: WebView,
        environmentScripts: String
    ): Completable {
        return if (!environmentReady) { // Make sure the JS Environment is ready for the current WebView
            val subject = CompletableSubject.create()
            // JavaScript must be enabled before evaluateJavascript can run the environment
            // scripts.
            webView.settings.javaScriptEnabled = true
            // The callback fires after the scripts have run, whatever they return, so completion
            // waits for them.
            webView.evaluateJavascript(environmentScripts) {
                Timber.d("Webview ready for use")
                environmentReady = true
                subject.onComplete()
            }
            subject
        } else {
            Completable.complete()
        }
    }

    private fun createScriptResult(webView: WebView, script: String): SingleSource<String> {
        val subject = SingleSubject.create<String>()
        // evaluateJavascript passes the result JSON-encoded, so a string result arrives wrapped in
        // quotes.
        webView.evaluateJavascript(script) { escapedResult -> onScriptResult(subject, escapedResult) }
        return subject
    }

    private fun onScriptResult(subject: SingleSubject<String>, escapedResult: String?) {
        // A null, empty or literal "null" result counts as a failure. For example, a script whose
        // last value is undefined yields "null" and fails the Single.
        if (escapedResult == null || escapedResult.isEmpty() || escapedResult == "null") {
            val errorMessage = "Error running script. Received result: $escapedResult"
            Timber.e(errorMessage)
            subject.onError(Throwable(errorMessage))
        } else {
            subject.onSuccess(escapedResult)
        }
    }

    private fun addJsBridgesOnMainThread(jsBridges: List<JsBridge>?, emitter: CompletableEmitter) {
        // Blocks the subscribing thread until every bridge has been installed on the main
        // scheduler, then signals the outer emitter.
        createBridgeInstallation(jsBridges).blockingSubscribe({ completeEmitter(emitter) }) { throwable ->
            emitter.onError(
                throwable
            )
        }
    }

    private fun completeEmitter(emitter: CompletableEmitter) {
        emitter.onComplete()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createBridgeInstallation(jsBridges: List<JsBridge>?): Completable {
        var installation: Completable? = null
        if (jsBridges != null) {
            val bridgeCompletables: MutableList<Completable> = ArrayList(jsBridges.size)
            for (bridge in jsBridges) {
                val bridgeCompletable = Completable.fromAction { installJsBridge(bridge) }
                    .subscribeOn(mainThreadScheduler)
                bridgeCompletables.add(bridgeCompletable)
            }
            // concat installs the bridges one after another in list order; with a null list an
            // already complete Completable is returned.
            installation = Completable.concat(bridgeCompletables)
        }
        return installation ?: Completable.complete()
    }


    private fun installJsBridge(bridge: JsBridge) {
        webView?.addJavascriptInterface(bridge, bridge.name)
    }

    private fun evaluateScriptOnMainThread(
        webView: WebView,
        script: String,
        environmentScripts: String,
        emitter: SingleEmitter<String>
    ) {
        // Blocks the subscribing thread until evaluateScript, scheduled on the main thread, emits,
        // then passes its result or error to the outer emitter.
        evaluateScript(webView, script, environmentScripts).blockingSubscribe(
            { result -> emitter.onSuccess(result) },
            { throwable -> emitter.onError(throwable) })
    }

    /**
     * Only logs; doOnError does not swallow the error.
     */
    private object ResetErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.v("Error resetting js environment")
        }
    }

    companion object
}
