/*
 * Parses http links whose first path segment is mobileapplink into a MobileDeepLink that points at
 * a custom scheme. parse rejects null and invalid URLs with an error, then emitCustomScheme calls
 * buildCustomSchemeUri. A null result from it, meaning not a mobileapplink link, becomes an empty
 * Maybe, and a value becomes a success.
 */
package app.deeplink

import android.net.Uri
import app.accessibility4.UrlHostResolver
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

class ChartDataProcessor(
    private val deepLinkScheme: String,
    private val urlUtils: UrlHostResolver
) : DeepLinkParser {

    private fun buildCustomSchemeUri(deeplinkUri: Uri): MobileDeepLink? =
        if (!this.isDeepLink(deeplinkUri)) {
            null
        } else if (!hasSnappParam(deeplinkUri)) {
            throw Throwable("Invalid mobile app link: $deeplinkUri")
        } else {
            val snappScheme = deeplinkUri.getQueryParameter("snapp")
            val builder = Uri.Builder()
                .scheme(snappScheme)
                .appendPath(deeplinkUri.host)
            deeplinkUri.getQueryParameter("params")?.let {
                builder.appendQueryParameter("params", it)
            }
            // A custom scheme match only when snapp names the app's own scheme.
            MobileDeepLink(
                isFirebaseLink = false,
                isCustomSchemeMatch = deepLinkScheme == snappScheme,
                customSchemeLink = builder.build()
            )
        }

    private fun hasSnappParam(deeplinkUri: Uri): Boolean =
        !deeplinkUri.getQueryParameter("snapp").isNullOrEmpty()

    /**
     * False for null, opaque, non-http or path-less URIs; true only when the first segment is
     * mobileapplink.
     */
    override fun isDeepLink(deepLinkUri: Uri?): Boolean =
        deepLinkUri?.takeIf { it.isHierarchical }
            ?.takeIf { urlUtils.isHttpUri(it) }
            ?.pathSegments
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.size >= 1 && MOBILE_APP_LINK == it[0]
            } == true

    override fun parse(deepLinkUri: Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null ->
            Maybe.error(Throwable("Unable to parse null deep link"))
        !urlUtils.isValidUrl(deepLinkUri) ->
            Maybe.error(Throwable("Uri $deepLinkUri is invalid"))
        else ->
            Maybe.create { emitter ->
                emitCustomScheme(deepLinkUri, emitter)
            }
    }

    private fun emitCustomScheme(
        deepLinkUri: Uri,
        emitter: MaybeEmitter<MobileDeepLink>
    ) {
        // A throw here happens outside the try below; it escapes the create lambda, and
        // Maybe.create turns it into onError.
        val parsedDeepLink = buildCustomSchemeUri(deepLinkUri)
        try {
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

        private const val MOBILE_APP_LINK = "mobileapplink"
    }
}
