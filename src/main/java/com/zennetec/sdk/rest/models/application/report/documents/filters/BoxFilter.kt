package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A filter on a number range typed into a min and a max box.
 */
open class BoxFilter : FiltersModel() {

    @SerializedName("Range")
    var range: Range? = null

    @SerializedName("DataType")
    var dataType: DataType? = null
}
