/*
 * Saves entities from a streamed JSON object into an OfflineDownloadEntityRepository backed by the
 * vault, resolves one record's placeholders with EntityResolver, and clears the store. The store
 * must start empty, be filled after saving and be empty again after clearing.
 */
package app.offline2

import android.content.Context
import app.storage.xorVault
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

/**
 * The entities of an offline download are kept in the file vault, and the placeholders of
 * the downloaded records are replaced by them.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadEntityRepositoryTest {
    @Test
    fun placeholdersResolveFromTheStoredEntities() {
        val repository = OfflineDownloadEntityRepository(Gson(), xorVault(RuntimeEnvironment.getApplication() as Context))
        assertTrue(repository.isOfflineDownloadEntityStoreEmpty())

        val reader = JsonReader(StringReader(
            """{"u1": {"Type": "user", "Value": {"name": "Abel", "manager": {"_EntityId_": "u2"}}},
                "u2": {"Type": "user", "Value": {"name": "Beth"}}}"""))
        // The reader is moved inside the top-level object before saveEntities reads its entries.
        reader.beginObject()
        repository.saveEntities(reader)
        assertFalse(repository.isOfflineDownloadEntityStoreEmpty())

        val record = JsonParser.parseString("""{"title": "Laptop", "owner": {"_EntityId_": "u1"}}""")
        val resolved = EntityResolver().resolveEntities(record, repository)

        // Resolution is nested: u1's value holds a placeholder for u2, and that is replaced too.
        // Each entity is inlined as its Value alone, without its Type wrapper.
        assertEquals(JsonParser.parseString(
            """{"title": "Laptop", "owner": {"name": "Abel", "manager": {"name": "Beth"}}}"""), resolved)

        repository.clearOfflineDownloadEntities()
        assertTrue(repository.isOfflineDownloadEntityStoreEmpty())
    }
}
