package com.zennetec.sdk.rest.models.sgv.views

import com.google.gson.annotations.SerializedName as c_2

/**
 * A campaign card's image, with the title and subtitle cells drawn over it ([DisplayType.OVER],
 * on a gradient of the [displayTheme]) or below it.
 */
open class CampaignImageSGVModel : SGVModel() {

    @c_2("DisplayType")
    var displayType: DisplayType? = null

    @c_2("DisplayTheme")
    var displayTheme: DisplayTheme = DisplayTheme.DARK

    @c_2("TitleCellId")
    var titleCellId: String? = null

    @c_2("SubtitleCellId")
    var subtitleCellId: String? = null

    @c_2("FocusOnFaces")
    var isFocusOnFaces: Boolean = false

    enum class DisplayType {
        @c_2("Over")
        OVER,
        @c_2("Below")
        BELOW,
    }

    enum class DisplayTheme {
        @c_2("Light")
        LIGHT,
        @c_2("Dark")
        DARK,
    }
}
