/*
 * Parser output: the rebuilt custom-scheme Uri plus flags for Firebase origin and own-scheme
 * match.
 */
package app.deeplink

import android.net.Uri

data class MobileDeepLink(
    val isFirebaseLink: Boolean,
    val isCustomSchemeMatch: Boolean,
    val customSchemeLink: Uri
)
