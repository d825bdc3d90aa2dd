/*
 * Pairs a nullable id and key; as a data class, it compares and hashes by both.
 */
package app.custommap

data class ProviderIdentifier(val id: String?, val key: String?) {
    override fun toString(): String {
        return "ProviderIdentifier(id=$id, key=$key)"
    }
}
