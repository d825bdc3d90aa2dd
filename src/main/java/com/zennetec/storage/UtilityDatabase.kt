package com.zennetec.storage

import androidx.room.RoomDatabase

/**
 * An SQLCipher database with no tables of its own: SqlCipherEncryptor runs the cipher's SQL
 * functions through its open helper.
 */
abstract class UtilityDatabase : RoomDatabase()
