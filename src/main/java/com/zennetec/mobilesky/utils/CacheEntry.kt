package com.zennetec.mobilesky.utils

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A single cache entry backed by an in-memory byte array
 */
@Entity(tableName = "blobCache")
class CacheEntry(
    @PrimaryKey(false) @ColumnInfo(name = "keyId") val key: String,
    @ColumnInfo(name = "blobData") val value: ByteArray,
    val timestamp: Long
)
