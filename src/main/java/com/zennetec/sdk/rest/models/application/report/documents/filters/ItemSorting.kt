package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName as c_2

/**
 * The sort order of a list screen.
 */
open class ItemSorting {

    @c_2("Id")
    var id: String? = null
}
