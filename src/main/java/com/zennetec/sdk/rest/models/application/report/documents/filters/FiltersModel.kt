package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName as c_2

/**
 * A filter of a list screen. [displayType] tells which subclass the filter is read into.
 */
open class FiltersModel : CellFilter() {

    @c_2("Id")
    override var id: String? = null

    @c_2("DisplayType")
    var displayType: DisplayType = DisplayType.UNKNOWN
}
