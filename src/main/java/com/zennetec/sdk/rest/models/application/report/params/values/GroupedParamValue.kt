/*
 * Holds the values of a field's grouped fields as one list under the field's id. It is parceled as
 * a count followed by each value written with its own class, so mixed kinds of values come back as
 * their own subclasses.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

/**
 * The values of a field's grouped fields, entered together, under the field's id.
 */
class GroupedParamValue(id: String?, values: ArrayList<ParamValue<*>?>) :
    ParamValue<ArrayList<ParamValue<*>?>>(id, values) {

    constructor(paramField: ParamFieldModel?, values: ArrayList<ParamValue<*>?>) : this(paramField?.id, values)

    override fun getType() = ParamValueType.GROUPED

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        // A null list is written as a count of zero, so it reads back as an empty list, not null.
        val values = getValue().orEmpty()
        parcel.writeInt(values.size)
        values.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<GroupedParamValue> {
        override fun createFromParcel(parcel: Parcel): GroupedParamValue {
            val id = parcel.readString()
            val values = ArrayList<ParamValue<*>?>()
            // Reads exactly as many entries as the count written. Each entry's class name, written
            // by writeParcelable, picks its CREATOR, and a null entry comes back as null.
            repeat(parcel.readInt()) { values += parcel.readParcelable<ParamValue<*>>(ParamValue::class.java.classLoader) }
            return GroupedParamValue(id, values)
        }

        override fun newArray(size: Int): Array<GroupedParamValue?> = arrayOfNulls(size)
    }
}
