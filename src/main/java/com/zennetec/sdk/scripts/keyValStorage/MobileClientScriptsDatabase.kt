package com.zennetec.sdk.scripts.keyValStorage

import androidx.room.RoomDatabase
import app.keyval.KeyValEntry
import app.keyval.KeyValStore

/**
 * The key-value store the mobile client scripts keep their values in (one table,
 * MobileClientScriptsKeyValEntity).
 */
abstract class MobileClientScriptsDatabase : RoomDatabase() {
    abstract fun keyValStore(): KeyValStore

    /** A null key matches no row. */
    fun getValue(key: String?): String? = key?.let { keyValStore().load(it) }

    fun setValue(key: String, value: String) = keyValStore().store(KeyValEntry(key, value))

    fun clear() = keyValStore().clear()
}
