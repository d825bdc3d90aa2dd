package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A filter on a free text.
 */
open class TextFilter : FiltersModel() {

    @SerializedName("Operator")
    var operator: Operator? = null
}
