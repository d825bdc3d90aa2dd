/*
 * Checks the script DAO against an in-memory Room database. A second row stored under the same
 * environment id replaces the first, and a separate call changes only its variables JSON. After
 * reset, nothing can be read back for that id.
 */
package app.document

import androidx.room.Room
import com.zennetec.sdk.scripts.ScriptDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Downloaded scripts are kept per environment type, their variables updated on their own. */
@RunWith(RobolectricTestRunner::class)
class ScriptStorageTest {
    /**
     * The database is built in memory with main-thread queries allowed, so the blocking DAO calls
     * below run on the test thread. Each test instance starts from an empty database.
     */
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ScriptDatabase::class.java)
        .allowMainThreadQueries()
        .build()
        .scriptDao()

    @Test
    fun aNewVersionReplacesTheStoredScriptsAndVariablesChangeAlone() {
        val id = ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS.id
        dao.runScripts(ScriptEntity(id, "1", "var a;", "{}")).blockingAwait()
        dao.runScripts(ScriptEntity(id, "2", "var b;", "{}")).blockingAwait()
        dao.runScriptsWithVars(id, "{\"x\":1}").blockingAwait()

        val stored = dao.parseScripts(id)!!
        assertEquals("2", stored.version)
        assertEquals("var b;", stored.script)
        assertEquals("{\"x\":1}", dao.buildScriptVars(id))
        assertEquals(1, dao.getScripts().size)

        dao.reset()
        assertNull(dao.parseScripts(id))
    }
}
