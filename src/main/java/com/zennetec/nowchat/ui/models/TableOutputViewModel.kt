/*
 * Model for a titled table with optional column names and rows, drawn by TableOutputControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TableOutputControl
import kotlin.reflect.KClass

class TableOutputViewModel(
    id: Id,
    alignment: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val title: String,
    val columnNames: List<String>?,
    val rows: List<List<String>>?
) : InlineViewModel(id, alignment, avatarPath = avatarPath, accessibleMessage = accessibilityString) {
    override val controlClass: KClass<out InlineControl>
        get() = TableOutputControl::class

    /**
     * Mutable state that starts false and is not among the constructor values.
     */
    var dialogIsShowing: Boolean = false

    fun hasColumnNames(): Boolean {
        // False both when columnNames is null and when it is an empty list.
        return columnNames?.isNotEmpty() == true
    }

    /**
     * Delegates to equals, so the result depends on how equality is defined for these models, not
     * on comparing fields here.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        this == otherItem
}
