/*
 * Contract for deep link parsers: isDeepLink tests a URI, and parse emits its MobileDeepLink.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

interface DeepLinkParser {

    fun isDeepLink(deepLinkUri: Uri?): Boolean

    fun parse(deepLinkUri: Uri?): Maybe<MobileDeepLink>
}
