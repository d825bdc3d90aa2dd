/*
 * Passes each request URL and the map of recorded failures to servicePortalReAuthManager. An
 * invalidation verdict records the URL, fires authInvalidCallback and returns null. A loop verdict
 * records the URL and defers to the base client. Any other verdict, or a null URL, defers to the
 * base client directly.
 */
package com.zennetec.velvirex

import android.webkit.ServiceWorkerClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * Service worker client that checks intercepted requests
 * for needed re-authentication and remembers URLs
 * whose authentication failed.
 */
class VelvirexServiceWorkerClient internal constructor(private val servicePortalReAuthManager: ServicePortalReAuthManager,
                                  private val invalidAuthHandler: VelvirexWebViewClient.InvalidAuthHandler) : ServiceWorkerClient() {
    /**
     * A concurrent map, since WebView calls shouldInterceptRequest off the main thread. Recording
     * a URL again overwrites its timestamp.
     */
    private val authFailedUrls: MutableMap<String, Date> = ConcurrentHashMap()

    private fun storeAuthFailedUrl(url: String) {
        authFailedUrls[url] = Date()

        // Once the map exceeds 100 entries it is emptied completely, including the entry just
        // added.
        if (authFailedUrls.size > 100) {
            authFailedUrls.clear()
        }
    }

    override fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url?.toString()

        url?.let {
            val reAuthResult = servicePortalReAuthManager.reAuthNeeded(url, authFailedUrls)
            when (reAuthResult) {
                ReAuthResult.AuthNeedsInvalidation -> {
                    storeAuthFailedUrl(url)
                    invalidAuthHandler.authInvalidCallback()
                    // Returning null lets the WebView load the request itself.
                    return null
                }
                ReAuthResult.AuthLoop -> {
                    storeAuthFailedUrl(url)
                    return super.shouldInterceptRequest(request)
                }
                ReAuthResult.NoActionNeeded -> {
                    return super.shouldInterceptRequest(request)
                }
            }
        }

        return super.shouldInterceptRequest(request)
    }
}
