package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName as c_2

/**
 * The sort order of a list screen.
 */
open class ItemSorting : CellFilter() {

    @c_2("Id")
    override var id: String? = null

    /** The orders this sorting offers. */
    @c_2("Items")
    var items: List<OrderOptions>? = null
}
