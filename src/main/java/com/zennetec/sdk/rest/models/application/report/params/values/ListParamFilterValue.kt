package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName as c_2

/**
 * The filters of a list screen as the instance takes them: per filtered field its operations,
 * the categories picked, and the sort order.
 */
class ListParamFilterValue(
    id: String?,
    filterConditions: List<FilterConditions>,
    @c_2("Categories")
    val categoryIds: List<String>?,
    @c_2("Sortings")
    private val sortings: List<ItemSortings>?
) : ParamValue<List<ListParamFilterValue.FilterConditions>>(id, filterConditions) {

    /**
     * The operations on one field; id is the filter's id.
     */
    class FilterConditions(
        @c_2("Id")
        val id: String?,
        @c_2("Field")
        val fieldName: String?,
        @c_2("Operations")
        val operations: List<Operations>
    )

    /**
     * One operator with the values it compares with.
     */
    class Operations(
        @c_2("Operator")
        val operator: String?,
        @c_2("Value")
        val value: List<JsonPrimitive>
    )

    /**
     * Sorting by the field id, up or down.
     */
    class ItemSortings(
        @c_2("Id")
        val id: String?,
        @c_2("Ascending")
        val isAscending: Boolean
    )

    override fun getType() = ParamValueType.LIST_FILTER

    fun getFilterValue(): List<FilterConditions> = getValue().orEmpty()

    override fun getSortingValue(): List<ItemSortings>? = sortings

    override fun getFilterCategories(): List<String>? = categoryIds

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ListParamFilterValue> {
        override fun createFromParcel(parcel: Parcel): ListParamFilterValue =
            Gson().fromJson(parcel.readString(), ListParamFilterValue::class.java)

        override fun newArray(size: Int): Array<ListParamFilterValue?> = arrayOfNulls(size)
    }
}
