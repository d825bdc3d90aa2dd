package com.zennetec.sdk.storage

import app.storage.JsonDatabase
import com.google.gson.JsonArray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up the local Glide database (JsonDatabase, local.glide.sqlite) that the offline scripts
 * query through the database bridge: its helper creates no tables, so the offline payload's
 * "Data" element brings the SQL statements that create and fill them, run in their order.
 */
class GlideDbInitializer(private val database: JsonDatabase) {

    /** Runs the statements; the first that fails stops the rest and is reported with its cause. */
    suspend fun initialize(dataModel: JsonArray) = withContext(Dispatchers.IO) {
        val result = database.executeStatements(dataModel.map { it.asString }.toTypedArray())
        val error = result.optJSONObject("error")
        if (error != null) {
            throw DatabaseInitializationException("Local Glide DB: ${error.optString("message")}")
        }
    }
}
