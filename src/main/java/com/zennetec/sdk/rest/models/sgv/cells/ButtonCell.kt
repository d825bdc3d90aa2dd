package com.zennetec.sdk.rest.models.sgv.cells

import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell drawn as a button: [buttonId] names the action button it runs; [alternateText] is read
 * out when the button shows only its icon.
 */
open class ButtonCell : TextCell() {

    @c_2("ButtonId")
    var buttonId: String? = null

    @c_2("AlternateText")
    var alternateText: String? = null
}
