/*
 * Parses a side name case-insensitively, falling back to LEFT for null or unknown names.
 */
package app.sgv.button

enum class Side {
    LEFT, RIGHT;
    companion object {
        @JvmStatic
        fun findByName(name: String?): Side {
            return values().firstOrNull {
                it.name.equals(name, ignoreCase = true)
            } ?: LEFT
        }
    }
}
