package app.util

/**
 * Null-safe checks and parsing of texts.
 */
object StringUtils {
    /** True for null and for "". */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** True for null and for a text of only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** The whole number [text] spells, or null when it spells none. */
    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text?.toIntOrNull()
}
