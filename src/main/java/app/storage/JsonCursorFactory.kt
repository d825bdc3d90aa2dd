package app.storage

import android.database.Cursor

/**
 * Decorates SQL cursors.
 */
fun interface JsonCursorFactory {

    /**
     * Returns a JsonCursor object that proxies to [cursor].
     */
    fun create(cursor: Cursor): JsonCursor
}
