package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A filter on yes, no or all.
 */
open class BooleanFilter : FiltersModel() {

    @SerializedName("Operator")
    var operator: Operator? = null
}
