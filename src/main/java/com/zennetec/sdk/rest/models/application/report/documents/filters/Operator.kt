package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An operator of a filter condition: [id] is the operator the list request names (a range has one
 * for its lower and one for its upper end). A text filter shows its [placeholder]; a duration range
 * end shows its [defaultValue] while nothing is picked; a reference-list filter searches its
 * [listFilter] list with [searchParameter].
 */
@Parcelize
class Operator(
    @SerializedName("Id")
    val id: String? = null,
    @SerializedName("Placeholder")
    val placeholder: String? = null,
    @SerializedName("DefaultValue")
    val defaultValue: String? = null,
    @SerializedName("SearchParameter")
    val searchParameter: String? = null,
    @SerializedName("ListFilter")
    val listFilter: ListReference? = null
) : Parcelable {

    /** The list a reference-list filter picks its values from. */
    @Parcelize
    class ListReference(
        @SerializedName("Id")
        val id: String? = null
    ) : Parcelable
}
