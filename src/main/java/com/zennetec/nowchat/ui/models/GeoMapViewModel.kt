/*
 * Inline item showing a map location with a message and an optional avatar path, using the message
 * as its accessible text; GeoMapCustomControl draws it.
 */
package com.zennetec.nowchat.ui.models

import com.google.android.gms.maps.model.LatLng
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.location.GeoMapCustomControl
import kotlin.reflect.KClass

class GeoMapViewModel(
    id: Id,
    avatarPath: String?,
    val latLng: LatLng,
    val message: String
) : InlineViewModel(
    id = id,
    avatarPath = avatarPath,
    accessibleMessage = message
) {
    override val controlClass: KClass<out InlineControl>
        get() = GeoMapCustomControl::class
    /**
     * Any GeoMapViewModel matches, whatever its coordinates or message.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is GeoMapViewModel
    }
}
