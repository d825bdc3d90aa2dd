/*
 * Holds the template name, card values and optional option of an output card, names the control
 * that renders it, and decides when two items look the same.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.OutputCardControl
import kotlin.reflect.KClass

/**
 * View model that holds the data of an output card
 */
class OutputCardViewModel(
    id: Id,
    alignment: Alignment,
    accessibilityString: String,
    avatarPath: String?,
    val templateName: String,
    val cardValues: Map<String, Any?>,
    val cardOption: Option<*>?,
    override val stringRepresentation: String?
) : InlineViewModel(id, alignment, accessibleMessage = accessibilityString, avatarPath = avatarPath) {

    override val controlClass: KClass<out InlineControl>
        get() = OutputCardControl::class

    /**
     * Both items must be output cards whose accessible message, template, values, text form,
     * selection state and option all match; id, alignment and avatarPath are not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is OutputCardViewModel &&
                otherItem.accessibleMessage == this.accessibleMessage &&
                otherItem.templateName == this.templateName &&
                otherItem.cardValues == this.cardValues &&
                otherItem.stringRepresentation == this.stringRepresentation &&
                otherItem.isSelected == this.isSelected &&
                otherItem.cardOption == this.cardOption
}
