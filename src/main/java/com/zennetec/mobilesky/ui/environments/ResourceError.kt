/*
 * Pairs each failure that the environment screens report with a string resource for its message,
 * and keeps any underlying throwable as the cause.
 */
package com.zennetec.mobilesky.ui.environments

import library.R

sealed class ResourceError(
    val errorResource: Int?,
    val throwable: Throwable? = null
) : Throwable(throwable) {
    object ConnectionError : ResourceError(R.string.sn_library_error_meta_fetch)
    object OfflineError : ResourceError(R.string.sn_library_error_no_connection)
    object MaintenanceError : ResourceError(R.string.sn_library_error_maintenance)
    class UnexpectedError(error: Throwable?) : ResourceError(R.string.sn_library_error_unexpected, error)
    object UpgradeRequiredError : ResourceError(R.string.sn_library_error_upgrade_required)
    object SessionExpiredError : ResourceError(R.string.sn_library_error_session_expired)
    /**
     * This one has no message resource; it carries a redirect URL instead, which may be null.
     */
    data class BlockedAppError(val redirectUrl: String?) : ResourceError(null)
}
