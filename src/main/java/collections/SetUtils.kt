package collections

/**
 * Null-safe helpers for string sets: a null set counts as empty.
 */
object SetUtils {
    @JvmStatic
    fun orEmpty(set: Set<String>?): Set<String> = set ?: emptySet()

    @JvmStatic
    fun areEqual(first: Set<String>?, second: Set<String>?): Boolean = orEmpty(first) == orEmpty(second)
}
