/*
 * Saves one entity, then fills a fresh offline database with the same placeholder in a saved
 * document and in pending document, feed and user-client rows. replacePlaceholders runs once. Each
 * pending row then reads back with u1's value in place of the placeholder, and the saved document
 * keeps the raw placeholder.
 */
package app.offline2

import android.content.Context
import app.entities.OfflineAlpFeed
import app.entities.OfflineUserClient
import app.storage.xorVault
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import entities.OfflineDocumentEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.StringReader

/**
 * The pending records of an incremental download get their entity placeholders replaced
 * before the payload is saved; the saved cache is left as it is.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineEntityPlaceholderResolverTest {
    @Test
    fun pendingRecordsGetTheirEntities() {
        val gson = Gson()
        val entities = OfflineDownloadEntityRepository(gson, xorVault(RuntimeEnvironment.getApplication() as Context))
        val reader = JsonReader(StringReader("""{"u1": {"Type": "user", "Value": {"name": "Abel"}}}"""))
        // beginObject comes first because saveEntities reads the entries of an object that is
        // already open.
        reader.beginObject()
        entities.saveEntities(reader)

        val database = openOfflineDatabase("resolve_offline-db")
        val dao = database.offlineDao()
        val placeholder = """{"owner":{"_EntityId_":"u1"}}"""
        dao.insertDocument(OfflineDocumentEntity("saved", placeholder, false))
        dao.insertDocument(OfflineDocumentEntity("d1", placeholder, true))
        dao.insertAlpFeed(OfflineAlpFeed("feed", placeholder, true))
        dao.insertUserClient(OfflineUserClient(0, placeholder, true))

        // One call rewrites pending documents, feeds and user clients alike.
        OfflineEntityPlaceholderResolver(database, gson, EntityResolver(), entities).replacePlaceholders()

        val resolved = JsonParser.parseString("""{"owner":{"name":"Abel"}}""")
        assertEquals(resolved, dao.getDocumentJsonElement("d1", gson, pendingSync = true))
        assertEquals(resolved, JsonParser.parseString(dao.getOfflineAlps(pendingSync = true).blockingGet().single().feedJson))
        assertEquals(resolved, JsonParser.parseString(dao.getUserClient(pendingSync = true)!!.userClientJson))
        // The saved row had the same placeholder but is left unchanged, so only pending rows are
        // rewritten.
        assertEquals(JsonParser.parseString(placeholder), dao.getDocumentJsonElement("saved", gson, pendingSync = false))
    }
}
