/*
 * Parses http links whose path starts with deeplink into a MobileDeepLink with a rebuilt
 * custom-scheme Uri, first passing each link through the DeepLinkResolver. parse rejects null and
 * invalid URLs with an error, then emits from whichever DynamicLinkCallback method is invoked. A
 * resolved link is parsed with isFirebaseLink true, while fallback or not-found parses the
 * original link with false. emitResult turns a non-deeplink URI into an empty Maybe, a malformed
 * deeplink path into an error and a good one into a success.
 */
package app.deeplink

import android.net.Uri
import app.accessibility4.UrlHostResolver
import app.document.model.DeepLinkResolver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import logging.Logger

/**
 * A parser that processes custom and firebase scheme deep links.
 */
class LegacyMobileDeepLinkParser(
    private val deepLinkScheme: String,
    private val firebaseDynamicLinkRepository: DeepLinkResolver,
    private val urlUtils: UrlHostResolver
) {

    /**
     * Null means the URI is not a deeplink at all, while a deeplink URI with a bad path throws, so
     * callers can tell empty from error.
     */
    private fun parseDeepLink(deepLinkUri: Uri, isFirebase: Boolean) = if (!isDeepLink(deepLinkUri)) {
        null
    } else if (!isDeepLinkPath(deepLinkUri)) {
        throw Throwable("Invalid mobile deep link: $deepLinkUri")
    } else {
        val pathSegments = deepLinkUri.pathSegments
        MobileDeepLink(
            isFirebaseLink = isFirebase,
            isCustomSchemeMatch = deepLinkScheme == pathSegments[1], // Ignore first - deeplink
            customSchemeLink = buildSchemeUri(deepLinkUri)
        )
    }

    /**
     * Accepts exactly two shapes: deeplink/<scheme> with a non-empty params query, or
     * deeplink/<scheme>/redirect/<x>. Three segments, or five and more, are rejected.
     */
    private fun isDeepLinkPath(deepLinkUri: Uri): Boolean {
        val pathSegments: List<String> = deepLinkUri.pathSegments
        return when {
            pathSegments.size < 2 -> false
            pathSegments[0] != "deeplink" -> false
            pathSegments.size == 2 -> !deepLinkUri.getQueryParameter("params").isNullOrEmpty()
            pathSegments.size == 4 -> allowedPathKeywords.contains(pathSegments[2])
            else -> false
        }
    }

    private fun buildSchemeUri(deepLinkUri: Uri): Uri {
        val pathSegments: List<String> = deepLinkUri.pathSegments
        val paramsQuery: String? = deepLinkUri.getQueryParameter("params")
        return Uri.Builder().apply {
            scheme(pathSegments[1])
            appendPath(deepLinkUri.host)
            for (component in 2 until pathSegments.size) {
                appendPath(pathSegments[component])
            }
            paramsQuery?.let {
                appendQueryParameter("params", it)
            }
        }.build()
    }

    fun isDeepLink(deepLinkUri: Uri?): Boolean =
        deepLinkUri?.takeIf { it.isHierarchical }
            ?.takeIf { urlUtils.isHttpUri(it) }
            ?.pathSegments
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.size >= 1 && DEEP_LINK_KEYWORD == it[0]
            } == true

    fun parse(deepLinkUri: Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null ->
            Maybe.error(Throwable("Unable to parse null deep link"))
        !urlUtils.isValidUrl(deepLinkUri) ->
            Maybe.error(Throwable("Uri $deepLinkUri is invalid"))
        else ->
            Maybe.create { emitter ->
                firebaseDynamicLinkRepository
                    .resolveDeepLink(deepLinkUri, object : DynamicLinkCallback {
                        override fun onFallback() {
                            Logger.log("Firebase failed to process $deepLinkUri")
                            emitResult(emitter, deepLinkUri, false)
                        }

                        override fun onNotFound() {
                            emitResult(emitter, deepLinkUri, false)
                        }

                        // The resolved uri, not deepLinkUri, is parsed here, so it must itself
                        // pass the deeplink path rules.
                        override fun onLinkResolved(uri: Uri) {
                            emitResult(emitter, uri, true)
                        }
                    })
            }
    }

    private fun emitResult(
        emitter: MaybeEmitter<MobileDeepLink>,
        uri: Uri,
        isFirebaseLink: Boolean
    ) {
        try {
            val parsedDeepLink = parseDeepLink(uri, isFirebaseLink)
            if (parsedDeepLink == null) {
                emitter.onComplete()
            } else {
                emitter.onSuccess(parsedDeepLink)
            }
        } catch (ex: Throwable) {
            emitter.onError(ex)
        }
    }

    companion object {

        private const val DEEP_LINK_KEYWORD = "deeplink"

        private val allowedPathKeywords: Set<String> = setOf("redirect")
    }
}
