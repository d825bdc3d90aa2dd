/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The style a map feature (a place's polygon or icon) is drawn with, over its own.
 */
package mapmodel

import com.google.gson.annotations.SerializedName

data class FeatureState(
    val fillColor: String? = null,
    val fillOpacity: Float? = null,
    val iconScale: Float? = null
) {
    /** The feature properties the style layers read. */
    class Entity(
        @SerializedName("fill_color") val fillColor: String?,
        @SerializedName("fill_opacity") val fillOpacity: Float?,
        @SerializedName("icon_scale") val iconScale: Float?
    )

    companion object {
        fun toEntityModel(state: FeatureState): Entity = Entity(state.fillColor, state.fillOpacity, state.iconScale)
    }
}
