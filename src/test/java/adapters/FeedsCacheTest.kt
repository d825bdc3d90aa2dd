/*
 * Exercises the feeds cache over an AsyncParcelableStore backed by a HashMap BlobDao. It checks
 * the listener notifications as merge and replace fetches arrive, and that the feeds persist
 * across cache instances sharing the store.
 */
package adapters

import app.accessibility4.HashUtils
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.mobilesky.utils.BlobDao
import com.zennetec.mobilesky.utils.ByteCache
import com.zennetec.mobilesky.utils.CacheEntry
import com.zennetec.sdk.rest.responces.AlpFeeds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home page feeds: the init/refresh and feeds results are kept apart and read back combined. */
@RunWith(RobolectricTestRunner::class)
class FeedsCacheTest {
    private val blobs = object : BlobDao() {
        val map = HashMap<String, ByteArray>()
        override fun getValue(key: String) = map[key]
        override fun getAllKeys() = map.keys.toList()
        override fun insertEntry(entry: CacheEntry) { map[entry.key] = entry.value }
        override fun updateTimestamp(key: String, timestamp: Long) {}
        override fun deleteKey(key: String) { map.remove(key) }
        override fun deleteKeys(keyPrefixes: List<String>) { keyPrefixes.forEach { map.remove(it) } }
        override fun deleteKeysLike(keyPrefix: String) { map.keys.removeAll { it.startsWith(keyPrefix.trimEnd('%')) } }
        override fun deleteOlderThan(timestamp: Long) {}
        override fun deleteAll() = map.clear()
    }
    /**
     * Tasks run inline, so each setFeeds write is in the map before the second cache reads it.
     */
    private val store = AsyncParcelableStore(ByteCache(blobs)) { it.run() }

    /**
     * Builds feeds that differ only in their hidden navigation ids; the assertions expect two
     * feeds built from equal ids to compare equal.
     */
    private fun feeds(vararg ids: String) = AlpFeeds().apply { hiddenNavigationIds = ids.toList() }

    @Test
    fun feedsResultOverridesInitResultAndUnchangedFeedsNotifyNobody() {
        val cache = FeedsCache(store, { "https://acme.example.com" }, HashUtils())
        val seen = ArrayList<AlpFeeds?>()
        cache.addListener(object : FeedsCache.FeedsListener {
            override fun onFeedsChanged(alpId: String, feeds: AlpFeeds?) { seen.add(feeds) }
        })

        cache.setFeeds("alp1", feeds("a"), FetchType.Merge)
        // A replace with different ids after the merge notifies once more, with b.
        cache.setFeeds("alp1", feeds("b"), FetchType.Replace)
        // This identical replace changes nothing, so the listener list stays at two entries.
        cache.setFeeds("alp1", feeds("b"), FetchType.Replace)
        assertEquals(listOf(feeds("a"), feeds("b")), seen)

        // A new cache reads the stored wrapper back.
        val reread = FeedsCache(store, { "https://acme.example.com" }, HashUtils())
        // Here b is read back through the store that both caches share.
        assertEquals(feeds("b"), reread.getFeeds("alp1"))
    }
}
