/*
 * Gson fills a linear layout's orientation and children from the view's JSON; a layout whose JSON
 * leaves them out stays vertical and empty.
 */
package com.zennetec.sdk.rest.models.sgv.views

import com.google.gson.annotations.SerializedName as c_2

/**
 * A row or column of views.
 */
open class LinearLayoutSGVModel : SGVModel() {

    @c_2("Orientation")
    var orientation: Orientation = Orientation.VERTICAL

    @c_2("Children")
    var children: List<SGVModel> = emptyList()

    enum class Orientation {
        @c_2("Horizontal")
        HORIZONTAL,
        @c_2("Vertical")
        VERTICAL,
    }
}
