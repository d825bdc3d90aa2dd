/*
 * Wraps a DeepLinkError in a Throwable, with no message or cause.
 */
package app.deeplink

import com.zennetec.mobilesky.deeplink.DeepLinkError

class DeepLinkException(
    val deepLinkError: DeepLinkError
) : Throwable()
