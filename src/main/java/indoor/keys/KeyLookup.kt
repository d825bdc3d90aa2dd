package indoor.keys

/**
 * Failures to read a key come back inside the Result instead of being thrown.
 */
interface KeyLookup {
    fun getPrimaryKey(key: String): Result<String>
    fun getSecondaryKey(key: String): Result<String>
}
