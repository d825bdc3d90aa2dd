package com.zennetec.sdk.rest.models.sgv.params

import com.google.gson.annotations.SerializedName as c_2

/**
 * The font of a text view: its style, its size in dp (with [minSize] > 0 the text shrinks down to
 * it to fit) and an optional font by name.
 */
class Font {

    @c_2("Name")
    var name: String? = null

    @c_2("Size")
    var size: Float = 0f

    @c_2("MinSize")
    var minSize: Float = 0f

    @c_2("Style")
    var style: Style = Style.REGULAR

    enum class Style {
        @c_2("Regular")
        REGULAR,
        @c_2("Semibold")
        SEMIBOLD,
        @c_2("Bold")
        BOLD,
        @c_2("Italic")
        ITALIC,
    }
}
