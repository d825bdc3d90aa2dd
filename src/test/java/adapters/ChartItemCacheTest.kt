/*
 * Runs the chart item cache over a real AsyncParcelableStore and ByteCache whose rows live in a
 * HashMap, so each test sees exactly what was written and deleted.
 */
package adapters

import android.os.Bundle
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.mobilesky.utils.BlobDao
import com.zennetec.mobilesky.utils.ByteCache
import com.zennetec.mobilesky.utils.CacheEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home page charts: a section's chart items are stored per ALP, and an unreadable entry is dropped. */
@RunWith(RobolectricTestRunner::class)
class ChartItemCacheTest {
    private val blobs = object : BlobDao() {
        val map = HashMap<String, ByteArray>()
        override fun getValue(key: String) = map[key]
        override fun getAllKeys() = map.keys.toList()
        override fun insertEntry(entry: CacheEntry) { map[entry.key] = entry.value }
        // Timestamps aren't kept, so no entry ages out during a test.
        override fun updateTimestamp(key: String, timestamp: Long) {}
        override fun deleteKey(key: String) { map.remove(key) }
        override fun deleteKeys(keyPrefixes: List<String>) { keyPrefixes.forEach { map.remove(it) } }
        // Strips trailing % wildcards and removes by prefix, so "chart_data_%" deletes
        // "chart_data_alp1".
        override fun deleteKeysLike(keyPrefix: String) { map.keys.removeAll { it.startsWith(keyPrefix.trimEnd('%')) } }
        override fun deleteOlderThan(timestamp: Long) {}
        override fun deleteAll() = map.clear()
    }
    /**
     * The lambda runs each task on the calling thread, so asynchronous puts are stored before the
     * next read.
     */
    private val store = AsyncParcelableStore(ByteCache(blobs)) { it.run() }
    private val cache = ActionDialogFactory.newInstance(store)

    @Test
    fun storedItemsAreReadBackPerAlp() {
        cache.saveChartItems("alp1", emptyMap())
        assertEquals(emptyMap<String, Any>(), cache.getChartItems("alp1"))
        assertNull(cache.getChartItems("alp2"))
    }

    @Test
    fun anEntryOfAnotherTypeReadsAsNullAndIsRemoved() {
        // Puts a Bundle under the key the cache reads for alp1, which is not the type the cache
        // expects there.
        store.putParcelableAsync("chart_data_alp1", Bundle())
        assertNull(cache.getChartItems("alp1"))
        // The failed read also deleted the entry from the store.
        assertNull(store.getParcelable("chart_data_alp1"))
    }
}
