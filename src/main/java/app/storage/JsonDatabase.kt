package app.storage

import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.zennetec.storage.SqlDatabase
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class JsonDatabase(
        private val sqlDatabase: SqlDatabase,
        private val jsonCursorFactory: JsonCursorFactory,
       ) {

    companion object {
        const val VERSION = 1
        const val FILENAME = "local.glide.sqlite"
    }

    init {
        // Building a JsonDatabase opens the connection right away, using FILENAME and VERSION.
        sqlDatabase.connect(FILENAME, VERSION)
    }

    fun dropDatabase() = sqlDatabase.dropDatabase()

    /**
     * Executes the provided SQL statement and returns the result
     * of the operation in a JSONObject whose error field holds
     * the cause of any failure.
     */
    fun executeStatement(sql: String): JsonResult {
        return executeStatements(arrayOf(sql))
    }

    /**
     * Executes the provided collection of SQL Statements and returns the result
     * of the operation in a JSONObject whose error field holds
     * the cause of any failure.
     */
    fun executeStatements(sql: Array<String>): JsonResult {
        val result = JsonResult()
        try {
            // Execution stops at the first failing statement. Statements before it are not undone
            // here. An empty array returns a result with no error.
            sql.forEach {
                sqlDatabase.execute(it)
            }
        } catch (error: Exception) {
            result.setError(error)
        }

        return result
    }

    /**
     * Executes the provided SQL query and returns the result of the
     * query in a JSONObject which includes either a row data JSONArray
     * or an error object with the cause of the failure.
     */
    fun executeQuery(query: String): JsonResult {
        val result = JsonResult()
        try {
            val rowData = JSONArray()
            // A failure in query or while reading rows leaves rowData as NULL and sets error
            // instead.
            val SQLCursor = sqlDatabase.query(query)
            // use closes the cursor even when reading a row throws.
            jsonCursorFactory.create(SQLCursor).use {
                // Inside this loop the cursor is always on a row, so toJsonRow does not return
                // null.
                while (it.moveToNext()) {
                    rowData.put(it.toJsonRow())
                }
            }

            result.setRowData(rowData)
        } catch (error: Exception) {
            result.setError(error)
        }
        return result
    }

    /**
     * The codes are fixed: -1 for a closed connection, -2 for an open failure, and -999 for
     * anything else.
     */
    sealed class DbError(val code: Int, val message: String?) {
        class ConnectionClosedError : DbError(-1, "The database connection is closed.")
        class ConnectionFailedError(cause: String?) : DbError(-2, "Error connecting to database: $cause")
        class GenericError(message: String) : DbError(-999, message)
    }

    class JsonResult : JSONObject() {

        /**
         * Both keys are always present, so readers can check error for NULL without testing
         * whether the key exists.
         */
        init {
            put("rowData", NULL)
            put("error", NULL)
        }

        private fun putError(error: DbError) {
            val errorJson = JSONObject()
            errorJson.put("code", error.code)
            errorJson.put("message", error.message)

            Timber.d(errorJson.toString())
            put("error", errorJson)
        }

        /**
         * Each call replaces any earlier error on this result.
         */
        fun setError(e: Exception) {
            putError(
                when (e) {
                    is SqlDatabase.NotConnectedException -> DbError.ConnectionClosedError()
                    is SQLiteCantOpenDatabaseException -> DbError.ConnectionFailedError(e.message)
                    else -> DbError.GenericError(e.message ?: "error executing SQL query")
                }
            )
        }

        fun setRowData(rows: JSONArray) {
            put("rowData", rows)
        }
    }
}
