/*
 * Opens the app's Room database of stored instances under its real file name, with the mobile-hop
 * migration added and queries allowed on the test thread. One test then writes rows through the
 * DAO, renames one, sets a key on one, replaces one and removes one, checking the list order, the
 * active subset, lookups by key and the row count.
 */
package com.zennetec.mobilesky.database.environtments

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.db.migrations.EnvironmentMigrations
import app.repository.EnvironmentEntity
import com.zennetec.sdk.auth.environments.EnvironmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored instance list, in the database the app opens ("environment-db"). */
@RunWith(RobolectricTestRunner::class)
class EnvironmentsDatabaseTest {
    /**
     * allowMainThreadQueries lets every DAO call below run synchronously on the test thread.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EnvironmentsDatabase::class.java, "environment-db")
        .addMigrations(EnvironmentMigrations.MIGRATION_ADD_MOBILE_HOP).allowMainThreadQueries().build()
    private val dao = db.getItemDao()

    /**
     * Only url, name, type and order vary between rows; every other field gets the same fixed
     * value.
     */
    private fun entity(url: String, name: String, type: EnvironmentType, order: Int) =
        EnvironmentEntity(null, url, name, type, "", false, null, null, order, false, false, null)

    @Test
    fun keepsInstancesByUrlInInsertOrder() {
        // Custom rows take an order one past the active count at the time they are written.
        dao.upsert(entity("https://b.example.com", "B", EnvironmentType.CUSTOM, dao.countActive() + 1))
        dao.upsert(entity("https://dev.example.com", "Dev", EnvironmentType.PREDEFINED, 0))
        dao.upsert(entity("https://a.example.com", "A", EnvironmentType.CUSTOM, dao.countActive() + 1))
        dao.replaceValue("https://a.example.com", "hashA")
        dao.renameKey("https://b.example.com", "Bee")
        // A second write of a URL replaces its row.
        dao.upsert(dao.findByName("https://dev.example.com")!!.copy(name = "Development"))

        // The predefined row, written second with order 0, is expected first; "Development" and
        // "Bee" show that the replacement and the rename both took effect.
        assertEquals(listOf("Development", "Bee", "A"), dao.getAll().map { it.name })
        assertEquals(listOf("https://dev.example.com"), dao.getActive().map { it.url })
        // The key set by replaceValue maps back to A's URL here and to A's row on the next line.
        assertEquals("https://a.example.com", dao.fetchTitle("hashA"))
        assertEquals("A", dao.findByKey("hashA")!!.name)
        // Three rows, not four: upserting dev's URL a second time replaced its row.
        assertEquals(3, dao.count())

        // Logging an instance out of the list removes it.
        dao.saveSetting("Bee", "https://b.example.com")
        assertNull(dao.findByName("https://b.example.com"))
        assertEquals(2, dao.count())
        db.close()
    }
}
