package app.deeplink

import android.net.Uri

/**
 * The legacy parser treats onFallback and onNotFound alike and parses the original link.
 */
interface DynamicLinkCallback {
    /**
     * Called if the Firebase API fails to retrieve or process the shortlink.
     */
    fun onFallback()

    /**
     * Called if the Firebase API cannot find the given link
     */
    fun onNotFound()

    /**
     * Called when link has been successfully resolved.
     */
    fun onLinkResolved(deepLink: Uri)
}
