/*
 * Routes deep links between two parsers by the first path segment. For both isDeepLink and parse,
 * URIs whose first segment is mobileapplink go to the ChartDataProcessor and all others go to the
 * LegacyMobileDeepLinkParser.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

class CalendarViewModel(
    private val legacyMobileDeepLinkParser: LegacyMobileDeepLinkParser,
    private val mobileDeepLinkParser: ChartDataProcessor
) : DeepLinkParser {

    /**
     * Checks only the path, not scheme or host; the chosen parser applies its own http and
     * validity checks.
     */
    private fun isMobileAppLink(deepLinkUri: Uri): Boolean =
        deepLinkUri.pathSegments.run {
            this.isNotEmpty() && this[0] == MOBILE_APP_LINK
        }

    override fun isDeepLink(deepLinkUri: Uri?): Boolean {
        val uri = deepLinkUri ?: return false
        if (isMobileAppLink(uri)) {
            return mobileDeepLinkParser.isDeepLink(uri)
        }
        return legacyMobileDeepLinkParser.isDeepLink(uri)
    }

    override fun parse(deepLinkUri: Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null ->
            Maybe.error(Throwable("Unable to parse null deep link"))
        isMobileAppLink(deepLinkUri) ->
            mobileDeepLinkParser.parse(deepLinkUri)
        else ->
            legacyMobileDeepLinkParser.parse(deepLinkUri)
    }

    companion object {

        private const val MOBILE_APP_LINK = "mobileapplink"
    }
}
