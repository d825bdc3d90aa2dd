/*
 * Room database whose single declared accessor returns the AccountDao.
 */
package com.zennetec.sdk.auth

import app.auth3.AccountDao
import androidx.room.RoomDatabase

internal abstract class AccountManagerDatabase : RoomDatabase() {
    abstract fun accountDao(): AccountDao

    companion object
}
