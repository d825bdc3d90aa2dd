package com.zennetec.sdk.rest.models.application.report.params

import com.google.gson.annotations.SerializedName as c_2

/**
 * An entry of a list of values to pick from.
 */
open class ParamListItem {
    @c_2("Title")
    var title: String? = null
}
