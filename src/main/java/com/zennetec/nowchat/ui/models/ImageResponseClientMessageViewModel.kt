/*
 * Describes a picture the user sent, always on the END side, drawn by ImageResponseControl with
 * its URL and sync status. Visual equality adds the URL and sync status to the base checks, so a
 * change of sync status alone makes the row rebind.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ImageResponseControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

/**
 * The picture the user sent as an answer.
 */
class ImageResponseClientMessageViewModel(
    id: Id,
    val imageUrl: String,
    accessibilityString: String,
    val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
) : InlineViewModel(id, Alignment.END, accessibleMessage = accessibilityString) {
    override val controlClass: KClass<out InlineControl>
        get() = ImageResponseControl::class

    /**
     * super already requires the same class, so the is check here mainly smart-casts otherItem for
     * the imageUrl and syncStatus comparisons.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is ImageResponseClientMessageViewModel &&
            otherItem.imageUrl == imageUrl && otherItem.syncStatus == syncStatus
}
