/*
 * Turns a byte count into a labelled, readable size string. The localized size label from the
 * Context comes first, then the count scaled into B, KB, MB, GB or TB, shown with at most one
 * decimal.
 */
package app.injection.home

import android.content.Context
import common.R
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

class ContextSizeFormatter(
    private val context: Context
) : SizeFormatter {

    private fun formatBytes(size: Long): String {
        if (size <= 0) return "0 MB"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Index of the largest 1024-based unit not exceeding the size
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()

        // For 1536 bytes, digitGroups is 1, so the result is "1.5 KB". Sizes of zero or less
        // return "0 MB" early.
        return if (digitGroups in units.indices) {
            DecimalFormat("#,##0.#")
                .format(size / 1024.0.pow(digitGroups.toDouble()))
                .plus(" ")
                .plus(units[digitGroups])
        } else {
            "${DecimalFormat("#,##0.#").format(size)} B"
        }.let { s ->
            if (s == "0") s.plus(" MB") else s
        }
    }

    override fun formatSize(size: Long): String =
        "${context.getString(R.string.size_label)} ${formatBytes(size)}"
}
