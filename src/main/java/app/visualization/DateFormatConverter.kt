package app.visualization

/**
 * Helper class to rewrite the way a given date format is represented.
 *
 * Any hour representations can be converted to their 24-hour or 12-hour equivalents. Any seconds in
 * the format string can also be stripped out if not desired.
 */
class DateFormatConverter {
    companion object {
        // Example:
        // toTwentyFourHourFormat("yyyy-MM-dd h:mm a") => "yyyy-MM-dd HH:mm"
        @JvmStatic
        fun toTwentyFourHourFormat(dateFormat: String): String {
            // \b stops "h" from matching mid-word, and "hh?" covers both h and hh. \s*a removes
            // each "a" together with the whitespace before it.
            return dateFormat.replace(Regex("""\bhh?"""), "HH").replace(Regex("""\s*a"""), "")
        }

        // Example:
        // toTwelveHourFormat("yyyy-MM-dd HH:mm:ss", true) => "yyyy-MM-dd h:mm:ss a"
        // toTwelveHourFormat("yyyy-MM-dd HH:mm", false) => "yyyy-MM-dd h:mm a"
        @JvmStatic
        fun toTwelveHourFormat(dateFormat: String, formatHasSeconds: Boolean): String {
            // Only a whole "HH" becomes "h". A single "H" is left as is.
            return dateFormat.replace(Regex("""\bHH"""), "h").let { dateFormat ->
                when (formatHasSeconds) {
                    true -> dateFormat.replace(Regex("""h:mm:ss"""), "h:mm:ss a")
                    // The optional " a" keeps an existing marker from being doubled.
                    false -> dateFormat.replace(Regex("""h:mm( a)?"""), "h:mm a")
                }
            }
        }

        // Example:
        // stripSeconds("yyyy-MM-dd HH:mm:ss") => "yyyy-MM-dd HH:mm"
        // stripSeconds("yyyy-MM-dd HH:mmss") => "yyyy-MM-dd HH:mm"
        @JvmStatic
        fun stripSeconds(dateFormat: String): String {
            // Removes "ss" along with an optional leading colon.
            return dateFormat.replace(Regex(""":?ss"""), "")
        }
    }
}
