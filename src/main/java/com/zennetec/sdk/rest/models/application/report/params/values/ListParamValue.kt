/*
 * Holds the items picked from a parameter's list and the id of the default item. It parcels the
 * id, then the items, then the default id; CREATOR must read them in that order, because Parcel
 * fields are read by position.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * The items picked from a parameter's list; defaultValueId names the item picked when nothing
 * else is.
 */
class ListParamValue(
    id: String? = null,
    value: List<ParamListItem>? = null,
    @c_2("DefaultValueId")
    private val defaultValueId: String? = null
) : ParamValue<List<ParamListItem>>(id, value) {

    override fun getType() = ParamValueType.LIST

    fun getDefaultValueId(): String? = defaultValueId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        // writeTypedList writes the items without their class names, so they must be read back
        // with ParamListItem.CREATOR. A null list is written as a marker and reads back as null.
        parcel.writeTypedList(getValue())
        parcel.writeString(defaultValueId)
    }

    companion object CREATOR : Parcelable.Creator<ListParamValue> {
        override fun createFromParcel(parcel: Parcel): ListParamValue {
            val id = parcel.readString()
            val items = parcel.createTypedArrayList(ParamListItem.CREATOR)
            return ListParamValue(id, items, parcel.readString())
        }

        override fun newArray(size: Int): Array<ListParamValue?> = arrayOfNulls(size)
    }
}
