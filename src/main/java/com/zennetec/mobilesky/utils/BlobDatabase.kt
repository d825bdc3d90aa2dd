/*
 * Room database holding the blobCache entity at schema version 1.
 */
package com.zennetec.mobilesky.utils

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(CacheEntry::class), version = 1, exportSchema = false)
abstract class BlobDatabase : RoomDatabase() {
    abstract fun getBlobDao(): BlobDao
}
