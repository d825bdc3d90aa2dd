package app.util

/**
 * Null-safe checks of lists.
 */
object ListUtils {
    /** True for null and for an empty list. */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
