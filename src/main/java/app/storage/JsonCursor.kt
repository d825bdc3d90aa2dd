/*
 * Wraps a Cursor so that the row at its current position can be read as a JSONObject keyed by
 * column name, while each overridden Cursor method forwards unchanged to the wrapped cursor.
 * Column names are read once at construction. After that, toJsonRow turns each column into a JSON
 * value through readValue. Callers must position the cursor with the forwarded move methods first,
 * because toJsonRow returns null whenever no row is current.
 */
package app.storage

import android.content.ContentResolver
import android.database.CharArrayBuffer
import android.database.ContentObserver
import android.database.Cursor
import android.database.DataSetObserver
import android.net.Uri
import android.os.Bundle
import org.json.JSONObject

/**
 * Cursor decorator for getting JSONObjects out of the rows of a cursor.
 */
class JsonCursor internal constructor(private val cursor: Cursor) : Cursor {

    /**
     * Read once from the wrapped cursor, so position i in this list matches the column index i
     * passed to readValue.
     */
    private val columnNames: List<String>

    init {
        columnNames = cursor.columnNames.asList()
    }

    @Throws(Exception::class)
    private fun readValue(cursor: Cursor, index: Int): Any {
        // Chooses the getter from the column's type code: 2 reads a Float, 1 a Long, 3 a String
        // and 4 a byte array. Code 0, SQL NULLs and null results become JSONObject.NULL, so the
        // key still appears in the row. Any other code throws, and the row is abandoned.
        return when (cursor.getType(index)) {
            0 -> JSONObject.NULL
            2 -> if (!cursor.isNull(index)) cursor.getFloat(index) else JSONObject.NULL
            1 -> if (!cursor.isNull(index)) cursor.getLong(index) else JSONObject.NULL
            3 -> if (!cursor.isNull(index)) cursor.getString(index) else JSONObject.NULL
            4 -> if (!cursor.isNull(index)) cursor.getBlob(index) else JSONObject.NULL
            else -> throw Exception("Unknown field type for cursor query: " + cursor.getType(index))
        } ?: JSONObject.NULL

    }

    private fun isExhausted(): Boolean {
        // A row is readable only when the cursor has rows, sits between its first and last
        // positions and is open. For example, a fresh cursor at position -1 counts as exhausted
        // until moveToNext or moveToFirst is called.
        return cursor.count == 0 || cursor.isBeforeFirst || cursor.isAfterLast || cursor.isClosed
    }

    /**
     * Closing this wrapper also closes the wrapped cursor.
     */
    override fun close() = cursor.close()
    override fun copyStringToBuffer(index: Int, buffer: CharArrayBuffer?) = cursor.copyStringToBuffer(index, buffer)
    override fun deactivate() = cursor.deactivate()
    override fun getBlob(index: Int): ByteArray? = cursor.getBlob(index)
    override fun getColumnCount(): Int = cursor.columnCount
    override fun getColumnIndex(columnName: String?): Int = cursor.getColumnIndex(columnName)
    override fun getColumnIndexOrThrow(columnName: String?): Int = cursor.getColumnIndexOrThrow(columnName)
    override fun getColumnName(index: Int): String? = cursor.getColumnName(index)
    override fun getColumnNames(): Array<String>? = cursor.columnNames
    override fun getCount(): Int = cursor.count
    override fun getDouble(index: Int): Double = cursor.getDouble(index)
    override fun getExtras(): Bundle? = cursor.extras
    override fun getFloat(index: Int): Float = cursor.getFloat(index)
    override fun getInt(index: Int): Int = cursor.getInt(index)
    override fun getLong(index: Int): Long = cursor.getLong(index)
    override fun getNotificationUri(): Uri? = cursor.notificationUri
    override fun getPosition(): Int = cursor.position
    override fun getShort(index: Int): Short = cursor.getShort(index)
    override fun getString(index: Int): String? = cursor.getString(index)
    override fun getType(index: Int): Int = cursor.getType(index)
    override fun getWantsAllOnMoveCalls(): Boolean = cursor.wantsAllOnMoveCalls
    override fun isAfterLast(): Boolean = cursor.isAfterLast
    override fun isBeforeFirst(): Boolean = cursor.isBeforeFirst
    override fun isClosed(): Boolean = cursor.isClosed
    override fun isFirst(): Boolean = cursor.isFirst
    override fun isLast(): Boolean = cursor.isLast
    override fun isNull(index: Int): Boolean = cursor.isNull(index)

    /**
     * Returns a JSONObject representing the row the cursor's at, or null if there is none.
     */
    fun toJsonRow(): JSONObject? {
        if (isExhausted()) {
            return null
        }
        val row = JSONObject()
        // Duplicate column names collapse into one key, and the later column's value wins, because
        // JSONObject.put replaces an existing key.
        columnNames.forEachIndexed { index, column ->
            row.put(column, readValue(cursor, index))
        }
        return row
    }

    /**
     * The wrapper keeps no position of its own, so toJsonRow reads wherever these moves leave the
     * wrapped cursor.
     */
    override fun move(offset: Int): Boolean {
        return cursor.move(offset)
    }

    override fun moveToFirst(): Boolean {
        return cursor.moveToFirst()
    }

    override fun moveToLast(): Boolean {
        return cursor.moveToLast()
    }

    override fun moveToNext(): Boolean {
        return cursor.moveToNext()
    }

    override fun moveToPosition(position: Int): Boolean {
        return cursor.moveToPosition(position)
    }

    override fun moveToPrevious(): Boolean {
        return cursor.moveToPrevious()
    }

    override fun registerContentObserver(observer: ContentObserver?) {
        cursor.registerContentObserver(observer)
    }

    override fun registerDataSetObserver(observer: DataSetObserver?) {
        cursor.registerDataSetObserver(observer)
    }

    /**
     * columnNames is not refreshed here and keeps the names read at construction.
     */
    override fun requery(): Boolean {
        return cursor.requery()
    }

    override fun respond(extras: Bundle?): Bundle? {
        return cursor.respond(extras)
    }

    override fun setExtras(extras: Bundle?) {
        cursor.setExtras(extras)
    }

    override fun setNotificationUri(cr: ContentResolver?, notifyUri: Uri?) {
        cursor.setNotificationUri(cr, notifyUri)
    }

    override fun unregisterContentObserver(observer: ContentObserver?) {
        cursor.unregisterContentObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        cursor.unregisterDataSetObserver(observer)
    }


}
