/*
 * Runs SecurePreferenceProvider over framework SQLite and checks that preferences written before
 * any environment is selected move into that environment's store once a selection is posted to the
 * EnvironmentStatusStore. plainPreferenceProvider wires a Room database factory with a no-op
 * native library loader, an environment provider built from the given status store, and a
 * PreferenceStore that drops every log.
 */
package app.storage

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.preferences.PreferenceStore
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Preferences live in Room databases, one per environment; entries written before an
 * environment is selected move into its store. SQLCipher's native library does not load on the
 * JVM, so the open helpers here are the framework's.
 */
private class PlainHelperFactory : SupportOpenHelperFactory(ByteArray(0), null, false) {
    /**
     * Ignores the superclass's own helper and returns the framework SQLite open helper for each
     * configuration.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration) =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}

/**
 * Keeps an instance name, but discards every log message, exception and custom key.
 */
private class Breadcrumbs : PreferenceStore {
    override var instanceName: String? = null
    override fun log(message: String) {}
    override fun recordException(exception: Throwable) {}
    override fun setCustomKey(key: String, value: String) {}
}

/** The app's preference provider over framework SQLite, for tests of its users. */
fun plainPreferenceProvider(statusStore: EnvironmentStatusStore = EnvironmentStatusStore()) = SecurePreferenceProvider(
    RoomDatabaseFactory(RuntimeEnvironment.getApplication() as Context, PlainHelperFactory(), object : NativeLibraryLoader { override fun loadLibrary() {} }),
    DatabaseModule().provideEnvironmentProvider(statusStore),
    Breadcrumbs()
)

@RunWith(RobolectricTestRunner::class)
class SecurePreferenceProviderTest {
    @Test
    fun preferencesMoveIntoTheSelectedEnvironment() {
        val statusStore = EnvironmentStatusStore()
        // The provider and the test share one status store, so the selection posted below reaches
        // the provider.
        val provider = plainPreferenceProvider(statusStore)

        val defaults = provider.getPreferences("offline")
        defaults.edit().putString("mode", "auto").putInt("days", 7).apply()
        // An Int put under a key that held a String replaces it: getString then returns null and
        // getInt returns 3.
        defaults.edit().putInt("mode", 3).apply()
        assertNull(defaults.getString("mode", null))
        assertEquals(3, defaults.getInt("mode", 0))

        // Selecting the stub environment makes the next getPreferences call return that
        // environment's store.
        statusStore.postEnvironmentStatus(Environment2.SelectedEnvironment("stub", "https://stub.example"))
        val instance = provider.getPreferences("offline")

        // Both entries are now in the environment's store, with mode at its last value, 3.
        assertEquals(mapOf("mode" to 3, "days" to 7), instance.all)
        assertTrue(provider.getPreferencesForUrl("offline", "https://stub.example").contains("days"))
        // The default store no longer holds them, so the entries are moved rather than copied.
        assertFalse(provider.getSharedPreferences(provider.defaultDao, "offline").contains("days"))
    }
}
