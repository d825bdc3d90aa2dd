package com.zennetec.sdk.rest.models.general

/**
 * A user as the app shows it: by display name.
 */
interface UserDisplayName {
    val displayName: String?
}
