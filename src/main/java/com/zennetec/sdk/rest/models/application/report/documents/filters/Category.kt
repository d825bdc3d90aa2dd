package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import app.accessibility4.Identifiable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A category of a list screen's filters: picking it offers the filters and sortings whose ids it
 * lists. The filter screens show the categories in [ordinal] order; an "all" category (ordinal -1)
 * stands for every one.
 */
@Parcelize
class Category(
    @SerializedName("Id")
    var categoryId: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("FilterConditionIds")
    var filterConditionIds: List<String> = ArrayList(),
    @SerializedName("ItemSortingIds")
    var itemSortingIds: List<String> = ArrayList(),
    var isSelected: Boolean = false,
    var ordinal: Int = 0
) : Parcelable, Identifiable {

    override val id: String
        get() = categoryId ?: ""
}
