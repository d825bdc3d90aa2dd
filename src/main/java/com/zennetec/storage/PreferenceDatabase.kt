/*
 * Room database whose generated implementation supplies the single preference DAO.
 */
package com.zennetec.storage

import androidx.room.RoomDatabase
import app.storage.PreferenceDao

abstract class PreferenceDatabase : RoomDatabase() {
    abstract fun preferenceDao(): PreferenceDao
}
