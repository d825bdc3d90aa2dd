package com.zennetec.sdk.rest.models.sgv.views

import app.sgv.button.Alignment
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.rest.models.sgv.params.Font
import com.google.gson.annotations.SerializedName as c_2

/**
 * A text view: the text it shows when no cell fills it, its icon, font, typography, colour,
 * line limit (0: none) and alignment.
 */
open class TextSGVModel : SGVModel() {

    @c_2("Text")
    var text: String? = null

    @c_2("Icon")
    var icon: IconModel? = null

    @c_2("Font")
    var font: Font? = null

    @c_2("Typography")
    var typography: String? = null

    @c_2("TextColor")
    var textColor: String? = null

    @c_2("MaxLines")
    var maxLines: Int = 0

    @c_2("TextAlignment")
    var textAlignment: Alignment? = null
}
