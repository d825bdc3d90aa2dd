package api.mobile

import app.servicenow.ReleaseCodename

class HeaderEncoder {

    /**
     * While this is null, encode always takes the sanitize path.
     */
    var settings: ReleaseCodename? = null

    private val replacement: Char = '-'
    private val nonAsciiPattern = "[^\\x00-\\x7F]".toRegex()

    fun encode(input: String): String {
        return if (settings?.isXanaduGroup() == true) {
            escapeUnicode(input)
        } else {
            sanitze(input)
        }
    }

    private fun sanitze(input: String): String {
        // A single non-ASCII character empties the whole value rather than just dropping that
        // character.
        return if (nonAsciiPattern.containsMatchIn(input)) "" else replaceDelimiters(input)
    }

    // Commas and semicolons delimit values in HTTP headers, so they are replaced.
    private fun replaceDelimiters(input: String): String {
        return input
            .replace(',', replacement)
            .replace(';', replacement)

    }

    // Escapes every char as a backslash-u sequence with four hex digits.
    private fun escapeUnicode(input: String): String {
        val sb = StringBuilder()
        for (char in input.toCharArray()) {
            sb.append(String.format("\\u%04x", char.code))
        }
        val result = sb.toString()
        return result
    }
}
