/*
 * Warms web view caches for a list of URL rules once the homepage tracker reports that loading is
 * complete. observeLoadingComplete watches switchingState for the lifecycle owner, and each true
 * value runs primeSite for every rule the provider returns. primeSite checks, in order, whether
 * the rule applies to apiVersion, offline mode and internet capability. Only when all three pass
 * does it configure an authenticated web view with a client from the provider and load the URL on
 * the main thread. Each skipped case is logged.
 */
package com.zennetec.mobilesky.utils

import adapters.DataVisualizationViewModel as BravoTecTracker
import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import app.attachment.AuthenticatedWebViewFactory
import webview.AdaptiveAuthWebViewClient
import com.zennetec.mobilesky.utils.CachePrimerSiteProvider.PrefetchUrlRule
import com.zennetec.sdk.rest.models.general.UrlModel
import app.servicenow.ReleaseCodename
import app.accessibility4.NetworkStateMonitor
import app.resources2.OfflineModeController
import app.webview.WebViewClientDelegates
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import timber.log.Timber

/**
 * A class used for web-view cache priming.
 */
class WebViewCachePrimer(
    private val authenticatedWebViewProvider: AuthenticatedWebViewFactory,
    private val apiVersion: ReleaseCodename,
    private val homepageLoadingCompleteTracker: BravoTecTracker,
    private val adaptiveAuthWebViewClientProvider: Provider<AdaptiveAuthWebViewClient>,
    private val webviewClientDelegates: WebViewClientDelegates,
    private val offlineModeTracker: OfflineModeController,
    private val connectivityHelper: NetworkStateMonitor,
    private val cachePrimerSiteProvider: CachePrimerSiteProvider,
) {
    /**
     * Silences lint's warning about turning on JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun primeSite(cachePrimerSite: PrefetchUrlRule) {
        // isApplicable is a function taking the release codename, so rules can target some
        // instances only.
        if (cachePrimerSite.isApplicable.invoke(apiVersion)) {
            // Offline mode is checked first, so priming is skipped even when a network is
            // available.
            if (offlineModeTracker.isOffline) {
                Timber.i(
                    "In offline mode - skipping priming webview cache for ${cachePrimerSite.url}",
                )
            } else if (connectivityHelper.hasInternetCapability) {
                // The web view is obtained on the calling thread. Its settings, client and load
                // run inside the action on the main thread.
                val webView = authenticatedWebViewProvider.get()
                // The deferred block configures and loads the web view only when subscribed, on
                // the main thread.
                Completable
                    .fromAction {
                        val settings = webView.settings
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.databaseEnabled = true

                        // The client is set on the web view before it is initialized with the
                        // delegates and before the URL loads.
                        val adaptiveAuthWebViewClientInstance = adaptiveAuthWebViewClientProvider.get()
                        webView.webViewClient = adaptiveAuthWebViewClientInstance
                        adaptiveAuthWebViewClientInstance.initialize(webView, webviewClientDelegates)
                        webView.loadUrlModel(UrlModel(cachePrimerSite.url))
                    }.subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Runs once loadUrlModel has been called, not once the page has finished
                        // loading.
                        Timber.i(
                            "Kicking off webview cache primer for " +
                                cachePrimerSite.url +
                                " on " +
                                webView,
                        )
                    }, { e ->
                        Timber.e(e, "Unable to prime webview cache!")
                    })
            } else {
                Timber.i(
                    "No network detected - skipping priming webview cache for ${cachePrimerSite.url}",
                )
            }
        } else {
            Timber.i(
                "skipping priming webview cache for ${cachePrimerSite.url}; not applicable for current instance",
            )
        }
    }

    fun observeLoadingComplete(lifecycleOwner: LifecycleOwner) {
        // Every true emission primes all sites again, so repeated true values reload them.
        homepageLoadingCompleteTracker.switchingState.observe(lifecycleOwner) { loadingComplete ->
            Timber.i("Loading complete: $loadingComplete")
            if (loadingComplete) {
                // An empty rule list primes nothing.
                for (cachePrimerSite in cachePrimerSiteProvider.prefetchRules) {
                    primeSite(cachePrimerSite)
                }
            }
        }
    }
}
