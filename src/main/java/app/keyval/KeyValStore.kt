/*
 * Declares the store, load and clear contract for a key-value backend.
 */
package app.keyval

abstract class KeyValStore {
    abstract fun store(entry: KeyValEntry)
    abstract fun load(key: String): String?
    abstract fun clear()
}
