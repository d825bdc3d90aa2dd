/*
 * Forwards clear, load and store unchanged to a MobileClientScriptsDatabase; load also accepts a
 * null key and passes it on.
 */
package app.keyval

import com.zennetec.sdk.scripts.keyValStorage.MobileClientScriptsDatabase

class KeyValRepository(private val database: MobileClientScriptsDatabase) {
    fun clear() {
        database.clear()
    }

    fun load(key: String?) = database.getValue(key)

    fun store(key: String, value: String) {
        database.setValue(key, value)
    }
}
