package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.FeedbackId
import com.zennetec.nowchat.ui.menu.FeedbackItem
import java.io.Serializable
import kotlin.reflect.KClass

/**
 * What one row of the conversation shows. The control class decides how the row is drawn; the
 * id stays the same while the row's content changes, so the list can animate only real changes.
 */
abstract class InlineViewModel(
    val id: Id,
    val alignment: Alignment = Alignment.START,
    var avatarPath: String? = null,
    val accessibleMessage: String? = null,
    val isHidden: Boolean = false,
    override var feedbackState: FeedbackState = FeedbackState.FeedbackDisabled()
) : FeedbackItem, Serializable {
    /**
     * A conversation item can give several rows; otherId tells them apart.
     */
    data class Id(val messageId: String? = null, val otherId: String? = null) : FeedbackId {
        override fun compareTo(other: FeedbackId): Int =
            if (other is Id) compareValuesBy(this, other, { it.messageId }, { it.otherId }) else 1
    }

    override val feedbackId: FeedbackId
        get() = id

    override val messageId: String?
        get() = id.messageId

    override val stringRepresentation: String?
        get() = accessibleMessage

    /**
     * What a screen reader says for this row: its accessible message, else [accessibilityStringRes].
     */
    open val accessibilityString: String?
        get() = accessibleMessage

    open val accessibilityStringRes: Int?
        get() = null

    /**
     * The name of whoever sent the message of this row, for the letter avatar.
     */
    open val senderName: String?
        get() = null

    abstract val controlClass: KClass<out InlineControl>

    /**
     * The time of the conversation item that this row comes from.
     */
    var date: Long? = null

    var isSelected: Boolean = false

    /**
     * True when this row would draw the same as [otherItem], so no rebind is needed.
     */
    open fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem.javaClass == javaClass && otherItem.alignment == alignment &&
            otherItem.avatarPath == avatarPath && otherItem.accessibleMessage == accessibleMessage &&
            otherItem.isHidden == isHidden && otherItem.feedbackState == feedbackState
}
