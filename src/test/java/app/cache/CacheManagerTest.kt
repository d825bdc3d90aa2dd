/*
 * Walks one CacheManager, backed by a PersistentCache in plain preferences and a PendingQueue,
 * through an offline add, its replacement by the server's copy and two rollbacks. The main looper
 * is idled after most calls, so the work posted there finishes before the in-memory and stored
 * lists are compared.
 */
package app.cache

import android.os.Looper
import app.accessibility4.Identifiable
import app.storage.plainPreferenceProvider
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * Changes made offline wait in the pending queue; a sent change replaces its pending copy,
 * and a failed one rolls back, dropping the stored copy only on a permanent server error.
 */
@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {
    data class Favorite(override val id: String, val title: String) : Identifiable

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pendingChangesSyncOrRollBack() {
        val persistent = PersistentCache(plainPreferenceProvider(), "favorites", Favorite::class.java)
        val cache = CacheManager(persistent, PendingQueue())
        cache.replaceAll(listOf(Favorite("1", "Incidents")))
        idle()

        cache.addElement(Favorite("tmp-2", "Changes")).blockingAwait()
        idle()
        // replacePending swaps the temporary id tmp-2 for the server id 2, so both the list and
        // the store hold 1 and 2.
        cache.replacePending(Favorite("2", "Changes"), "tmp-2")
        idle()
        assertEquals(listOf("1", "2"), cache.getElements().map { it.id })
        assertEquals(setOf("1", "2"), persistent.loadAll().map { it.id }.toSet())

        // A 410 HttpException, which isPermanentFailure accepts, so the rollback removes element 2
        // from the store.
        val gone = HttpException(Response.error<Any>(410, "".toResponseBody()))
        cache.rollbackAdd(Favorite("2", "Changes"), gone)
        assertEquals(listOf("1"), persistent.loadAll().map { it.id })

        // After a rollback with an IOException, element 3 is still found by id.
        cache.rollbackAdd(Favorite("3", "Problems"), IOException("offline"))
        idle()
        assertTrue(cache.findById("3") != null)
        assertTrue(CacheManager.isPermanentFailure(gone))
    }
}
