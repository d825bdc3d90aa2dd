/*
 * Checks that a sync store keeps its status per session while its error flag is stored through the
 * preference provider, keyed by instance URL, so a new store for the same URL sees it and one for
 * another URL does not.
 */
package app.offline2

import app.storage.plainPreferenceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * A sync session's state; a failed cache refresh stays recorded for the instance, across
 * sessions, until the errors are cleared.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyncStateStoreTest {
    @Test
    fun syncErrorsOutliveTheSession() {
        val provider = plainPreferenceProvider()
        val session = SyncStateStore(provider, "https://stub.example")
        val failure = OfflineSyncStatus.SyncFailure.IncrementalCacheFetchFailure(IllegalStateException("503"))

        session.setStatus(failure)
        session.recordError(IllegalStateException("503"))
        // The looper runs in paused mode, so queued main-thread work runs only here, before the
        // status is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(failure, session.status.value)

        val next = SyncStateStore(provider, "https://stub.example")
        assertTrue(next.hasErrors())
        // Only the flag outlives the session: the new store reports errors but hands back an empty
        // error list.
        assertTrue(next.getErrors().isEmpty())
        assertFalse(SyncStateStore(provider, "https://other.example").hasErrors())
        next.clearErrors()
        // Clearing through one store shows in the other, since both read the same stored flag.
        assertFalse(session.hasErrors())
    }
}
