/*
 * Inserts three rows into a fresh offline database: a saved and a pending row for document a, and
 * only a pending row for b. It then reads through the store from OfflineStoreFactory. Document a
 * returns its saved JSON, and b, which has no saved row, returns null.
 */
package app.document

import app.offline2.openOfflineDatabase
import entities.OfflineDocumentEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scripts read offline documents as saved, not the pending rows of a payload still coming in. */
@RunWith(RobolectricTestRunner::class)
class DocumentBridgeTest {
    @Test
    fun theScriptsReadTheSavedDocument() {
        val database = openOfflineDatabase("bridge_offline-db")
        database.offlineDao().insertDocument(OfflineDocumentEntity("a", "{\"v\":1}", false))
        database.offlineDao().insertDocument(OfflineDocumentEntity("a", "{\"v\":2}", true))
        database.offlineDao().insertDocument(OfflineDocumentEntity("b", "{\"v\":3}", true))
        val bridge = OfflineStoreFactory.newInstance(database)

        assertEquals("{\"v\":1}", bridge.getDocument("a"))
        assertNull(bridge.getDocument("b"))
    }
}
