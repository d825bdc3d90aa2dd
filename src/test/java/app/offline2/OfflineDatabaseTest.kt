package app.offline2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.entities.OfflineUserClient
import app.servicenow.OfflineMigrations
import app.storage.NativeLibraryLoader
import app.storage.RoomDatabaseFactory
import app.storage.plainPreferenceProvider
import com.zennetec.sdk.offline.db.OfflineDatabase
import entities.OfflineDocumentEntity
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The offline cache database as the app opens it, over framework SQLite. */
internal fun openOfflineDatabase(name: String) = RoomDatabaseFactory(
    RuntimeEnvironment.getApplication() as Context,
    object : SupportOpenHelperFactory(ByteArray(0), null, false) {
        override fun create(configuration: SupportSQLiteOpenHelper.Configuration) =
            FrameworkSQLiteOpenHelperFactory().create(configuration)
    },
    object : NativeLibraryLoader { override fun loadLibrary() {} }
).build(OfflineDatabase::class.java, name,
    OfflineMigrations.userClientMigration1To2, OfflineMigrations.alpFeedMigration2To3,
    OfflineMigrations.multiTableMigration3To4, OfflineMigrations.itemSectionFeedMigration4To5)

internal fun OfflineDatabase.documentJson(id: String, pending: Int): String? =
    query("SELECT documentJson FROM OfflineDocument WHERE id = ? AND isPending = ?", arrayOf(id, pending))
        .use { if (it.moveToFirst()) it.getString(0) else null }

/**
 * An incremental payload is written beside the cache as pending rows and replaces the
 * saved rows only when it is saved whole. SQLCipher's native library does not load on the JVM,
 * so the open helper here is the framework's.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineDatabaseTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun incrementalPayloadReplacesTheCacheWhenSaved() {
        val database = openOfflineDatabase("device_offline-db")
        val dao = database.offlineDao()
        assertTrue(dao.isEmpty())

        dao.insertDocument(OfflineDocumentEntity("a", "{\"v\":1}", false))
        dao.insertUserClient(OfflineUserClient(0, "{\"user\":\"old\"}", false))
        // The payload arrives: a newer "a", a new "b" and a new user client, all pending.
        dao.insertDocument(OfflineDocumentEntity("a", "{\"v\":2}", true))
        dao.insertDocument(OfflineDocumentEntity("b", "{\"v\":1}", true))
        dao.insertUserClient(OfflineUserClient(0, "{\"user\":\"new\"}", true))
        assertEquals("{\"v\":1}", database.documentJson("a", 0))
        assertEquals("{\"user\":\"old\"}", dao.getUserClient(false)!!.userClientJson)

        database.saveIncrementalPayload(emptyList(), listOf("a", "b"))

        assertEquals("{\"v\":2}", database.documentJson("a", 0))
        assertEquals("{\"v\":1}", database.documentJson("b", 0))
        assertNull(database.documentJson("a", 1))
        assertEquals("{\"user\":\"new\"}", dao.getUserClient(false)!!.userClientJson)
        assertNull(dao.getUserClient(true))
    }

    @Test
    fun pendingChangesNeedOfflineModeAndCountTheDatabaseFiles() {
        val database = openOfflineDatabase("sized_offline-db")
        database.offlineDao().insertDocument(OfflineDocumentEntity("a", "{}", false))
        val preferences = OfflinePreferences(plainPreferenceProvider(), "https://one.example")
        val calculator = DatabaseSizeCalculator({ database }, { preferences }, "sized_offline-db")

        assertFalse(calculator.hasPendingChanges())
        // The journal files beside the database count too.
        val files = listOf("", "-wal", "-shm", "-journal").map { context.getDatabasePath("sized_offline-db$it") }
        assertTrue(files[1].length() > 0)
        assertEquals(files.sumOf { it.length() }, calculator.getDatabaseSize(context))
    }
}
