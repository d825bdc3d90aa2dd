package util

import java.io.File

/**
 * File name helpers.
 */
object FileExtensions {

    /** The extension of the file's name, without the dot; "" when the name has none. */
    @JvmStatic
    fun getExtension(filePath: String): String = File(filePath).extension
}
