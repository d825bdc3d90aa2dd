/*
 * Drives VariantCache over an AsyncParcelableStore backed by ByteCache and an in-memory BlobDao.
 * The instance URL is read from a mutable field on each call, so a test can switch instances
 * partway through. The store's executor runs each task on the calling thread, so a save is visible
 * to the next load without any waiting.
 */
package app.di.factories

import app.accessibility4.HashUtils
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.mobilesky.utils.BlobDao
import com.zennetec.mobilesky.utils.ByteCache
import com.zennetec.mobilesky.utils.CacheEntry
import com.zennetec.sdk.rest.models.theme.Variant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Theme: the variant the user picked is kept per instance, whatever the case of its address. */
@RunWith(RobolectricTestRunner::class)
class VariantCacheTest {
    private val blobs = object : BlobDao() {
        val map = HashMap<String, ByteArray>()
        override fun getValue(key: String) = map[key]
        override fun getAllKeys() = map.keys.toList()
        override fun insertEntry(entry: CacheEntry) { map[entry.key] = entry.value }
        override fun updateTimestamp(key: String, timestamp: Long) {}
        override fun deleteKey(key: String) { map.remove(key) }
        override fun deleteKeys(keyPrefixes: List<String>) { keyPrefixes.forEach { map.remove(it) } }
        // Like-style deletes end in a % wildcard, and trimming it turns the pattern into a plain
        // prefix match on the map keys.
        override fun deleteKeysLike(keyPrefix: String) { map.keys.removeAll { it.startsWith(keyPrefix.trimEnd('%')) } }
        override fun deleteOlderThan(timestamp: Long) {}
        override fun deleteAll() = map.clear()
    }
    private val store = AsyncParcelableStore(ByteCache(blobs)) { it.run() }
    private var url = "https://Acme.example.com"
    private val cache = VariantCache({ url }, HashUtils(), store)

    @Test
    fun savedVariantIsReadBackForTheSameInstanceAndClearedWithIt() {
        val dark = Variant("v2", "Dark", true, true)
        assertTrue(cache.saveVariant(dark))

        // Only the letter case of the URL differs between the save and this load, yet the variant
        // comes back, so the lookup does not depend on case.
        url = "https://acme.example.com"
        assertEquals(dark, cache.loadVariant().getOrThrow())

        // Clearing with an upper-cased URL removes the entry saved under the mixed-case one, so
        // the next load reports a missing variant.
        cache.clearVariant("HTTPS://ACME.EXAMPLE.COM")
        assertEquals(VariantCacheException.MissingVariantException, cache.loadVariant().exceptionOrNull())
    }

    @Test
    fun withoutAnInstanceNothingIsSavedOrRead() {
        url = ""
        assertFalse(cache.saveVariant(Variant("v1", "Light", true, false)))
        assertEquals(VariantCacheException.MissingUrlException, cache.loadVariant().exceptionOrNull())
    }
}
