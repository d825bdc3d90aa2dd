package app.deeplink

import android.net.Uri
import fu.Maybe

/**
 * In the implementations here, a null uri gives false from isDeepLink and an error from parse.
 */
interface DeepLinkParser {

    fun isDeepLink(deepLinkUri: Uri?): Boolean

    fun parse(deepLinkUri: Uri?): Maybe<MobileDeepLink>
}
