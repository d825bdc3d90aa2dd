/*
 * Holds a string template resource and the distance and instruction it formats.
 */
package app.accessibility3

import androidx.annotation.StringRes

data class TopSheetContentDescription(
    @StringRes val topSheetContentDescriptionTemplate: Int,
    val distance: String,
    val instruction: String
)
