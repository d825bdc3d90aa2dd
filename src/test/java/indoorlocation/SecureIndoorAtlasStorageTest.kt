/*
 * Tests SecureIndoorAtlasStorage on top of a xorVault. A ServiceNowManager is built through its
 * private constructor, given a settings provider that returns that vault, and wrapped by
 * IndoorAtlasKeyProvider. The logger collects events into a list so the tests can check what was
 * logged.
 */
package indoorlocation

import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.servicenow.ServiceConfigMembersInjector
import app.servicenow.ServiceNowManager
import app.storage.xorVault
import indoor.keys.IndoorAtlasKeyProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** IndoorAtlas keeps its cached data in the instance's file vault, under the IndoorAtlas namespace. */
@RunWith(RobolectricTestRunner::class)
class SecureIndoorAtlasStorageTest {
    private val vault = xorVault(RuntimeEnvironment.getApplication())
    /**
     * The private no-arg constructor is made accessible. The injected provider always returns the
     * same vault, which the test then inspects directly.
     */
    private val instance = ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        .also { ServiceConfigMembersInjector.injectSettingsProvider(it) { vault } }
    private val logged = mutableListOf<IndoorMapLogEvent>()
    private val storage = SecureIndoorAtlasStorage(IndoorAtlasKeyProvider(instance), object : IndoorMapLogger {
        override fun log(event: IndoorMapLogEvent) { logged += event }
    })

    @Test
    fun whatTheSdkWritesUnderAKeyReadsBack() {
        // use closes the stream, so the write is finished before the read back.
        storage.set("venue.bin")!!.use { it.write("floor plan".toByteArray()) }

        assertEquals("floor plan", storage.get("venue.bin")!!.use { String(it.readBytes()) })
        // The entry sits in the "indoorAtlas" namespace under the SDK's own key, unchanged.
        assertTrue(vault.hasKey("indoorAtlas", "venue.bin"))
    }

    @Test
    fun aMissingEntryReadsAsNothingAndIsNotLogged() {
        assertNull(storage.get("absent.bin"))
        // An absent key gives null and produces no log event.
        assertTrue(logged.isEmpty())
    }
}
