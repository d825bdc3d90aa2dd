/*
 * Model for a button that skips the current question, drawn by SkipQuestionButtonControl, whose
 * label also serves as the accessible text.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SkipQuestionButtonControl
import kotlin.reflect.KClass

class SkipQuestionButtonViewModel(
    id: Id,
    val skipQuestionButtonText: String
) : InlineViewModel(id, accessibleMessage = skipQuestionButtonText) {
    override val controlClass: KClass<out InlineControl>
        get() = SkipQuestionButtonControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // Two skip buttons look alike only when their label text matches; the id plays no part.
        return otherItem is SkipQuestionButtonViewModel && otherItem.skipQuestionButtonText == skipQuestionButtonText
    }
}
