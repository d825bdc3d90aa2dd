/*
 * Runs KeyValBridge over KeyValRepository and an in-memory scripts database, so each test instance
 * starts empty. A second write to a key replaces the first. An unknown key and a null key both
 * read as null, and the repository's clear empties what the bridge reads.
 */
package app.keyval

import androidx.room.Room
import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scripts' key-value bridge keeps one value per key in the scripts database. */
@RunWith(RobolectricTestRunner::class)
class KeyValBridgeTest {
    /**
     * The bridge is called directly on the test thread, so main-thread queries must be allowed.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MobileClientScriptsDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = KeyValRepository(database)
    private val bridge = KeyValBridge(repository)

    @Test
    fun aValueSetByTheScriptsIsReadBackReplacedAndCleared() {
        bridge.setValue("lastRecord", "r1")
        bridge.setValue("lastRecord", "r2")
        assertEquals("r2", bridge.getValue("lastRecord"))
        assertNull(bridge.getValue("unknown"))
        assertNull(repository.load(null))

        repository.clear()
        assertNull(bridge.getValue("lastRecord"))
    }
}
