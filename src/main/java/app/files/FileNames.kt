package app.files

/**
 * File name helpers.
 */
object FileNames {
    /**
     * The extension of a file name, without its dot: "forms.json" gives "json"; "" when there is
     * none.
     */
    @JvmStatic
    fun getExtension(fileName: String?): String =
        fileName?.substringAfterLast('/')?.let { name ->
            val dot = name.lastIndexOf('.')
            if (dot <= 0) "" else name.substring(dot + 1)
        } ?: ""
}
