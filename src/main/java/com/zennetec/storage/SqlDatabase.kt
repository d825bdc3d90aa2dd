/*
 * Keeps one SQLCipher open helper at a time, built by an injected factory, and runs raw SQL reads
 * and writes through it. connect must come before query or execute, which otherwise throw
 * NotConnectedException. The nested helper only logs in onCreate and onUpgrade, and it can delete
 * its own database file.
 */
package com.zennetec.storage

import android.content.Context
import android.database.Cursor
import logging.Logger
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * Wrapper for the schema database.
 */
class SqlDatabase(private val supportHelperFactory: SupportHelperFactory) {

    private var helper: DatabaseHelper? = null

    class NotConnectedException : Exception()

    fun connect(path: String, version: Int) {
        /**
         * The previous helper is closed before it is replaced, so its open connection is not left
         * behind.
         */
        helper?.close()
        helper = supportHelperFactory.createHelper(path, version)
    }

    /**
     * Before any connect this does nothing and yields null.
     */
    fun dropDatabase() = helper?.deleteDatabaseFile()

    /**
     * Runs block on the current helper. It also throws NotConnectedException when block itself
     * returns null, because the elvis cannot tell that apart from a missing helper.
     */
    @Throws(NotConnectedException::class)
    fun <T> ensureConnected(block: SQLiteOpenHelper.() -> T): T =
        (helper?.let { it.block() }) ?: throw NotConnectedException()

    @Throws(NotConnectedException::class)
    fun query(sql: String): Cursor = ensureConnected { readableDatabase.query(sql) }

    @Throws(NotConnectedException::class)
    fun execute(sql: String) = ensureConnected { writableDatabase.execSQL(sql) }

    class DatabaseHelper(
        private val context: Context,
        private val name: String,
        factory: SQLiteDatabase.CursorFactory,
        version: Int,
        errorHandler: DatabaseErrorHandler
    ) : SQLiteOpenHelper(context, name, factory, version, errorHandler) {

        override fun onCreate(database: SQLiteDatabase) {
            Logger.errorLogger.debug("Creating database: $name")
        }

        override fun onUpgrade(database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            Logger.errorLogger.debug("Upgrading database: $name from $oldVersion to $newVersion")
        }

        fun deleteDatabaseFile() {
            Logger.errorLogger.info("before dropping database $name, exists: ${context.getDatabasePath(name).exists()}")
            // The helper is closed first so no open connection holds the file while it is deleted.
            close()
            context.getDatabasePath(name).delete()
            Logger.errorLogger.info("after dropping database $name, exists: ${context.getDatabasePath(name).exists()}")
        }
    }
}
