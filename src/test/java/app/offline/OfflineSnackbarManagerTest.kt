/*
 * Drives one OfflineSnackbarManager through a download in order: nothing shows while idle before a
 * start, every kind of status shows once the download starts, and nothing shows once the end
 * result is marked as shown or after reset.
 */
package app.offline

import app.offline2.OfflineSyncStatus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The offline snackbar shows progress while a download runs, and its end result once. */
class OfflineSnackbarManagerTest {
    @Test
    fun snackbarFollowsTheDownload() {
        val manager = OfflineSnackbarManager()
        assertFalse(manager.shouldShowSnackbar(OfflineSyncStatus.Idle))

        // Starting the download makes the progress, completion and failure statuses below all
        // show.
        manager.onDownloadStarted()
        assertTrue(manager.shouldShowSnackbar(OfflineSyncStatus.SyncProgress.Processing(true)))
        assertTrue(manager.shouldShowSnackbar(OfflineSyncStatus.Completed))
        assertTrue(manager.shouldShowSnackbar(OfflineSyncStatus.SyncFailure.GeneralFailure(IllegalStateException())))

        manager.setUserShownEndResult(true)
        assertFalse(manager.shouldShowSnackbar(OfflineSyncStatus.Idle))
        manager.reset()
        // After reset, even a progress status is hidden again, because no download has started
        // since.
        assertFalse(manager.shouldShowSnackbar(OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration(false)))
    }
}
