/*
 * Pairs a key with a nullable value; toString labels it MobileClientScriptsKeyValEntity.
 */
package app.keyval

data class KeyValEntry(val key: String, val value: String?) {
    override fun toString() = "MobileClientScriptsKeyValEntity(key=$key, value=$value)"
}
