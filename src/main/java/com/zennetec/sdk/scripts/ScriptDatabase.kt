package com.zennetec.sdk.scripts

import androidx.room.RoomDatabase
import app.document.ScriptEnvironment2

/**
 * The downloaded mobile scripts, one row per environment type (table Scripts, schema version 2:
 * version 2 added the script variables).
 */
abstract class ScriptDatabase : RoomDatabase() {
    abstract fun scriptDao(): ScriptEnvironment2
}
