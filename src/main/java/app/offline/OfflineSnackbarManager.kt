/*
 * Tracks whether the offline download snackbar should show. onDownloadStarted arms progress
 * updates and a pending end result, and reset clears both. For an idle, failed or null status, the
 * snackbar shows only while the end result is unshown; for any other status it follows updateUser.
 */
package app.offline

import app.offline2.OfflineSyncStatus
import logging.Logger

class OfflineSnackbarManager {

    private var updateUser = false
    private var userShownEndResult = true

    fun onDownloadStarted() {
        Logger.logFormatted("New download started; updateUser = TRUE; userShownEndResult = false")
        updateUser = true
        userShownEndResult = false
    }

    fun reset() {
        updateUser = false
        userShownEndResult = true
    }

    fun setUpdateUser(update: Boolean) {
        updateUser = update
    }

    fun setUserShownEndResult(result: Boolean) {
        userShownEndResult = result
    }

    fun shouldShowSnackbar(status: OfflineSyncStatus?): Boolean {
        val shouldShow = when(status) {
            null, is OfflineSyncStatus.Idle, is OfflineSyncStatus.SyncFailure -> !userShownEndResult
            else -> updateUser
        }

        Logger.logFormatted(
            "Should show snackbar? %s status: %s, updateUser: %s, userShownResult: %s, ",
            if (shouldShow) "TRUE" else "FALSE",
            status?.toString() ?: "(null)",
            if (updateUser) "TRUE" else "FALSE",
            if (userShownEndResult) "TRUE" else "FALSE"
        )

        return shouldShow
    }

}
