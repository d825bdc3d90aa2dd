package app.offline2

import java.io.FileInputStream

/**
 * A class wraps file input stream and the mimeType for the stream
 */
class MimeStreamInfo(val stream: FileInputStream, private val mimeString: String) {

    /**
     * Extracts the charset from the mime string or returns null
     */
    fun getCharset(): String? {
        // Needs at least one character before "charset=" and stops at the next ';'. Example:
        // "text/plain; charset=UTF-8" gives "UTF-8".
        val regex = Regex(".+charset=([^;]+)", RegexOption.IGNORE_CASE)
        return regex.find(mimeString)?.groupValues?.get(1)
    }

    /**
     * Extracts the mimeType from the mime string
     */
    fun getMimeType(): String {
        // A mime string without ';' is returned whole.
        return mimeString.split(";")[0]
    }
}
