package upload

import android.content.Context
import android.text.format.Formatter

/**
 * Formats the sizes the upload notifications and analytics show.
 */
class UploadFormatter {
    fun formatFileSize(context: Context, bytes: Long): String = Formatter.formatShortFileSize(context, bytes)
}
