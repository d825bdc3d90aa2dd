/*
 * Room data access for the blobCache table, keyed by string with a byte payload and timestamp.
 * Prefix-based deletes load every key into memory, filter them in Kotlin, and then delete the
 * chosen keys by exact match.
 */
package com.zennetec.mobilesky.utils

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class BlobDao {
    @Query("SELECT blobData FROM blobCache WHERE keyId = :key")
    abstract fun getValue(key: String): ByteArray?

    @Query("SELECT keyId FROM blobCache")
    abstract fun getAllKeys(): List<String>

    /**
     * REPLACE means inserting an existing key overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEntry(entry: CacheEntry)

    @Query("UPDATE blobCache SET timestamp=:timestamp WHERE keyId = :key")
    abstract fun updateTimestamp(key: String, timestamp: Long)

    @Query("DELETE FROM blobCache WHERE keyId = :key")
    abstract fun deleteKey(key: String)

    /**
     * IN matches whole keys, so the list must hold exact keys, not prefixes.
     */
    @Query("DELETE FROM blobCache WHERE keyId IN (:keyPrefixes)")
    abstract fun deleteKeys(keyPrefixes: List<String>)

    /**
     * The argument is used as a LIKE pattern, so the caller must supply any wildcard.
     */
    @Query("DELETE FROM blobCache WHERE keyId LIKE :keyPrefix")
    abstract fun deleteKeysLike(keyPrefix: String)

    @Query("DELETE FROM blobCache WHERE timestamp < :timestamp")
    abstract fun deleteOlderThan(timestamp: Long)

    @Query("DELETE FROM blobCache")
    abstract fun deleteAll()

    /**
     * Keeps keys matching any given prefix and deletes the rest; with prefixes "a" and "b", keys
     * "ab" and "cd" leave only "cd" deleted. Calling with no prefixes deletes every key.
     */
    fun deleteKeysNotStartingWith(vararg keyPrefixes: String) {
        val keys: MutableList<String> = ArrayList()
        for (key in getAllKeys()) {
            if (keyPrefixes.none { prefix: String -> key.startsWith(prefix) }
            ) {
                keys.add(key)
            }
        }
        deleteKeys(keys)
    }

    fun deleteByPrefix(keyPrefix: String) {
        deleteKeys(getAllKeys().filter { key: String -> key.startsWith(keyPrefix) })
    }
}
