/*
 * Base for typed preference entries whose equality and hash use only the concrete class, namespace
 * and key, never the value.
 */
package app.storage

abstract class PreferenceEntity<E> {
    abstract val nameSpace: String

    abstract val key: String

    abstract val value: E

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check makes a Long entry and a Boolean entry with the same namespace and key
        // unequal, while two Long entries with different values are equal.
        if (javaClass != other?.javaClass) return false

        other as PreferenceEntity<*>

        if (nameSpace != other.nameSpace) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nameSpace.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }
}
