/*
 * Builds the helper that SqlDatabase.connect installs for a given database name and version.
 */
package com.zennetec.storage

interface SupportHelperFactory {
    fun createHelper(databaseName: String, dbVersion: Int): SqlDatabase.DatabaseHelper
}
