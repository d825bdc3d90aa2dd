package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import com.zennetec.sdk.utils.parcelable.Pair
import com.google.gson.annotations.SerializedName as c_2

/**
 * The sort order of a list screen.
 */
open class ItemSorting : CellFilter() {

    @c_2("Id")
    override var id: String = ""

    /** The orders this sorting offers. */
    @c_2("Items")
    var items: List<OrderOptions>? = null

    /**
     * Offers each of the [items] as a value: its title and direction ("Newest^false"), paired
     * with this sorting's id, which the list request names with the direction.
     */
    fun offerItems() {
        addSortingValue(items.orEmpty().map { Pair("${it.title}^${it.isAscending}", id) })
    }

    override fun describeContents(): Int = 0

    /** Writes the cell's id, title and values; the orders stay out of the parcel. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeTypedList(allValues)
        dest.writeTypedList(selectedValues)
    }
}
