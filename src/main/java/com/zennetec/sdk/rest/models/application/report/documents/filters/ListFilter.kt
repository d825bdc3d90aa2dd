package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName

/**
 * A filter on a choice from a list of values: a choice list's own values, or a reference list's.
 */
open class ListFilter : FiltersModel() {

    @SerializedName("Operator")
    var operator: Operator? = null

    @SerializedName("DataType")
    var dataType: DataType? = null

    /** The picked values' labels, comma separated, or [emptyText] when none is picked. */
    fun getSelectedItemsString(emptyText: String): String =
        if (selectedValues.isEmpty()) emptyText else selectedValues.joinToString(", ") { it.first ?: "" }
}
