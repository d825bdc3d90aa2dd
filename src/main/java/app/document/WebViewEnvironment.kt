package app.document

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.WebView

/**
 * Holds one WebView at a time, plus the bridges and environment scripts installed into it. WebView
 * calls go through mainThreadScheduler or run after a mainLooper check, because a WebView may only
 * be used from its own thread.
 */
class WebViewEnvironment(
    private val webViewProvider: gv.a<WebView>,
    private val mainLooper: Looper,
    private val mainThreadScheduler: fu.u_2
) {
    private var webView: WebView? = null
    private val jsBridges: MutableList<JsBridge> = ArrayList()
    private var environmentScripts: String? = null
    /**
     * True only after environmentScripts have run in the current page. A new WebView or a page
     * load clears it, so the scripts run again before the next evaluation.
     */
    private var environmentReady = false

    fun destroy(): fu.b {
        // After destroy, evaluate fails with the uninitialized error until initialize runs again.
        return fu.b.E {
            if (webView != null) {
                webView!!.destroy()
            }
            webView = null
            environmentReady = false
            environmentScripts = null
        }.Z(mainThreadScheduler)
    }

    @SuppressLint("CheckResult", "JavascriptInterface")
    fun initialize(environmentScripts: String?, jsBridges: List<JsBridge>?): fu.b {
        return fu.b.E {
            this.environmentScripts = environmentScripts
            // Always replace the current WebView with a freshly provided one
            if (webView != null) {
                webView!!.destroy()
            }
            webView = webViewProvider.get()
            webView?.clearCache(true)
            environmentReady = false
            jsBridges?.let { bridges ->
                for (bridge in bridges) {
                    webView?.addJavascriptInterface(bridge, bridge.name)
                }
            }
            // The list is kept so reset can remove and re-add the same bridges by name. A null
            // argument empties it rather than keeping the old bridges.
            this.jsBridges.clear()
            this.jsBridges.addAll(jsBridges ?: emptyList())
        }
            .y {
                p20.a.a_6.j("Successfully reset js environment")
            }
            .z {
                p20.a.a_6.j("Error resetting js environment")
            }.Z(mainThreadScheduler)
    }

    @SuppressLint("CheckResult")
    fun reset(): fu.b {
        // Off the main looper, the chain is started inside a new completable, and its emitter
        // receives the chain's error or completion.
        val mainThreadCompletable = if (mainLooper.isCurrentThread) {
            buildResetChain()
        } else {
            fu.b.s { emitter ->
                yu.f.d(buildResetChain(), { throwable ->
                    emitter.a(
                        throwable
                    )
                }, {
                    emitter.onComplete()
                })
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
    private fun buildResetChain(): fu.b {
        val removeJsBridges = fu.b
            .E { removeJsBridges() }
            .Z(mainThreadScheduler)

        val addJsBridges = fu.b
            .t { reattachBridges() }
            .Z(mainThreadScheduler)

        // The blank page load comes last because WebView exposes objects from
        // addJavascriptInterface only after the next page load. The load also clears
        // environmentReady.
        val loadJsEnvironment = fu.b
            .t { loadBlankPageAndWait() }
            .Z(dv.a.e())
        return removeJsBridges
            .h(addJsBridges)
            .h(loadJsEnvironment)
            .y { logEnvironmentReset() }
            .z(ResetErrorHandler)
    }

    private fun removeJsBridges() {
        // Bridges are removed under the same name they were added with.
        for (bridge in jsBridges) {
            webView?.removeJavascriptInterface(bridge.name)
        }
    }


    private fun addJsBridgesIfReady(jsBridges: List<JsBridge>?): fu.b {
        return when {
            webView != null -> {
                if (mainLooper.isCurrentThread) {
                    createBridgeInstallation(jsBridges)
                } else {
                    fu.b.s { emitter ->
                        addJsBridgesOnMainThread(
                            jsBridges,
                            emitter
                        )
                    }
                }
            }
            else -> {
                // With no WebView yet, no bridge is attached.
                fu.b.o()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun addJsBridges(jsBridges: List<JsBridge>?): fu.b {
        // Bridges added here are not stored in jsBridges, so a later reset will not re-add them.
        return fu.b.t { addJsBridgesIfReady(jsBridges) }
    }


    fun evaluate(script: String): fu.v<String> {
        // Both fields are read once, so the null checks and the evaluation use the same values
        // even if initialize or destroy runs meanwhile.
        val currentWebView = webView
        val currentEnvironmentScripts = environmentScripts
        return if (currentWebView != null) {
            if (currentEnvironmentScripts != null) {
                if (mainLooper.isCurrentThread) {
                    evaluateScript(currentWebView, script, currentEnvironmentScripts)
                } else {
                    fu.v.h<String> { emitter ->
                        evaluateScriptOnMainThread(
                            currentWebView,
                            script,
                            currentEnvironmentScripts,
                            emitter
                        )
                    }
                }
            } else {
                fu.v.r(Throwable("Evaluating script when environment scripts are not set"))
            }
        } else {
            fu.v.r(Throwable("Evaluating script in an uninitialized webview"))
        }
    }

    private fun reattachBridges(): fu.b {
        return createBridgeInstallation(jsBridges)
    }

    private fun loadBlankPageAndWait(): fu.b {
        // Each reset uses a fresh listener, so a completion or error from an earlier load cannot
        // settle this wait.
        val pageLoadListener = PageLoadListener()
        return fu.b.E { loadBlankPage(pageLoadListener) }
            .Z(mainThreadScheduler)
            .h(pageLoadListener.pageLoaded)
    }

    private fun loadBlankPage(pageLoadListener: PageLoadListener) {
        // Setting the listener as the client replaces any earlier client on this WebView.
        webView?.webViewClient  = pageLoadListener
        webView?.loadUrl("about:blank")
        environmentReady = false
    }

    private fun logEnvironmentReset() {
        p20.a.a_6.j("Successfully reset js environment")
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun evaluateScript(
        webView: WebView,
        script: String,
        environmentScripts: String
    ): fu.v<String> {
        // Load the environment scripts first if needed, then evaluate the script on the main thread
        return fu.b.t { prepareScriptEnvironment(webView, environmentScripts) }
            .k(fu.v.i { createScriptResult(webView, script) })
            .O(mainThreadScheduler)
    }

    private fun prepareScriptEnvironment(
        webView: WebView,
        environmentScripts: String
    ): fu.b {
        return if (!environmentReady) { // Make sure the JS Environment is ready for the current WebView
            val subject = ev.b.h0()
            // JavaScript is switched on here, just before the environment scripts first run, not
            // when the WebView is provided.
            webView.settings.javaScriptEnabled = true
            webView.evaluateJavascript(environmentScripts) {
                p20.a.a_6.a("Webview ready for use")
                // The flag is set only in the callback, so a second evaluate issued before it
                // fires runs the environment scripts again.
                environmentReady = true
                subject.onComplete()
            }
            subject
        } else {
            fu.b.o()
        }
    }

    private fun createScriptResult(webView: WebView, script: String): fu.z<String> {
        val subject = ev.e.Z<String>()
        webView.evaluateJavascript(script) { escapedResult -> onScriptResult(subject, escapedResult) }
        return subject
    }

    private fun onScriptResult(subject: ev.e<String>, escapedResult: String?) {
        // evaluateJavascript passes a JSON-encoded result, so a script returning null or undefined
        // yields the text null. That result, and an empty or missing one, counts as failure. A
        // returned string arrives quoted, e.g. "ok" with its quotes.
        if (escapedResult == null || escapedResult.isEmpty() || escapedResult == "null") {
            val errorMessage = "Error running script. Received result: $escapedResult"
            p20.a.a_6.d(errorMessage)
            subject.onError(Throwable(errorMessage))
        } else {
            subject.onSuccess(escapedResult)
        }
    }

    private fun addJsBridgesOnMainThread(jsBridges: List<JsBridge>?, emitter: fu.c_2) {
        createBridgeInstallation(jsBridges).n({ completeEmitter(emitter) }) { throwable ->
            emitter.a(
                throwable
            )
        }
    }

    private fun completeEmitter(emitter: fu.c_2) {
        emitter.onComplete()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createBridgeInstallation(jsBridges: List<JsBridge>?): fu.b {
        var installation: fu.b? = null
        if (jsBridges != null) {
            // One install step per bridge, e.g. three bridges give three steps. A null list
            // installs nothing.
            val bridgeCompletables: MutableList<fu.b> = ArrayList(jsBridges.size)
            for (bridge in jsBridges) {
                val bridgeCompletable = fu.b.E { installJsBridge(bridge) }
                    .Z(mainThreadScheduler)
                bridgeCompletables.add(bridgeCompletable)
            }
            installation = fu.b.q(bridgeCompletables)
        }
        return installation ?: fu.b.o()
    }


    private fun installJsBridge(bridge: JsBridge) {
        webView?.addJavascriptInterface(bridge, bridge.name)
    }

    private fun evaluateScriptOnMainThread(
        webView: WebView,
        script: String,
        environmentScripts: String,
        emitter: fu.w<String>
    ) {
        evaluateScript(webView, script, environmentScripts).f(
            { result -> emitter.onSuccess(result) },
            { throwable -> emitter.a(throwable) })
    }

    private object ResetErrorHandler : iu.f<Throwable> {
        override fun accept(t: Throwable) {
            p20.a.a_6.j("Error resetting js environment")
        }
    }

    companion object
}
